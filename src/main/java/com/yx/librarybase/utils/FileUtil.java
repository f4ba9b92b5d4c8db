/*
 * Gives the path of a cache folder for storing files, preferring the external one and falling back
 * to internal storage.
 */
package com.yx.librarybase.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件路径工具
 */
public class FileUtil {

    /**
     * The external cache when the device has one, otherwise the internal cache.
     */
    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }
}
