/*
 * Event carrying an email and password pair, stored exactly as passed in.
 */
package com.obvevo.vpn.event;

public class ResetPwdInfoEvent {

    public String email;
    public String password;

    public ResetPwdInfoEvent(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
