// Stand-in for OpenMediation's interstitial ad (not served). There is no ad network behind it: no
// ad is ready, and loadAd reports "not available" to the registered listeners, unless a test's own
// call to makeReadyForTest() readies one. Showing it tells the listeners it showed and closed, and
// uses it up. Every callback is posted to the main thread.
package com.openmediation.sdk.interstitial;

import com.openmediation.sdk.utils.AdSlot;
import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;

public class InterstitialAd {
    private static final AdSlot<InterstitialAdListener> slot = new AdSlot<>();

    /** Test hook: one interstitial becomes ready, as if the ad network had delivered it. */
    public static void makeReadyForTest() {
        slot.setReady(true);
        slot.post(l -> l.onInterstitialAdAvailabilityChanged(true));
    }

    public static void setAdListener(InterstitialAdListener listener) {
        slot.addListener(listener);
    }

    public static void removeAdListener(InterstitialAdListener listener) {
        slot.removeListener(listener);
    }

    public static boolean isReady() {
        return slot.isReady();
    }

    public static void loadAd() {
        boolean available = slot.isReady();
        slot.post(l -> l.onInterstitialAdAvailabilityChanged(available));
    }

    public static void showAd() {
        Scene scene = new Scene("Default");
        if (!slot.isReady()) {
            slot.post(l -> l.onInterstitialAdShowFailed(scene, new Error("No ad ready")));
            return;
        }
        slot.setReady(false);
        slot.post(l -> l.onInterstitialAdShowed(scene));
        slot.post(l -> l.onInterstitialAdClosed(scene));
        slot.post(l -> l.onInterstitialAdAvailabilityChanged(false));
    }
}
