/*
 * Each constant wraps the library Techniques value it is built with. The package-private technique
 * field is what YoYo.with reads, so adding an animation means adding a constant here with its
 * library counterpart.
 */
package com.obvevo.vpn.view.animator;

/**
 * The view animations the app plays; each hands on to the one of the same name in
 * AndroidViewAnimations (com.daimajia.androidanimations).
 */
public enum Techniques {
    Flash(com.daimajia.androidanimations.library.Techniques.Flash);

    final com.daimajia.androidanimations.library.Techniques technique;

    Techniques(com.daimajia.androidanimations.library.Techniques technique) {
        this.technique = technique;
    }
}
