/*
 * Caches the Barlow Bold typeface in a static field the first time it is requested.
 */
package com.yx.librarybase.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 字体工具，字体文件放在 assets/fonts 下
 */
public class TypefaceUtil {

    private static final String BARLOW_BOLD = "fonts/Barlow-Bold.ttf";
    private static Typeface barlowBold;

    /**
     * Loaded once from the assets and then shared.
     */
    public static synchronized Typeface getBarlowBoldFont(Context context) {
        // synchronized stops two threads from loading the font twice; using the application
        // context's assets makes the load the same whichever context the caller passes.
        if (barlowBold == null) {
            barlowBold = Typeface.createFromAsset(context.getApplicationContext().getAssets(), BARLOW_BOLD);
        }
        return barlowBold;
    }
}
