package com.almelio.lib.utils;

public class UserUtils {

    /**
     * The signed-in user's id as the login stored it, 0 when none.
     */
    public static long getUserId() {
        return PrefsManager.getPreferences().getLong("user_id", 0);
    }
}
