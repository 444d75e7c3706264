/*
 * Holds a single text value that can be passed between components in a Parcel.
 */
package com.cylebex.lanmei.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgMaskLayer implements Parcelable{
    public String text;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only this string, and a null text reads back as null.
        dest.writeString(this.text);
    }

    public MsgMaskLayer() {
    }

    protected MsgMaskLayer(Parcel in) {
        this.text = in.readString();
    }

    /**
     * Rebuilds instances through the protected parcel constructor.
     */
    public static final Parcelable.Creator<MsgMaskLayer> CREATOR = new Parcelable.Creator<MsgMaskLayer>() {
        @Override
        public MsgMaskLayer createFromParcel(Parcel source) {
            return new MsgMaskLayer(source);
        }

        @Override
        public MsgMaskLayer[] newArray(int size) {
            return new MsgMaskLayer[size];
        }
    };

}
