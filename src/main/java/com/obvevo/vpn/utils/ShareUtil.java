/*
 * Sends one text through an ACTION_SEND intent wrapped in the system chooser. It keeps no state
 * and returns nothing.
 */
package com.obvevo.vpn.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands a text to the apps that can share it, through the system chooser.
 */
public class ShareUtil {

    public static void shareApp(Activity activity, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type text/plain limits the chooser to apps that accept plain text.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // A null title gives the chooser its default heading. Wrapping in createChooser makes the
        // picker appear every time instead of reusing a remembered default app.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
