/*
 * Converts dp to pixels and reads the screen width, both from the resources' display metrics.
 */
package com.yx.librarybase.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25, which gives 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
