/*
 * Holds the data part of a user response: the UserEntity, the session token, a first-login flag
 * with its reward amount, and a PointRewardInfoBean. The Parcel constructor reads the fields in
 * the order writeToParcel writes them. The two nested Parcelables are read with their own class
 * loaders.
 */
package com.obvevo.vpn.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>描述：接口data层的model</p>
 */
public class UserResultDataBean implements Parcelable {

    private UserEntity userInfo;

    private int firstLoginReward;

    private String token;
    private PointRewardInfoBean pointRewardInfo;
    private boolean isFirstLogin;

    protected UserResultDataBean(Parcel in) {
        userInfo = in.readParcelable(UserEntity.class.getClassLoader());
        firstLoginReward = in.readInt();
        token = in.readString();
        pointRewardInfo = in.readParcelable(PointRewardInfoBean.class.getClassLoader());
        // The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isFirstLogin = in.readByte() != 0;
    }

    public static final Creator<UserResultDataBean> CREATOR = new Creator<UserResultDataBean>() {
        @Override
        public UserResultDataBean createFromParcel(Parcel in) {
            return new UserResultDataBean(in);
        }

        @Override
        public UserResultDataBean[] newArray(int size) {
            return new UserResultDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userInfo, flags);
        dest.writeInt(firstLoginReward);
        dest.writeString(token);
        // A null pointRewardInfo or userInfo survives the round trip, because writeParcelable
        // records the null and readParcelable returns it.
        dest.writeParcelable(pointRewardInfo, flags);
        dest.writeByte((byte) (isFirstLogin ? 1 : 0));
    }

    public UserEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserEntity userInfo) {
        this.userInfo = userInfo;
    }

    public int getFirstLoginReward() {
        return firstLoginReward;
    }

    public void setFirstLoginReward(int firstLoginReward) {
        this.firstLoginReward = firstLoginReward;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public PointRewardInfoBean getPointRewardInfo() {
        return pointRewardInfo;
    }

    public void setPointRewardInfo(PointRewardInfoBean pointRewardInfo) {
        this.pointRewardInfo = pointRewardInfo;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }
}
