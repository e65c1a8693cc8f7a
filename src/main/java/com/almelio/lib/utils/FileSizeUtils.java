package com.almelio.lib.utils;

import java.io.File;

public class FileSizeUtils {

    /**
     * Total bytes of the files below the folder.
     */
    public static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * Number of files below the folder, folders not counted.
     */
    public static int getFileCount(File dir) {
        int count = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                count += file.isDirectory() ? getFileCount(file) : 1;
            }
        }
        return count;
    }
}
