/*
 * Event that carries a raw response body string to its subscribers.
 */
package com.obvevo.vpn.event;

public class NetResponse {
    public NetResponse(String responseBody) {
        this.responseBody = responseBody;

    }

    public String responseBody;
}
