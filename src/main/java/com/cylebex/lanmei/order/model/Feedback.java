package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Feedback block of a comment reply (UserComment); none of its fields is read, so it carries none.
 */
public class Feedback implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel source) {
            return new Feedback();
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };
}
