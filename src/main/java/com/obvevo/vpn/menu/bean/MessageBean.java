/*
 * Parcelable message whose six fields are written and read in one fixed order. No field has a
 * setter, so a copy rebuilt from a Parcel holds exactly what was written and cannot be changed
 * afterwards.
 */
package com.obvevo.vpn.menu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of the message list. isRead 0 means unread. It goes to the detail page as a
 * Parcelable extra.
 */
public class MessageBean implements Parcelable {

    private String id;
    private String title;
    private String content;
    private long createTime;
    /**
     * Carried next to createTime and not derived from it here. Each is parcelled on its own, so
     * the two can disagree only if they arrived that way.
     */
    private String createTimeStr;
    private int isRead;

    public MessageBean() {
    }

    /**
     * The order here is id, title, content, createTime, createTimeStr, isRead, which is the same
     * as writeToParcel. A mismatch would read the long from string bytes.
     */
    protected MessageBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        createTime = in.readLong();
        createTimeStr = in.readString();
        // isRead is kept as an int and not a byte, so any value, not just 0 or 1, survives the
        // round trip.
        isRead = in.readInt();
    }

    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeLong(createTime);
        dest.writeString(createTimeStr);
        dest.writeInt(isRead);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getIsRead() {
        return isRead;
    }
}
