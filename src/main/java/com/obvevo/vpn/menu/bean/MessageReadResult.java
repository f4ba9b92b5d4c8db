/*
 * Fixes the envelope's data type to String and adds noReadNum beside it. noReadNum stays 0 when
 * the reply does not set it.
 */
package com.obvevo.vpn.menu.bean;

import com.yx.librarybase.activity.network.result.NetResultBean;

/**
 * Reply to the mark-read and unread-count requests: noReadNum is the user's unread count.
 */
public class MessageReadResult extends NetResultBean<String> {

    private int noReadNum;

    public int getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }
}
