// Stand-in for OpenMediation's banner ad (not served). There is no ad network behind it: every
// load reports a failure to the listener, on the main thread, unless the banner was destroyed.
package com.openmediation.sdk.banner;

import android.os.Handler;
import android.os.Looper;

import com.openmediation.sdk.utils.error.Error;

public class BannerAd {
    private final String placementId;
    private BannerAdListener listener;
    private AdSize adSize;

    public BannerAd(String placementId, BannerAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
        // The size is stored but never read in this stub, unlike OpenMediation, whose banner
        // requests an ad of that size.
        this.adSize = adSize;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onBannerAdLoadFailed(placementId, new Error("No ad available"));
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
