/*
 * Only the right page is moved: it is shifted against its slide by its width times position, so it
 * holds still while the left page moves.
 */
package com.obvevo.vpn.controller.view.banner.transformers;

import android.view.View;

public class StackPageTransformer extends BasePageTransformer {


    @Override public void handleInvisiblePage(View view, float position) {

    }

    @Override public void handleLeftPage(View view, float position) {

    }

    @Override public void handleRightPage(View view, float position) {
        view.setTranslationX(-view.getWidth() * position);
    }
}
