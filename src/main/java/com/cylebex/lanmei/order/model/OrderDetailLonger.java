/*
 * Carries three plain strings and implements IModel, so OrderDetailRequest can place it directly
 * in the detail cell list.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;

/**
 * 续时数据
 */

public class OrderDetailLonger implements IModel,Parcelable{
    public String time;
    public String price;
    public String category_name;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.price);
        dest.writeString(this.category_name);
    }

    public OrderDetailLonger() {
    }

    /**
     * Reads time, price and category_name in the order writeToParcel wrote them; a null string
     * reads back as null.
     */
    protected OrderDetailLonger(Parcel in) {
        this.time = in.readString();
        this.price = in.readString();
        this.category_name = in.readString();
    }

    public static final Parcelable.Creator<OrderDetailLonger> CREATOR = new Parcelable.Creator<OrderDetailLonger>() {
        @Override
        public OrderDetailLonger createFromParcel(Parcel source) {
            return new OrderDetailLonger(source);
        }

        @Override
        public OrderDetailLonger[] newArray(int size) {
            return new OrderDetailLonger[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
