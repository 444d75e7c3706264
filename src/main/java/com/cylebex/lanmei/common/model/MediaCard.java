/*
 * Pairs an image URL with a location URL and parcels them as two strings, img_url first. The
 * constructor reads them back in that order; because both are strings, a swap on one side would go
 * unnoticed at runtime.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaCard implements Parcelable{

    public String img_url;
    public String location_url;

    public MediaCard() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img_url);
        dest.writeString(this.location_url);
    }

    protected MediaCard(Parcel in) {
        this.img_url = in.readString();
        this.location_url = in.readString();
    }

    public static final Creator<MediaCard> CREATOR = new Creator<MediaCard>() {
        @Override
        public MediaCard createFromParcel(Parcel source) {
            return new MediaCard(source);
        }

        @Override
        public MediaCard[] newArray(int size) {
            return new MediaCard[size];
        }
    };
}
