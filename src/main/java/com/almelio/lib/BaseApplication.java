/*
 * Saves the running Application in a static field during onCreate, then initialises AppConfig with
 * it. getApplication returns null until onCreate has run.
 */
package com.almelio.lib;

import android.app.Application;

import com.almelio.lib.config.AppConfig;

public class BaseApplication extends Application {

    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before AppConfig.init, so getApplication is already non-null during that call.
        application = this;
        AppConfig.init(this);
    }
}
