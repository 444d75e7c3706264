/*
 * Holds a cover's media data and moves it between Android components as a Parcel. writeToParcel
 * writes type, the two image paths, the photo list and the video in one order. The Parcel
 * constructor must read them back in exactly that order.
 */
package com.cylebex.lanmei.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.servicer.model.Photo;

import java.util.ArrayList;

/**
 * Cover of a curated order: background, card picture and either photos (type 1) or a video
 * (type 2).
 */
public class CommonImageInfo implements Parcelable {

    public int type;
    public String background_img_path;
    public String card_img_path;
    public ArrayList<Photo> photos;
    public String video;

    public CommonImageInfo() {
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(background_img_path);
        dest.writeString(card_img_path);
        dest.writeTypedList(photos);
        dest.writeString(video);
    }

    protected CommonImageInfo(Parcel in) {
        type = in.readInt();
        background_img_path = in.readString();
        card_img_path = in.readString();
        // Photos are rebuilt with Photo.CREATOR, so a null list written by writeTypedList reads
        // back as null, not as empty.
        photos = in.createTypedArrayList(Photo.CREATOR);
        video = in.readString();
    }

    public static final Creator<CommonImageInfo> CREATOR = new Creator<CommonImageInfo>() {
        @Override
        public CommonImageInfo createFromParcel(Parcel source) {
            return new CommonImageInfo(source);
        }

        @Override
        public CommonImageInfo[] newArray(int size) {
            return new CommonImageInfo[size];
        }
    };
}
