/*
 * Signals a user-data change. EnterCodesActivity posts it empty, so receivers such as
 * NetPointLineActivity read UserManager again rather than using its fields.
 */
package com.obvevo.vpn.event;

import com.obvevo.vpn.user.bean.UserEntity;

public class UserInfoEvent {

    private boolean isLogin;
    private UserEntity userInfoBean;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public UserEntity getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserEntity userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
