/*
 * One points-ledger record with a flow number, time, id, point amount and type, carried as a
 * Parcelable. PointFlowRecordAdapter uses type to choose the title and colour, shows pointNumber
 * as text, and formats flowTime as a date.
 */
package com.obvevo.vpn.line.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PointFlowBean implements Parcelable {

    /**
     * flowNo : string
     * flowTime : 0
     * id : string
     * pointNumber : string
     * type : 0
     */

    private String flowNo;
    /**
     * PointFlowRecordAdapter passes this to new Date, so it is read as epoch milliseconds.
     */
    private long flowTime;
    private String id;
    /**
     * Kept as a string and shown as stored for spending types, so any minus sign must already be
     * part of the value.
     */
    private String pointNumber;
    private int type;

    public String getFlowNo() {
        return flowNo;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public long getFlowTime() {
        return flowTime;
    }

    public void setFlowTime(long flowTime) {
        this.flowTime = flowTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPointNumber() {
        return pointNumber;
    }

    public void setPointNumber(String pointNumber) {
        this.pointNumber = pointNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: flowNo, flowTime, id,
     * pointNumber, type.
     */
    protected PointFlowBean(Parcel in) {
        flowNo = in.readString();
        flowTime = in.readLong();
        id = in.readString();
        pointNumber = in.readString();
        type = in.readInt() ;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flowNo);
        dest.writeLong(flowTime);
        dest.writeString(id);
        dest.writeString(pointNumber);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PointFlowBean> CREATOR = new Creator<PointFlowBean>() {
        @Override
        public PointFlowBean createFromParcel(Parcel in) {
            return new PointFlowBean(in);
        }

        @Override
        public PointFlowBean[] newArray(int size) {
            return new PointFlowBean[size];
        }
    };
}
