/*
 * Payload-free event; its type alone is the signal to subscribers.
 */
package com.obvevo.vpn.event;

public class ShowOpenScreenAdEvent {
}
