// Stand-in for the old Weibo share SDK, which no registry serves: its small helpers.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    private Utility() {
    }

    /** A new random id for a message object. */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
