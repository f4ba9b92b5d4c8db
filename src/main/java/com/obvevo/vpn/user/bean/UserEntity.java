/*
 * Parcelable user record with public fields that are written and read in one fixed order. Numbers
 * that come from the server as text, such as pointNumber, stay as Strings. The two getters are not
 * the only way in, because every field can be read or changed directly.
 */
package com.obvevo.vpn.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息（登录用户或游客），服务器 userInfo 字段，也以 JSON 存在 UserManager 中。
 * An empty email means a guest. The read order in the Parcel constructor must match
 * writeToParcel.
 */
public class UserEntity implements Parcelable {

    /**
     * Public and mutable, so any holder can change these fields without going through a method.
     */
    public String id;
    public String email;
    /**
     * 邀请码
     */
    public String userCode;
    /**
     * 注册设备的 ANDROID_ID
     */
    public String driveCode;
    /**
     * 积分余额，整数字符串
     */
    public String pointNumber;
    /**
     * 线路有效期，0 表示没有
     */
    public long effectiveTime;
    public int level;

    public UserEntity() {
    }

    protected UserEntity(Parcel in) {
        id = in.readString();
        email = in.readString();
        userCode = in.readString();
        driveCode = in.readString();
        pointNumber = in.readString();
        // effectiveTime is the only long and sits between the strings and level. Moving it on one
        // side would misread both it and level.
        effectiveTime = in.readLong();
        level = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(userCode);
        dest.writeString(driveCode);
        // The point balance is written as text, so it is parsed only by whoever reads it.
        dest.writeString(pointNumber);
        dest.writeLong(effectiveTime);
        dest.writeInt(level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel in) {
            return new UserEntity(in);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getPointNumber() {
        return pointNumber;
    }
}
