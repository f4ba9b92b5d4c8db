/*
 * Every hook is empty, so this transformer adds no scale, translation or alpha change to any page,
 * leaving only the plain paging motion.
 */
package com.obvevo.vpn.controller.view.banner.transformers;

import android.view.View;

/**
 * Default transformer
 */
public class DefaultPageTransformer extends BasePageTransformer {

    @Override public void handleLeftPage(View view, float position) {

    }

    @Override public void handleRightPage(View view, float position) {

    }

    @Override public void handleInvisiblePage(View view, float position) {

    }
}
