/*
 * Holds three picture paths for a category and moves them through a Parcel as three strings in a
 * fixed order: background, small_img, big_img.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pictures of a category: page background, card image and full-size image.
 */
public class SpeedyImageBlock implements Parcelable {

    public String background;
    public String small_img;
    public String big_img;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(background);
        dest.writeString(small_img);
        dest.writeString(big_img);
    }

    public SpeedyImageBlock() {
    }

    /**
     * The reads follow the write order exactly; since all three fields are strings, a swap would
     * not fail but would quietly put one picture in another's field.
     */
    protected SpeedyImageBlock(Parcel in) {
        background = in.readString();
        small_img = in.readString();
        big_img = in.readString();
    }

    public static final Creator<SpeedyImageBlock> CREATOR = new Creator<SpeedyImageBlock>() {
        @Override
        public SpeedyImageBlock createFromParcel(Parcel source) {
            return new SpeedyImageBlock(source);
        }

        @Override
        public SpeedyImageBlock[] newArray(int size) {
            return new SpeedyImageBlock[size];
        }
    };
}
