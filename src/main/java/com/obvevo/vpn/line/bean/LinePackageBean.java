/*
 * Describes one line package: display text, icon, level, price, use time and flow strings, trial
 * counters, a default flag, and the LineBean lines it contains. It is a Parcelable, with the lines
 * nested through LineBean.CREATOR. NetPointLineAdapter shows each package as one expandable row
 * built from its icon, name, description, introduction and lines.
 */
package com.obvevo.vpn.line.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LinePackageBean implements Parcelable {

    /**
     * description : string
     * icon : string
     * id : string
     * level : 0
     * lines : [{"address":"string","country":"string","icon":"string","name":"string","password":"string","port":"string","pointLinePackageId":"string"}]
     * maxUseTime : string
     * name : string
     * pointPrice : string
     * totalFlow : string
     * introduction
     * isDef
     * trialTimes：允许使用的次数
     * remainTrialTimes：剩余的次数
     */

    private String description;
    private String icon;
    private String id;
    private int level;
    /**
     * Can be null after a null list is parcelled; NetPointLineAdapter's setDefaultSel skips such
     * packages.
     */
    private List<LineBean> lines;
    private String maxUseTime;
    private String name;
    /**
     * Price, use time and flow are kept as strings. pointPrice starts as "0", but the Parcel
     * constructor overwrites it with the written value, which may be null.
     */
    private String pointPrice = "0";
    private String totalFlow;
    private String introduction;
    private boolean isDef;
    private int trialTimes;
    private int remainTrialTimes;

    /**
     * The field order must match writeToParcel exactly: description, icon, id, level, lines, the
     * remaining five strings, the default-flag byte, then the two trial counters.
     */
    protected LinePackageBean(Parcel in) {
        description = in.readString();
        icon = in.readString();
        id = in.readString();
        level = in.readInt();
        // Lines are rebuilt with LineBean.CREATOR. Each line's isSel comes back false because
        // LineBean does not parcel it.
        lines = in.createTypedArrayList(LineBean.CREATOR);
        maxUseTime = in.readString();
        name = in.readString();
        pointPrice = in.readString();
        totalFlow = in.readString();
        introduction = in.readString();
        // isDef travels as one byte; any non-zero byte reads as true.
        isDef = in.readByte() != 0;
        trialTimes = in.readInt();
        remainTrialTimes = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(description);
        parcel.writeString(icon) ;
        parcel.writeString(id) ;
        parcel.writeInt(level);
        // writeTypedList has each LineBean write itself in place, which createTypedArrayList
        // mirrors on read.
        parcel.writeTypedList(lines);
        parcel.writeString(maxUseTime) ;
        parcel.writeString(name);
        parcel.writeString(pointPrice) ;
        parcel.writeString(totalFlow) ;
        parcel.writeString(introduction) ;
        parcel.writeByte((byte) (isDef ? 1 : 0));
        parcel.writeInt(trialTimes);
        parcel.writeInt(remainTrialTimes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable's required factory; newArray backs typed arrays of packages.
     */
    public static final Creator<LinePackageBean> CREATOR = new Creator<LinePackageBean>() {
        @Override
        public LinePackageBean createFromParcel(Parcel in) {
            return new LinePackageBean(in);
        }

        @Override
        public LinePackageBean[] newArray(int size) {
            return new LinePackageBean[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<LineBean> getLines() {
        return lines;
    }

    public void setLines(List<LineBean> lines) {
        this.lines = lines;
    }

    public String getMaxUseTime() {
        return maxUseTime;
    }

    public void setMaxUseTime(String maxUseTime) {
        this.maxUseTime = maxUseTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPointPrice() {
        return pointPrice;
    }

    public void setPointPrice(String pointPrice) {
        this.pointPrice = pointPrice;
    }

    public String getTotalFlow() {
        return totalFlow;
    }

    public void setTotalFlow(String totalFlow) {
        this.totalFlow = totalFlow;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isDef() {
        return isDef;
    }

    public void setDef(boolean def) {
        isDef = def;
    }

    public int getTrialTimes() {
        return trialTimes;
    }

    public void setTrialTimes(int trialTimes) {
        this.trialTimes = trialTimes;
    }

    public int getRemainTrialTimes() {
        return remainTrialTimes;
    }

    public void setRemainTrialTimes(int remainTrialTimes) {
        this.remainTrialTimes = remainTrialTimes;
    }
}
