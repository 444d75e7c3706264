/*
 * Carries an uploaded image's server path and three picture URLs between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same four strings in the same
 * order, and CREATOR rebuilds each instance through that constructor.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An uploaded image: the server path to send back (img_path) and its URLs.
 */
public class UpImgInfo implements Parcelable {

    public String img_path;
    public String small_img_url;
    public String big_img_url;
    public String card_img_url;

    public UpImgInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor; reordering either
        // side silently swaps the fields.
        dest.writeString(img_path);
        dest.writeString(small_img_url);
        dest.writeString(big_img_url);
        dest.writeString(card_img_url);
    }

    protected UpImgInfo(Parcel in) {
        img_path = in.readString();
        small_img_url = in.readString();
        big_img_url = in.readString();
        card_img_url = in.readString();
    }

    public static final Creator<UpImgInfo> CREATOR = new Creator<UpImgInfo>() {
        @Override
        public UpImgInfo createFromParcel(Parcel source) {
            return new UpImgInfo(source);
        }

        @Override
        public UpImgInfo[] newArray(int size) {
            return new UpImgInfo[size];
        }
    };
}
