/*
 * A Parcelable and IModel holding two strings, main_img and go_gif. They are written in that
 * order, and the Parcel constructor used by CREATOR reads them back in the same order.
 */
package com.cylebex.lanmei.home.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;

public class JkyGoBlock implements IModel, Parcelable {

    public String main_img;
    public String go_gif;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null values survive the round trip, since writeString and readString carry null.
        dest.writeString(this.main_img);
        dest.writeString(this.go_gif);
    }

    public JkyGoBlock() {
    }

    protected JkyGoBlock(Parcel in) {
        this.main_img = in.readString();
        this.go_gif = in.readString();
    }

    public static final Creator<JkyGoBlock> CREATOR = new Creator<JkyGoBlock>() {
        @Override
        public JkyGoBlock createFromParcel(Parcel source) {
            return new JkyGoBlock(source);
        }

        @Override
        public JkyGoBlock[] newArray(int size) {
            return new JkyGoBlock[size];
        }
    };
}
