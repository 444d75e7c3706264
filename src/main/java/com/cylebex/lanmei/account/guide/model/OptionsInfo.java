/*
 * One selectable answer: its text and whether it is checked, parcelled as a string followed by a
 * byte.
 */
package com.cylebex.lanmei.account.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionsInfo implements Parcelable {
    /**
     * question : 身材苗条
     * check : true
     */

    public String question;
    public boolean check;

    public OptionsInfo(String question, boolean check) {
        this.question = question;
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question);
        // The flag goes out as byte 1 for true and 0 for false.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected OptionsInfo(Parcel in) {
        this.question = in.readString();
        // Any non-zero byte reads back as true, matching the 1 written for a checked option.
        this.check = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OptionsInfo> CREATOR = new Parcelable.Creator<OptionsInfo>() {
        @Override
        public OptionsInfo createFromParcel(Parcel source) {
            return new OptionsInfo(source);
        }

        @Override
        public OptionsInfo[] newArray(int size) {
            return new OptionsInfo[size];
        }
    };
}
