/*
 * Event carrying one integer index for its subscribers to act on.
 */
package com.obvevo.vpn.event;

public class GuideEvent {

    public int index;

    public GuideEvent(int index) {
        this.index = index;
    }
}
