/*
 * Response wrapper for the version check. Besides the common result, it carries a new-version
 * flag, a node version string, a notice flag and a nested UpdateAppInfoBean with the notice
 * details. MenuVm posts the whole object on success, so callers read these fields directly.
 */
package com.obvevo.vpn.menu.bean;

import com.yx.librarybase.activity.network.result.NetResultBean;

public class UpdateAppInfoResult<T> extends NetResultBean<T> {

    /**
     * checkType and payType also appear on the nested UpdateAppInfoBean. The two copies are filled
     * independently, and nothing here keeps them in step.
     */
    private int				checkType;
    private boolean			payType;
    /**
     * 是否有新版本
     */
    private boolean			editionFlag;
    /**
     * 节点版本号
     */
    private String			nodeVersion;
    /**
     * 是否有通知
     */
    private boolean			messageFlag;
    private UpdateAppInfoBean	messageInfo;

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public boolean isPayType() {
        return payType;
    }

    public void setPayType(boolean payType) {
        this.payType = payType;
    }

    public boolean isEditionFlag() {
        return editionFlag;
    }

    public void setEditionFlag(boolean editionFlag) {
        this.editionFlag = editionFlag;
    }

    public String getNodeVersion() {
        return nodeVersion;
    }

    public void setNodeVersion(String nodeVersion) {
        this.nodeVersion = nodeVersion;
    }

    public boolean isMessageFlag() {
        return messageFlag;
    }

    public void setMessageFlag(boolean messageFlag) {
        this.messageFlag = messageFlag;
    }

    public UpdateAppInfoBean getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(UpdateAppInfoBean messageInfo) {
        this.messageInfo = messageInfo;
    }
}
