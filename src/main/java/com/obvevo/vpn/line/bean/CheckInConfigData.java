/*
 * Wraps a list of CheckInConfigBean entries and a checked-in flag, and parcels both. The list is
 * parcelled through CheckInConfigBean's own CREATOR.
 */
package com.obvevo.vpn.line.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 签到配置数据 实体类
 */
public class CheckInConfigData implements Parcelable {

    private List<CheckInConfigBean> checkInConfigs;
    private boolean isCheckIn;

    public List<CheckInConfigBean> getCheckInConfigs() {
        return checkInConfigs;
    }

    public void setCheckInConfigs(List<CheckInConfigBean> checkInConfigs) {
        this.checkInConfigs = checkInConfigs;
    }

    public boolean isCheckIn() {
        return isCheckIn;
    }

    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    protected CheckInConfigData(Parcel in) {
        // The list is read first, matching writeToParcel, and CheckInConfigBean.CREATOR rebuilds
        // each element.
        checkInConfigs = in.createTypedArrayList(CheckInConfigBean.CREATOR);
        isCheckIn = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList has each element write itself; a null list is written as a marker and
        // reads back as null.
        dest.writeTypedList(checkInConfigs);
        dest.writeByte((byte) (isCheckIn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckInConfigData> CREATOR = new Creator<CheckInConfigData>() {
        @Override
        public CheckInConfigData createFromParcel(Parcel in) {
            return new CheckInConfigData(in);
        }

        @Override
        public CheckInConfigData[] newArray(int size) {
            return new CheckInConfigData[size];
        }
    };
}
