/*
 * Holds one check-in reward entry: day number, point amount, multiple, a checked-in flag and text
 * fields. It is a Parcelable so it can pass between Android components. The only declared
 * constructor rebuilds it from a Parcel, so writeToParcel and that constructor must list the
 * fields in the same order and types, or values land in the wrong fields.
 */
package com.obvevo.vpn.line.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 签到配置 实体类
 */
public class CheckInConfigBean implements Parcelable {

    /**
     * checkIn : true
     * dayNum : 0
     * description : string
     * id : string
     * name : string
     * pointNumber : 0
     */

    private boolean checkIn;
    private int dayNum;
    private String description;
    private String id;
    private String name;
    private long pointNumber;
    /**
     * multiple is written last, after pointNumber, in both writeToParcel and the Parcel
     * constructor.
     */
    private int multiple;

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public void setCheckIn(boolean checkIn) {
        this.checkIn = checkIn;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPointNumber() {
        return pointNumber;
    }

    public void setPointNumber(long pointNumber) {
        this.pointNumber = pointNumber;
    }

    protected CheckInConfigBean(Parcel in) {
        // The boolean travels as one byte, 1 for true; any non-zero byte reads back as true.
        checkIn = in.readByte() != 0;
        dayNum = in.readInt();
        description = in.readString();
        id = in.readString();
        name = in.readString();
        // pointNumber is a long, so it must be read with readLong to match the writeLong in
        // writeToParcel.
        pointNumber = in.readLong();
        multiple = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (checkIn ? 1 : 0));
        dest.writeInt(dayNum);
        dest.writeString(description);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeLong(pointNumber);
        dest.writeInt(multiple);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild single instances and
     * arrays.
     */
    public static final Creator<CheckInConfigBean> CREATOR = new Creator<CheckInConfigBean>() {
        @Override
        public CheckInConfigBean createFromParcel(Parcel in) {
            return new CheckInConfigBean(in);
        }

        @Override
        public CheckInConfigBean[] newArray(int size) {
            return new CheckInConfigBean[size];
        }
    };
}
