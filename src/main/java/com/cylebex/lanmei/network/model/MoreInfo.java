/*
 * Holds a text and a URL for FuncDataInfo's moreInfo link and parcels them as two strings, text
 * first.
 */
package com.cylebex.lanmei.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MoreInfo implements Parcelable {

    public String text;
    public String url;

    public MoreInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.url);
    }

    /**
     * Reads mirror writeToParcel, and a null string round-trips as null.
     */
    protected MoreInfo(Parcel in) {
        this.text = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<MoreInfo> CREATOR = new Parcelable.Creator<MoreInfo>() {
        @Override
        public MoreInfo createFromParcel(Parcel source) {
            return new MoreInfo(source);
        }

        @Override
        public MoreInfo[] newArray(int size) {
            return new MoreInfo[size];
        }
    };
}
