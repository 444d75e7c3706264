/*
 * Holds two strings nested inside EnterData and moves them through a Parcel, writing url and then
 * black_uid and reading them back in that same order.
 */
package com.cylebex.lanmei.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EnterDataSub implements Parcelable {
    public String url;
    public String black_uid;

    public EnterDataSub() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.black_uid);
    }

    /**
     * Swapping these two reads would give each field the other's value, because the Parcel stores
     * only the strings and no field names.
     */
    protected EnterDataSub(Parcel in) {
        this.url = in.readString();
        this.black_uid = in.readString();
    }

    public static final Parcelable.Creator<EnterDataSub> CREATOR = new Parcelable.Creator<EnterDataSub>() {
        @Override
        public EnterDataSub createFromParcel(Parcel source) {
            return new EnterDataSub(source);
        }

        @Override
        public EnterDataSub[] newArray(int size) {
            return new EnterDataSub[size];
        }
    };
}
