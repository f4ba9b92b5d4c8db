/*
 * Holds the update-notice details nested in an update check result and makes them Parcelable so
 * they can travel in an Intent or Bundle. The Parcel constructor and writeToParcel must handle the
 * seven fields in the same order and with the same types. CREATOR rebuilds instances through that
 * constructor.
 */
package com.obvevo.vpn.menu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateAppInfoBean implements Parcelable {

    private int			checkType;
    private boolean		payType;
    private String		editionNum;
    private int			show;
    private String		detail;
    private String		url;
    private int			status;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be added
     * at the same position in both methods, or every later field is read from the wrong bytes.
     */
    protected UpdateAppInfoBean(Parcel in) {
        checkType = in.readInt();
        // The boolean travels as one byte: true is written as 1 and false as 0, and any nonzero
        // byte reads back as true.
        payType = in.readByte() != 0;
        editionNum = in.readString();
        show = in.readInt();
        detail = in.readString();
        url = in.readString();
        status = in.readInt();
    }

    /**
     * The Parcelable contract requires this field. The platform looks up this static field by name
     * to recreate objects from a Parcel.
     */
    public static final Creator<UpdateAppInfoBean> CREATOR = new Creator<UpdateAppInfoBean>() {
        @Override
        public UpdateAppInfoBean createFromParcel(Parcel in) {
            return new UpdateAppInfoBean(in);
        }

        @Override
        public UpdateAppInfoBean[] newArray(int size) {
            return new UpdateAppInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkType);
        dest.writeByte((byte) (payType ? 1 : 0));
        dest.writeString(editionNum);
        dest.writeInt(show);
        dest.writeString(detail);
        dest.writeString(url);
        dest.writeInt(status);
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public boolean isPayType() {
        return payType;
    }

    public void setPayType(boolean payType) {
        this.payType = payType;
    }

    public String getEditionNum() {
        return editionNum;
    }

    public void setEditionNum(String editionNum) {
        this.editionNum = editionNum;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
