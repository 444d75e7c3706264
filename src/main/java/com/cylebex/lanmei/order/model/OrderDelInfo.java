/*
 * Parcelable holder of the url and postData used to delete an order.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where to delete an order: the url posted to and its postData (Apis.delOneOrder).
 */
public class OrderDelInfo implements Parcelable {
    public String url;
    public String postData;

    public OrderDelInfo() {
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them; changing one side without
     * the other swaps url and postData.
     */
    protected OrderDelInfo(Parcel in) {
        url = in.readString();
        postData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(postData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The factory a Parcel uses to rebuild one OrderDelInfo or an array of them.
     */
    public static final Creator<OrderDelInfo> CREATOR = new Creator<OrderDelInfo>() {
        @Override
        public OrderDelInfo createFromParcel(Parcel source) {
            return new OrderDelInfo(source);
        }

        @Override
        public OrderDelInfo[] newArray(int size) {
            return new OrderDelInfo[size];
        }
    };
}
