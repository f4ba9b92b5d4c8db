/*
 * Carries a user's invite summary: the invite code plus the totals of invited users and of
 * rewards, all kept as strings. The only declared constructor reads from a Parcel. That
 * constructor and writeToParcel share one order, askCode, totalInvitedNum, totalInvitedReward, and
 * the two must stay aligned.
 */
package com.obvevo.vpn.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteBean implements Parcelable {

    private String askCode;
    private String totalInvitedNum;
    private String totalInvitedReward;

    public String getAskCode() {
        return askCode;
    }

    public void setAskCode(String askCode) {
        this.askCode = askCode;
    }

    public String getTotalInvitedNum() {
        return totalInvitedNum;
    }

    public void setTotalInvitedNum(String totalInvitedNum) {
        this.totalInvitedNum = totalInvitedNum;
    }

    public String getTotalInvitedReward() {
        return totalInvitedReward;
    }

    public void setTotalInvitedReward(String totalInvitedReward) {
        this.totalInvitedReward = totalInvitedReward;
    }


    /**
     * Reads the three strings in exactly the order writeToParcel writes them. A mismatch would
     * swap values without any error, since all three are strings.
     */
    protected InviteBean(Parcel in) {
        askCode = in.readString();
        totalInvitedNum = in.readString();
        totalInvitedReward = in.readString();
    }

    public static final Creator<InviteBean> CREATOR = new Creator<InviteBean>() {
        @Override
        public InviteBean createFromParcel(Parcel in) {
            return new InviteBean(in);
        }

        @Override
        public InviteBean[] newArray(int size) {
            return new InviteBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(askCode);
        dest.writeString(totalInvitedNum);
        dest.writeString(totalInvitedReward);
    }
}
