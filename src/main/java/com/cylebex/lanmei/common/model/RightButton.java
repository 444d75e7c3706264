/*
 * Parcelable holding only a button label, which is the single value written to and read from the
 * Parcel.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RightButton implements Parcelable {
    public String text;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    public RightButton() {
    }

    protected RightButton(Parcel in) {
        // A null label is written as null and is read back as null by the String methods of
        // Parcel.
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RightButton> CREATOR = new Parcelable.Creator<RightButton>() {
        @Override
        public RightButton createFromParcel(Parcel source) {
            return new RightButton(source);
        }

        @Override
        public RightButton[] newArray(int size) {
            return new RightButton[size];
        }
    };
}
