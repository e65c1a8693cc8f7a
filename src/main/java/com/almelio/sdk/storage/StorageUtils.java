package com.almelio.sdk.storage;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    public static class Dirs {

        /**
         * The app's own folder on external storage, or its internal files folder when there is no
         * external storage.
         */
        public static String getRootDir(Context context) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            return dir.getAbsolutePath();
        }
    }
}
