/*
 * Parcelable holder for a reward's points text and description, written and read in that order.
 * Its only constructor takes a Parcel, so CREATOR is the shown way to make one. Both fields stay
 * Strings, so the point count is never checked as a number here.
 */
package com.obvevo.vpn.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录奖励信息：服务器登录结果中的 pointRewardInfo。
 */
public class PointRewardInfoBean implements Parcelable {

    private String rewardPointNumber;
    private String content;

    /**
     * Reads must follow writeToParcel: rewardPointNumber first, then content.
     */
    protected PointRewardInfoBean(Parcel in) {
        rewardPointNumber = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rewardPointNumber);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor when one is read back from an Intent or
     * Bundle.
     */
    public static final Creator<PointRewardInfoBean> CREATOR = new Creator<PointRewardInfoBean>() {
        @Override
        public PointRewardInfoBean createFromParcel(Parcel in) {
            return new PointRewardInfoBean(in);
        }

        @Override
        public PointRewardInfoBean[] newArray(int size) {
            return new PointRewardInfoBean[size];
        }
    };
}
