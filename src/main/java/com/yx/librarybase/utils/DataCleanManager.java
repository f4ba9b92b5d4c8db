/*
 * Measures and deletes the entries of the internal and external cache folders. Both are listed by
 * cacheFiles, which leaves out the top-level mmkv folder. getCacheSizeInt adds up getFolderSize
 * over those entries, and getCacheSize turns the total into KB, MB or GB text. clearIntExtCache
 * empties directories depth first with deleteContents and then removes each entry.
 */
package com.yx.librarybase.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 缓存大小与清除（内部缓存 + 外部缓存）。
 * BaseApplication keeps MMKV's stores in the cache folders' "mmkv" subfolder: it is neither counted
 * nor cleared, so clearing the cache keeps the user signed in.
 */
public class DataCleanManager {

    private static final String MMKV_DIR = "mmkv";

    public static long getCacheSizeInt(Context context) {
        long size = 0;
        for (File child : cacheFiles(context)) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * The size as text, e.g. "0KB", "512KB", "1.25MB" or "2.00GB".
     */
    public static String getCacheSize(Context context) {
        // Units are binary: 1536 bytes is 1.5 KB, which %.0f rounds up to "2KB"; 5,242,880 bytes
        // is 5120 KB, so it becomes "5.00MB". Locale.US keeps a dot as the decimal separator.
        double kb = getCacheSizeInt(context) / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.0fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }

    /**
     * Deletes what both cache folders hold; the folders themselves stay.
     */
    public static void clearIntExtCache(Context context) {
        for (File child : cacheFiles(context)) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // A directory can only be deleted once it is empty, so its contents go first; the
            // result of delete is not checked.
            child.delete();
        }
    }

    private static List<File> cacheFiles(Context context) {
        List<File> files = new ArrayList<>();
        // getExternalCacheDir can return null when no shared storage is available, and listFiles
        // returns null for a folder it cannot list; both cases are skipped.
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            File[] children = dir != null ? dir.listFiles() : null;
            if (children != null) {
                for (File child : children) {
                    // Only an mmkv entry directly inside a cache folder is excluded; a deeper
                    // folder with that name is still counted and cleared.
                    if (!child.getName().equals(MMKV_DIR)) {
                        files.add(child);
                    }
                }
            }
        }
        return files;
    }

    private static long getFolderSize(File file) {
        // A plain file adds its length; anything else is walked as a folder, and a folder that
        // cannot be listed, or a missing path, adds 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
