// Stand-in for Unity Ads' banners (not served): it keeps the position the app sets; no banner is
// ever shown, as there is no ad network behind it.
package com.unity3d.services.banners;

import com.unity3d.services.banners.view.BannerPosition;

/**
 * Stores the position only; Unity Ads' UnityBanners also loads and destroys banners.
 */
public class UnityBanners {
    private static BannerPosition bannerPosition;

    public static void setBannerPosition(BannerPosition position) {
        bannerPosition = position;
    }
}
