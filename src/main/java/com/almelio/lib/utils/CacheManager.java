/*
 * Serializes the value with Gson and writes it as UTF-8 to a file named by the key in AppConfig's
 * object folder, creating that folder first. An existing file is overwritten, and I/O errors are
 * printed rather than thrown.
 */
package com.almelio.lib.utils;

import com.almelio.lib.config.AppConfig;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps objects as JSON files in the object folder, one file a key.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        File dir = new File(AppConfig.getObjectDir());
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, key));
            out.write(new Gson().toJson(value).getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
