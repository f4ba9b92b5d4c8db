/*
 * Extends the generic NetResultBean response with user fields: two expiry times, the UserEntity,
 * user id and code, nowTime, an isVip flag and firstLoginReward, all strings except the two ints.
 * Parceling covers only the fields declared here, read and written in the same order. Nothing held
 * by NetResultBean is written or read, since neither method calls into the superclass.
 */
package com.obvevo.vpn.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yx.librarybase.activity.network.result.NetResultBean;

/**
 * No field declared here uses T; it only passes the data type through to NetResultBean.
 */
public class TouristBean <T> extends NetResultBean<T> {

    private String payExpiredTime;
    private String shareExpiredTime;
    private UserEntity userInfo;
    private String userId;
    private String userCode;
    private int isVip;
    private String nowTime;
    private int firstLoginReward;

    /**
     * The order here must match writeToParcel: the two expiry strings, the UserEntity, userId,
     * userCode, isVip, nowTime and then firstLoginReward. Reading out of step mixes up the strings
     * and the ints.
     */
    protected TouristBean(Parcel in) {
        payExpiredTime = in.readString();
        shareExpiredTime = in.readString();
        userInfo = in.readParcelable(UserEntity.class.getClassLoader());
        userId = in.readString();
        userCode = in.readString();
        isVip = in.readInt();
        nowTime = in.readString();
        firstLoginReward = in.readInt();
    }

    /**
     * Declared with the raw TouristBean type, so objects rebuilt from a Parcel come back without T
     * fixed and callers must cast.
     */
    public static final Parcelable.Creator<TouristBean> CREATOR = new Parcelable.Creator<TouristBean>() {
        @Override
        public TouristBean createFromParcel(Parcel in) {
            return new TouristBean(in);
        }

        @Override
        public TouristBean[] newArray(int size) {
            return new TouristBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payExpiredTime);
        dest.writeString(shareExpiredTime);
        // userInfo may be null: writeParcelable records a null marker, and readParcelable turns it
        // back into null.
        dest.writeParcelable(userInfo, flags);
        dest.writeString(userId);
        dest.writeString(userCode);
        dest.writeInt(isVip);
        dest.writeString(nowTime);
        dest.writeInt(firstLoginReward);
    }

    public String getPayExpiredTime() {
        return payExpiredTime;
    }

    public void setPayExpiredTime(String payExpiredTime) {
        this.payExpiredTime = payExpiredTime;
    }

    public String getShareExpiredTime() {
        return shareExpiredTime;
    }

    public void setShareExpiredTime(String shareExpiredTime) {
        this.shareExpiredTime = shareExpiredTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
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
}
