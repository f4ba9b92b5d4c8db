/*
 * Response wrapper for the intercept query: on top of the common result it carries a boolean flag
 * and an IP string, which MenuVm saves to MMKV under "ip".
 */
package com.obvevo.vpn.menu.bean;

import com.yx.librarybase.activity.network.result.NetResultBean;

public class InterceptBean<T> extends NetResultBean<T> {

    /**
     * 是否拦截
     */
    private boolean intercept;
    private String ip;

    public boolean getIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
