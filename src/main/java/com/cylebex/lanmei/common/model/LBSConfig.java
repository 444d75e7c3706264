/*
 * Settings for uploading location: host, post URL, version, the minimum longitude and latitude
 * change, and the push interval. They are parceled in a custom order (the interval int first, then
 * both doubles, then the three strings), and the protected constructor reads them in that same
 * order.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 同城查询的位置上传配置
 */
public class LBSConfig implements Parcelable {

	public String host;
	// 经度变化的最小值，作为判断依据
	public double minLngDiff;
	// 纬度变化的最小值，作为判断依据
	public double minLatDiff;
	// LBS上传请求间隔，秒单位
	public int lbsPushInterval;
	// 上传位置api地址
	public String postUrl;
	// 上传位置版本号
	public String version;

	public LBSConfig() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order differs from the declaration order; the constructor copies it line for
		// line, so a new field must be added at the same position on both sides.
		dest.writeInt(this.lbsPushInterval);
		dest.writeDouble(this.minLngDiff);
		dest.writeDouble(this.minLatDiff);
		dest.writeString(this.host);
		dest.writeString(this.postUrl);
		dest.writeString(this.version);
	}

	protected LBSConfig(Parcel in) {
		this.lbsPushInterval = in.readInt();
		this.minLngDiff = in.readDouble();
		this.minLatDiff = in.readDouble();
		this.host = in.readString();
		this.postUrl = in.readString();
		this.version = in.readString();
	}

	public static final Creator<LBSConfig> CREATOR = new Creator<LBSConfig>() {
		@Override
		public LBSConfig createFromParcel(Parcel source) {
			return new LBSConfig(source);
		}

		@Override
		public LBSConfig[] newArray(int size) {
			return new LBSConfig[size];
		}
	};
}
