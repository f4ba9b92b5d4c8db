/*
 * Application class that keeps a static reference to itself, forces the light theme and sets up
 * MMKV storage in a cache folder before any screen runs.
 */
package com.yx.librarybase.application;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.tencent.mmkv.MMKV;
import com.yx.librarybase.utils.LogUtil;

import java.io.File;

/**
 * 自定义Application
 */
public class BaseApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate, so getInstance returns null before then; network helpers use it to
     * read device and app details.
     */
    public static BaseApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Night mode is turned off app-wide, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        String cachePath = getCachePath(this);
        if(TextUtils.isEmpty(cachePath)){
            MMKV.initialize(this);
        } else {
            // MMKV is rooted at the given folder, and the root it reports is logged.
            String rootDir = MMKV.initialize(cachePath);
            LogUtil.e("test", "mmkv root: " + rootDir);
        }
    }

    /**
     * Uses the external cache when storage is mounted or not removable and the system gives its
     * folder, otherwise the internal cache; both paths end in an "mmkv" subfolder.
     */
    public String getCachePath(Context context) {
        String path = null;
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null) {
            path = context.getExternalCacheDir().getPath() + File.separator + "mmkv";
        } else {
            path = context.getCacheDir().getPath() + File.separator + "mmkv";
        }
        return path;
    }

    public static BaseApplication getInstance(){
        return mInstance;
    }

}
