/*
 * Holds either a location result or an error: the location type, the coordinates, the address
 * parts, and an error code and message. It is Parcelable, so instances can be written into a
 * Parcel and rebuilt through CREATOR. The two-argument constructor fills only the error fields,
 * which leaves the coordinates at zero and the address strings null.
 */
package com.cylebex.lanmei.lbs.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationInfo implements Parcelable {
    public int locationType;    //定位类型
    public double longitude;  //经度
    public double latitude;   //纬度

    public String detailAddress; //详细地址
    public String country;       //国家
    public String province;      //省份
    public String city;          //城市
    public String district;      //区县

    public String errorInfo;
    public int errorCode;

    public LocationInfo(int errorCode, String errorInfo) {
        this.errorInfo = errorInfo;
        this.errorCode = errorCode;
    }

    public LocationInfo() {}

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Latitude comes before
     * longitude here, unlike the field declarations, so swapping only one side would silently
     * exchange the coordinates.
     */
    protected LocationInfo(Parcel in) {
        locationType = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        detailAddress = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        errorInfo = in.readString();
        errorCode = in.readInt();
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locationType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(detailAddress);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(errorInfo);
        dest.writeInt(errorCode);
    }

    @Override
    public String toString() {
        return "LocationInfo{" +
                "locationType=" + locationType +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", detailAddress='" + detailAddress + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", errorInfo='" + errorInfo + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }
}
