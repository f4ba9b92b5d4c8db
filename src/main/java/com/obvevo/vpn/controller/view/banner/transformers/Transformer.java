/*
 * Names the thirteen page-transition styles the banner can be set to use.
 */
package com.obvevo.vpn.controller.view.banner.transformers;

public enum Transformer {
    Default,
    Alpha,
    Rotate,
    Cube,
    Flip,
    Accordion,
    ZoomFade,
    ZoomCenter,
    ZoomStack,
    Stack,
    Depth,
    Zoom,
    Scale
}
