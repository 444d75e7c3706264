/*
 * Parcelable response model for an order confirmation: a show_pay flag, the order detail and the
 * list of users on the order. Fields are written and read back in the same sequence after the
 * BaseInfo part, as the Parcel format requires.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

public class VerifyInfo extends BaseInfo implements Parcelable {
    public int show_pay;
    public OrderDetailInfo order_detail;
    public ArrayList<OrderDetailUser> user_list;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.show_pay);
        dest.writeParcelable(this.order_detail, flags);
        dest.writeTypedList(this.user_list);
    }

    public VerifyInfo() {
    }

    protected VerifyInfo(Parcel in) {
        super(in);
        this.show_pay = in.readInt();
        this.order_detail = in.readParcelable(OrderDetailInfo.class.getClassLoader());
        // Uses OrderDetailUser.CREATOR, so the elements must be written with writeTypedList as in
        // writeToParcel; a null list is restored as null.
        this.user_list = in.createTypedArrayList(OrderDetailUser.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerifyInfo> CREATOR = new Creator<VerifyInfo>() {
        @Override
        public VerifyInfo createFromParcel(Parcel source) {
            return new VerifyInfo(source);
        }

        @Override
        public VerifyInfo[] newArray(int size) {
            return new VerifyInfo[size];
        }
    };
}
