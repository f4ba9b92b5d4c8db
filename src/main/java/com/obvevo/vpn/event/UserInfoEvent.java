package com.obvevo.vpn.event;

import com.obvevo.vpn.user.bean.UserInfoBean;

/**
 * Often posted with no fields set (isLogin false, userInfoBean null) as a refresh signal.
 * Subscribers then reread UserManager.
 */
public class UserInfoEvent {

    private boolean isLogin;
    private UserInfoBean userInfoBean;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
