package com.almelio.lib.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class ActivityHelper {

    /**
     * Call before setContentView: the app's screens are laid out for portrait.
     */
    public static void init(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
