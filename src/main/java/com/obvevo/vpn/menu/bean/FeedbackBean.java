/*
 * Parcelable feedback option whose fields travel in a fixed order: id, type, typeName, then sel.
 * Only sel has a setter. The no-argument constructor leaves every field at its default.
 */
package com.obvevo.vpn.menu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feedback option. sel is the list's own selection state and is not sent.
 */
public class FeedbackBean implements Parcelable {

    private String id;
    private int type;
    private String typeName;
    private boolean sel;

    public FeedbackBean() {
    }

    /**
     * Reads must match writeToParcel field for field. Swapping two reads shifts every later value.
     */
    protected FeedbackBean(Parcel in) {
        id = in.readString();
        type = in.readInt();
        typeName = in.readString();
        // Any nonzero byte reads as true, and writeToParcel writes only 1 or 0. A selected option
        // stays selected after a round trip.
        sel = in.readByte() != 0;
    }

    public static final Creator<FeedbackBean> CREATOR = new Creator<FeedbackBean>() {
        @Override
        public FeedbackBean createFromParcel(Parcel in) {
            return new FeedbackBean(in);
        }

        @Override
        public FeedbackBean[] newArray(int size) {
            return new FeedbackBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(typeName);
        // The boolean is written as a byte because Parcel.writeBoolean exists only from API 29.
        dest.writeByte((byte) (sel ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
