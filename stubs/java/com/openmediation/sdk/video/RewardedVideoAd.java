// Stand-in for OpenMediation's rewarded video ad (not served). There is no ad network behind it: no
// video is ready, and loadAd reports "not available" to the registered listeners, unless a test's
// own call to makeReadyForTest() readies one. Showing it plays it through: the listeners hear
// showed, started, ended, rewarded (once) and closed, and the video is used up. Every callback is
// posted to the main thread; nothing is rewarded except through the listeners.
package com.openmediation.sdk.video;

import com.openmediation.sdk.utils.AdSlot;
import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;

public class RewardedVideoAd {
    private static final AdSlot<RewardedVideoListener> slot = new AdSlot<>();

    /** Test hook: one rewarded video becomes ready, as if the ad network had delivered it. */
    public static void makeReadyForTest() {
        slot.setReady(true);
        slot.post(l -> l.onRewardedVideoAvailabilityChanged(true));
    }

    public static void setAdListener(RewardedVideoListener listener) {
        slot.addListener(listener);
    }

    public static void removeAdListener(RewardedVideoListener listener) {
        slot.removeListener(listener);
    }

    public static boolean isReady() {
        return slot.isReady();
    }

    public static void loadAd() {
        boolean available = slot.isReady();
        slot.post(l -> l.onRewardedVideoAvailabilityChanged(available));
    }

    public static void showAd() {
        Scene scene = new Scene("Default");
        if (!slot.isReady()) {
            slot.post(l -> l.onRewardedVideoAdShowFailed(scene, new Error("No ad ready")));
            return;
        }
        slot.setReady(false);
        slot.post(l -> l.onRewardedVideoAdShowed(scene));
        slot.post(l -> l.onRewardedVideoAdStarted(scene));
        slot.post(l -> l.onRewardedVideoAdEnded(scene));
        slot.post(l -> l.onRewardedVideoAdRewarded(scene));
        slot.post(l -> l.onRewardedVideoAdClosed(scene));
        slot.post(l -> l.onRewardedVideoAvailabilityChanged(false));
    }
}
