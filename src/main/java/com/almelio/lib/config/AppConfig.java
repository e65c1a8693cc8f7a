/*
 * Holds app-wide static settings shared by every caller. init must run before the directory
 * getters, since each one joins the root folder cached from StorageUtils with a fixed subfolder
 * name. getBaseUrl chooses between two fixed API roots by mode.
 */
package com.almelio.lib.config;

import android.content.Context;

import com.almelio.sdk.storage.StorageUtils;

import java.io.File;

public class AppConfig {

    // 1 为正式环境，其余为测试环境
    private static int mode = 1;

    private static boolean debug = false;

    private static boolean enabled = true;
    private static String prefix = "";

    private static String testBaseUrl = "http://test.api.app.example";
    private static String baseUrl = "http://api.app.example";

    private static String cacheDir;

    /**
     * Until this runs, cacheDir is null and the getters return paths such as "null/image".
     */
    public static void init(Context context) {
        cacheDir = StorageUtils.Dirs.getRootDir(context);
    }

    public static void setMode(int mode) {
        AppConfig.mode = mode;
    }

    public static String getImageDir() {
        return cacheDir + File.separator + "image";
    }

    public static String getObjectDir() {
        return cacheDir + File.separator + "object";
    }

    public static String getRingDir() {
        return cacheDir + File.separator + "ring";
    }

    /**
     * Any mode other than 1 selects the test URL. For example, setMode(2) makes this return
     * testBaseUrl.
     */
    public static String getBaseUrl() {
        return mode == 1 ? baseUrl : testBaseUrl;
    }

    public static void setDebug(boolean debug) {
        AppConfig.debug = debug;
    }

}
