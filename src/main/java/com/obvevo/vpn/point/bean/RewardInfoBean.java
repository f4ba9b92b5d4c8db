/*
 * Both fields are Strings with getters only. rewardPointNumber must be parsed before any
 * arithmetic.
 */
package com.obvevo.vpn.point.bean;

/**
 * A point reward offer: the number of points and the text that describes it.
 */
public class RewardInfoBean {

    private String rewardPointNumber;
    private String content;

    public String getRewardPointNumber() {
        return rewardPointNumber;
    }

    public String getContent() {
        return content;
    }
}
