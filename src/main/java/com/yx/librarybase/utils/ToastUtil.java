/*
 * Shows a short toast with text or a string resource through BaseApplication.getInstance(); as
 * with any Toast, it must be called on a thread with a Looper, normally the main thread.
 */
package com.yx.librarybase.utils;

import android.widget.Toast;

import com.yx.librarybase.application.BaseApplication;

/**
 * Toast 工具，使用 Application 的 Context，所以任何页面都可以直接调用
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
