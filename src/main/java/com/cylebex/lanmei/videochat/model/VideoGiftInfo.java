/*
 * Carries one gift between screens as a Parcelable: the protected constructor reads back, field by
 * field, what writeToParcel wrote, and CREATOR lets Android rebuild single instances and arrays
 * from a Parcel.
 */
package com.cylebex.lanmei.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift: name and price for the pickers, gift_animate_type (mapped to animateType by
 * LiveGiftDataManager) and, for frame animations, the zip (url, md5) of img_num frames named after
 * gift_name_en. gift_value and add_price are the texts of the "gift received" notice.
 */
public class VideoGiftInfo implements Parcelable {
    public int gift_id;
    public String gift_name;
    public String gift_name_en;
    public String gift_url;
    public String price;
    public int gift_animate_type;
    public String animateType;
    public int img_num;
    public String url;
    public String md5;
    public String gift_value;
    public String add_price;
    public int send_num;
    /**
     * Transient and left out of the parcel, so a copy read back from a Parcel always starts
     * unselected.
     */
    public transient boolean isSelect;

    public VideoGiftInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, four strings, int, string, int, four
     * strings, int. Adding or moving a field on one side only shifts every later value into the
     * wrong field.
     */
    protected VideoGiftInfo(Parcel in) {
        gift_id = in.readInt();
        gift_name = in.readString();
        gift_name_en = in.readString();
        gift_url = in.readString();
        price = in.readString();
        gift_animate_type = in.readInt();
        animateType = in.readString();
        img_num = in.readInt();
        url = in.readString();
        md5 = in.readString();
        gift_value = in.readString();
        add_price = in.readString();
        send_num = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gift_id);
        dest.writeString(gift_name);
        dest.writeString(gift_name_en);
        dest.writeString(gift_url);
        dest.writeString(price);
        dest.writeInt(gift_animate_type);
        dest.writeString(animateType);
        dest.writeInt(img_num);
        dest.writeString(url);
        dest.writeString(md5);
        dest.writeString(gift_value);
        dest.writeString(add_price);
        dest.writeInt(send_num);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Android's Parcelable contract needs this static field to recreate gifts and arrays of them.
     */
    public static final Creator<VideoGiftInfo> CREATOR = new Creator<VideoGiftInfo>() {
        @Override
        public VideoGiftInfo createFromParcel(Parcel source) {
            return new VideoGiftInfo(source);
        }

        @Override
        public VideoGiftInfo[] newArray(int size) {
            return new VideoGiftInfo[size];
        }
    };
}
