/*
 * Turns an app Techniques constant into the library's AnimationComposer, so callers import only
 * this package.
 */
package com.obvevo.vpn.view.animator;

/**
 * Plays a view animation: {@code YoYo.with(Techniques.Flash).playOn(view)}. Hands on to
 * AndroidViewAnimations' YoYo.
 */
public class YoYo {

    /**
     * Reads the wrapped library technique; the composer that is returned is then configured and
     * played by the caller.
     */
    public static com.daimajia.androidanimations.library.YoYo.AnimationComposer with(Techniques techniques) {
        return com.daimajia.androidanimations.library.YoYo.with(techniques.technique);
    }
}
