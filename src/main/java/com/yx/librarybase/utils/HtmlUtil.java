/*
 * Builds a complete HTML document string around a body fragment by plain string concatenation,
 * adding a fixed viewport and inline CSS.
 */
package com.yx.librarybase.utils;

import android.content.Context;

/**
 * 把后台返回的 html 片段包装成适配手机屏幕的完整页面
 */
public class HtmlUtil {

    /**
     * Wraps the fragment in a page with a device-width viewport, whose images and tables never
     * grow wider than the screen. A null fragment gives an empty page.
     */
    public static String formatHtml(Context context, String body) {
        // user-scalable=no stops pinch zoom. The !important rules override inline widths and
        // heights on images and tables inside the fragment, and break-word wraps long words
        // instead of widening the page.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "table{max-width:100% !important;}body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }
}
