/*
 * Adds a list of FeedbackBean options beside the envelope's code, message and data. Nothing here
 * gives the list a default, so it stays null until it is filled or set.
 */
package com.obvevo.vpn.menu.bean;

import com.yx.librarybase.activity.network.result.NetResultBean;

import java.util.List;

/**
 * Reply to the feedback config requests. On code 200 MenuVm posts only the list of options.
 */
public class FeedbackResult<T> extends NetResultBean<T> {

    private List<FeedbackBean> list;

    public List<FeedbackBean> getList() {
        return list;
    }

    public void setList(List<FeedbackBean> list) {
        this.list = list;
    }
}
