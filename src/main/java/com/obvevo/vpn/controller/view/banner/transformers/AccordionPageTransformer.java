/*
 * Folds side pages like an accordion: each is scaled horizontally about the edge nearest the
 * centre page, and invisible pages are left untouched.
 */
package com.obvevo.vpn.controller.view.banner.transformers;

import android.view.View;

public class AccordionPageTransformer extends BasePageTransformer {

    @Override public void handleLeftPage(View view, float position) {
        view.setPivotX(view.getWidth());
        // A position of -0.25 gives scaleX 0.75, anchored at the right edge.
        view.setScaleX(1 + position);
    }

    @Override public void handleRightPage(View view, float position) {
        view.setPivotX(0);
        view.setScaleX(1 - position);
        view.setAlpha(1);
    }

    @Override public void handleInvisiblePage(View view, float position) {

    }
}
