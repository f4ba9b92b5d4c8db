/*
 * Carries one page of point-flow records between Android components as a Parcelable. The
 * constructor reads count, page, total and the typed item list back from a Parcel in exactly the
 * order writeToParcel writes them. CREATOR hands that constructor to the framework when a parcel
 * is unpacked.
 */
package com.obvevo.vpn.line.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PointFlowResultBean implements Parcelable {
    private long count;
    private int page;
    private long total;
    private List<PointFlowBean> items;

    /**
     * Reads must keep the same order and types as writeToParcel: long, int, long, then the typed
     * list. Changing one side without the other shifts and misreads every later field.
     */
    protected PointFlowResultBean(Parcel in) {
        count = in.readLong();
        page = in.readInt();
        total = in.readLong();
        items = in.createTypedArrayList(PointFlowBean.CREATOR);
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<PointFlowBean> getItems() {
        return items;
    }

    public void setItems(List<PointFlowBean> items) {
        this.items = items;
    }

    public static final Creator<PointFlowResultBean> CREATOR = new Creator<PointFlowResultBean>() {
        @Override
        public PointFlowResultBean createFromParcel(Parcel in) {
            return new PointFlowResultBean(in);
        }

        @Override
        public PointFlowResultBean[] newArray(int size) {
            return new PointFlowResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(count);
        parcel.writeInt(page);
        parcel.writeLong(total);
        // Each item is written through PointFlowBean's own parcel code. This matches the
        // createTypedArrayList(PointFlowBean.CREATOR) read in the constructor.
        parcel.writeTypedList(items);
    }
}
