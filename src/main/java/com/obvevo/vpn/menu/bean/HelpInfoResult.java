/*
 * Response wrapper that adds a list of help entries to the common network result; MenuVm posts
 * that list when the code is a success.
 */
package com.obvevo.vpn.menu.bean;

import com.yx.librarybase.activity.network.result.NetResultBean;

import java.util.List;

public class HelpInfoResult<T> extends NetResultBean<T> {

    private List<HelpInfoBean> helpInfo;

    public List<HelpInfoBean> getHelpInfo() {
        return helpInfo;
    }

    public void setHelpInfo(List<HelpInfoBean> helpInfo) {
        this.helpInfo = helpInfo;
    }
}
