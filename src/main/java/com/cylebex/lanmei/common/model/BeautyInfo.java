/*
 * Carries beauty filter settings and a title/content pair as public fields that travel as a
 * Parcelable. The int and the three floats are written first and the two strings last, and the
 * Parcel constructor reads them back in that same order.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Beauty filter settings of a video call; also the title/content of a share prompt.
 */
public class BeautyInfo implements Parcelable {

    public int open_beauty;  // 1 = filter on
    /**
     * The three strengths are kept as the floats that were sent; this class puts no range on them.
     */
    public float lightening;
    public float smoothness;
    public float redness;
    public String title;
    public String content;

    public BeautyInfo() {
    }

    /** Same order as BeautyInfo(Parcel). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.open_beauty);
        dest.writeFloat(this.lightening);
        dest.writeFloat(this.smoothness);
        dest.writeFloat(this.redness);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    /**
     * Reads must mirror the writes one for one; reading a float where a string was written would
     * corrupt every later field.
     */
    protected BeautyInfo(Parcel in) {
        this.open_beauty = in.readInt();
        this.lightening = in.readFloat();
        this.smoothness = in.readFloat();
        this.redness = in.readFloat();
        this.title = in.readString();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BeautyInfo> CREATOR = new Creator<BeautyInfo>() {
        @Override
        public BeautyInfo createFromParcel(Parcel source) {
            return new BeautyInfo(source);
        }

        @Override
        public BeautyInfo[] newArray(int size) {
            return new BeautyInfo[size];
        }
    };
}
