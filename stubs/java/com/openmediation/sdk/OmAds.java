// Stand-in for the OpenMediation ad SDK entry point (not served): the app only forwards the
// activity lifecycle to it, and there is no ad network behind this stand-in.
package com.openmediation.sdk;

import android.app.Activity;

public class OmAds {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
