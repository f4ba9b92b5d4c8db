/*
 * Describes one server line. It holds connection fields (address, port, password), display fields
 * (country, icon, name, signal strength), two counters, its package id and a UI selection flag. It
 * travels as a Parcelable, either alone or inside LinePackageBean's list. LineAdapter and
 * NetPointLineAdapter read its display fields and isSel.
 */
package com.obvevo.vpn.line.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LineBean implements Parcelable {

    /**
     * address : string
     * country : string
     * icon : string
     * name : string
     * password : string
     * port : string
     * pointLinePackageId : string
     */

    private String pointLinePackageId;
    private String id;
    private String address;
    private String country;
    private String icon;
    private String name;
    private String password;
    private String port;
    /**
     * connSituation and connectionNum are plain ints carried through the parcel; nothing here
     * limits their range.
     */
    private int connSituation;
    private int connectionNum;
    /**
     * Selection state for the list UI only. It is not written to the parcel, so a copy read back
     * from a Parcel starts unselected.
     */
    private boolean isSel;
    /**
     * Starts as "0", which LineAdapter shows as the red signal icon. The Parcel constructor
     * replaces it with whatever was written, which may be null.
     */
    private String signalStrengthType = "0";

    /**
     * The read order must match writeToParcel field for field. There are eleven values: eight
     * strings, then the two ints, then signalStrengthType.
     */
    protected LineBean(Parcel in) {
        pointLinePackageId = in.readString();
        id = in.readString();
        address = in.readString();
        country = in.readString();
        icon = in.readString();
        name = in.readString();
        password = in.readString();
        port = in.readString();
        connSituation = in.readInt();
        connectionNum = in.readInt();
        signalStrengthType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pointLinePackageId);
        dest.writeString(id) ;
        dest.writeString(address);
        dest.writeString(country);
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeString(password);
        dest.writeString(port);
        dest.writeInt(connSituation);
        dest.writeInt(connectionNum);
        dest.writeString(signalStrengthType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * LinePackageBean uses this CREATOR with createTypedArrayList to rebuild each of its lines.
     */
    public static final Creator<LineBean> CREATOR = new Creator<LineBean>() {
        @Override
        public LineBean createFromParcel(Parcel in) {
            return new LineBean(in);
        }

        @Override
        public LineBean[] newArray(int size) {
            return new LineBean[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPointLinePackageId() {
        return pointLinePackageId;
    }

    public void setPointLinePackageId(String pointLinePackageId) {
        this.pointLinePackageId = pointLinePackageId;
    }

    public boolean isSel() {
        return isSel;
    }

    /**
     * NetPointLineAdapter calls this with false on every line before it reports a tap.
     */
    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getConnSituation() {
        return connSituation;
    }

    public void setConnSituation(int connSituation) {
        this.connSituation = connSituation;
    }

    public int getConnectionNum() {
        return connectionNum;
    }

    public void setConnectionNum(int connectionNum) {
        this.connectionNum = connectionNum;
    }

    public String getSignalStrengthType() {
        return signalStrengthType;
    }

    public void setSignalStrengthType(String signalStrengthType) {
        this.signalStrengthType = signalStrengthType;
    }
}
