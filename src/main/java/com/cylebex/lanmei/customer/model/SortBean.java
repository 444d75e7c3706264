/*
 * A sort choice of the filter, with its label and int code, passed through a Parcel as a string
 * and then an int.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sort order offered by the coach list filter (data: its code).
 */
public class SortBean implements Parcelable {

    public String name;
    public int data;

    public SortBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(data);
    }

    /**
     * Reads name before data to mirror writeToParcel; FilterBean rebuilds lists of these through
     * CREATOR.
     */
    protected SortBean(Parcel in) {
        name = in.readString();
        data = in.readInt();
    }

    public static final Creator<SortBean> CREATOR = new Creator<SortBean>() {
        @Override
        public SortBean createFromParcel(Parcel source) {
            return new SortBean(source);
        }

        @Override
        public SortBean[] newArray(int size) {
            return new SortBean[size];
        }
    };
}
