/*
 * Adds a list of MessageBean beside the envelope's code, message and data. The list has no default
 * here, so it is null until it is filled or set.
 */
package com.obvevo.vpn.menu.bean;

import com.yx.librarybase.activity.network.result.NetResultBean;

import java.util.List;

/**
 * Reply to the message list request. On code 200 MenuVm posts only the list; an empty one means
 * there are no more pages.
 */
public class MessageResult<T> extends NetResultBean<T> {

    private List<MessageBean> list;

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }
}
