/*
 * Holds the outcome of a point award: the awarded amount as text and the user's UserEntity. It is
 * the data type carried by the responses of PointModel's pointRewardGiveAway and pointGiveAway. It
 * moves between components as a Parcelable, so the reading constructor and writeToParcel must keep
 * the same field order, rewardPoint and then userInfo.
 */
package com.obvevo.vpn.point.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvevo.vpn.user.bean.UserEntity;

public class PointRewardBean implements Parcelable {
	/**
	 * "0" is only an initial value, because the Parcel constructor overwrites it with whatever was
	 * written, including null.
	 */
	private String rewardPoint = "0";
	private UserEntity userInfo;

	protected PointRewardBean(Parcel in) {
		rewardPoint = in.readString();
		userInfo = in.readParcelable(UserEntity.class.getClassLoader());
	}

	public static final Creator<PointRewardBean> CREATOR = new Creator<PointRewardBean>() {
		@Override
		public PointRewardBean createFromParcel(Parcel in) {
			return new PointRewardBean(in);
		}

		@Override
		public PointRewardBean[] newArray(int size) {
			return new PointRewardBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(rewardPoint);
		dest.writeParcelable(userInfo, flags);
	}

	public String getRewardPoint() {
		return rewardPoint;
	}

	public void setRewardPoint(String rewardPoint) {
		this.rewardPoint = rewardPoint;
	}

	public UserEntity getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserEntity userInfo) {
		this.userInfo = userInfo;
	}
}
