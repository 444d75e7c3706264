/*
 * Parcelable list item bundling the users of an order with the show_pay flag, built by
 * VerifyRequest from a VerifyInfo response so both can sit in one IModel list. It has no
 * superclass state, so the parcel holds just the typed list followed by the int, in that order.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;

import java.util.ArrayList;

public class VerifyUsers implements IModel, Parcelable {
    public ArrayList<OrderDetailUser> user_list;
    public int show_pay;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.user_list);
        dest.writeInt(this.show_pay);
    }

    public VerifyUsers() {
    }

    protected VerifyUsers(Parcel in) {
        this.user_list = in.createTypedArrayList(OrderDetailUser.CREATOR);
        this.show_pay = in.readInt();
    }

    public static final Creator<VerifyUsers> CREATOR = new Creator<VerifyUsers>() {
        @Override
        public VerifyUsers createFromParcel(Parcel source) {
            return new VerifyUsers(source);
        }

        @Override
        public VerifyUsers[] newArray(int size) {
            return new VerifyUsers[size];
        }
    };
}
