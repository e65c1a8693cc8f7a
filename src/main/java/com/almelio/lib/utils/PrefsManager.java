/*
 * Every read opens the private "almelio_prefs" file through the application context.
 * getPreferences is static for callers that need other value types, while getString goes through
 * the singleton.
 */
package com.almelio.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.almelio.lib.BaseApplication;

/**
 * The app's shared preferences (token, user id, friend ids, resource sizes).
 */
public class PrefsManager {

    private static final PrefsManager INSTANCE = new PrefsManager();

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    public static SharedPreferences getPreferences() {
        return BaseApplication.getApplication().getSharedPreferences("almelio_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
