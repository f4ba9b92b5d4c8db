// Stand-in for OpenMediation's splash ad (not served). There is no ad network behind it: no splash
// is ever ready, a load reports a failure and a show reports a failed show to the placement's
// listener, on the main thread.
package com.openmediation.sdk.splash;

import android.os.Handler;
import android.os.Looper;

import com.openmediation.sdk.utils.error.Error;

import java.util.HashMap;
import java.util.Map;

public class SplashAd {
    private static final Map<String, SplashAdListener> listeners = new HashMap<>();

    public static void setSplashAdListener(String placementId, SplashAdListener listener) {
        listeners.put(placementId, listener);
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void loadAd(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            SplashAdListener l = listeners.get(placementId);
            if (l != null) {
                l.onSplashAdFailed(placementId, new Error("No ad available"));
            }
        });
    }

    public static void showAd(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            SplashAdListener l = listeners.get(placementId);
            if (l != null) {
                l.onSplashAdShowFailed(placementId, new Error("No ad ready"));
            }
        });
    }
}
