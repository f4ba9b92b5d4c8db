/*
 * Login-state event; firstLoginReward and pointRewardInfoBean keep their defaults unless the
 * sender sets them.
 */
package com.obvevo.vpn.event;

import com.obvevo.vpn.user.bean.PointRewardInfoBean;

public class LoginEvent {
    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin;

    public boolean firstLoginReward;

    public PointRewardInfoBean pointRewardInfoBean;
}
