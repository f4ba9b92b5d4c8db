// Stand-in for Unity Ads' banner position (not served): the position the app picks.
package com.unity3d.services.banners.view;

/**
 * Unity Ads' enum has more positions.
 */
public enum BannerPosition {
    TOP_CENTER
}
