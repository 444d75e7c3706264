/*
 * Describes one liked post with its image size, owner and like count, and turns that count into a
 * short label for display. All eight fields are copied to and from a Parcel in one fixed order.
 */
package com.cylebex.lanmei.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LikeFlowerInfo implements Parcelable {

    public String img_url;
    public int width;
    public int height;
    public long uid;
    public int is_coach;
    public String feed_id;
    public String face_url;
    public int like_num;


    /**
     * Counts under 1000, zero and negatives included, print whole, so 999 gives x999. From 1000 to
     * 9999 one decimal is kept, so 2345 gives x2.3k. From 10000 up, integer division drops the
     * rest, so 12345 gives x12k.
     */
    public String getFlowerCountStr() {
        String flowerCountStr = "x" + like_num;
        try {
            if (like_num >= 10000) {
                flowerCountStr = "x" + like_num / 1000 + "k";
            } else if (like_num >= 1000) {
                // String.format uses the default locale, so the decimal mark may be a comma; if
                // formatting throws, the plain count set above is returned.
                flowerCountStr = "x" + String.format("%.1f", Double.valueOf(like_num / 1000.0)) + "k";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flowerCountStr;
    }


    public static final Creator<LikeFlowerInfo> CREATOR = new Creator<LikeFlowerInfo>() {
        @Override
        public LikeFlowerInfo createFromParcel(Parcel in) {
            return new LikeFlowerInfo(in);
        }

        @Override
        public LikeFlowerInfo[] newArray(int size) {
            return new LikeFlowerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img_url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.uid);
        dest.writeInt(this.is_coach);
        dest.writeString(this.feed_id);
        dest.writeString(this.face_url);
        dest.writeInt(this.like_num);
    }

    public LikeFlowerInfo() {
    }

    protected LikeFlowerInfo(Parcel in) {
        this.img_url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.uid = in.readLong();
        this.is_coach = in.readInt();
        this.feed_id = in.readString();
        this.face_url = in.readString();
        this.like_num = in.readInt();
    }
}
