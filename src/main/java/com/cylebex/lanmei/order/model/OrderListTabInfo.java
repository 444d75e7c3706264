/*
 * Holds one order-list tab's title, postData, type and current values and moves them through a
 * Parcel after the BaseInfo fields.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class OrderListTabInfo extends BaseInfo implements Parcelable {

    public String title;

    public String postData;

    public int type;

    public int current;

    public OrderListTabInfo() {

    }

    /**
     * The base-class data goes first, and the four fields follow in the exact order the Parcel
     * constructor reads them back; changing one side alone misaligns every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.postData);
        dest.writeInt(this.type);
        dest.writeInt(this.current);
    }

    protected OrderListTabInfo(Parcel in) {
        super(in);
        this.title = in.readString();
        this.postData = in.readString();
        this.type = in.readInt();
        this.current = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderListTabInfo> CREATOR = new Creator<OrderListTabInfo>() {
        @Override
        public OrderListTabInfo createFromParcel(Parcel source) {
            return new OrderListTabInfo(source);
        }

        @Override
        public OrderListTabInfo[] newArray(int size) {
            return new OrderListTabInfo[size];
        }
    };
}
