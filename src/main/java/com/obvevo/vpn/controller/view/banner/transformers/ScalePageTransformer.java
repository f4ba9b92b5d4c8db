/*
 * Shrinks pages vertically as they move off centre, using 1 minus their distance from centre and
 * never going below MIN_SCALE; invisible pages are held at that floor.
 */
package com.obvevo.vpn.controller.view.banner.transformers;

import android.view.View;

public class ScalePageTransformer extends BasePageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override public void handleInvisiblePage(View view, float position) {
        view.setScaleY(MIN_SCALE);
    }

    @Override public void handleLeftPage(View view, float position) {
        // Position -0.05 gives 0.95; anything beyond 0.1 either way clamps to 0.9.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        view.setScaleY(scaleFactor);
    }

    @Override public void handleRightPage(View view, float position) {
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        view.setScaleY(scaleFactor);
    }
}
