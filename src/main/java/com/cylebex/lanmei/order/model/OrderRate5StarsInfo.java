/*
 * Holds a content string, postData, a url and an int type, and moves them through a Parcel without
 * any base-class data, so it can be nested inside other Parcelables such as OrderRateBackInfo.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderRate5StarsInfo implements Parcelable {

    public String content;

    public String postData;

    public String url;

    public int type;

    public OrderRate5StarsInfo() {

    }

    /**
     * Writes content, postData, url, then type; the Parcel constructor reads them in this same
     * order, and both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.postData);
        dest.writeString(this.url);
        dest.writeInt(this.type);
    }

    protected OrderRate5StarsInfo(Parcel in) {
        this.content = in.readString();
        this.postData = in.readString();
        this.url = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderRate5StarsInfo> CREATOR = new Creator<OrderRate5StarsInfo>() {
        @Override
        public OrderRate5StarsInfo createFromParcel(Parcel source) {
            return new OrderRate5StarsInfo(source);
        }

        @Override
        public OrderRate5StarsInfo[] newArray(int size) {
            return new OrderRate5StarsInfo[size];
        }
    };
}
