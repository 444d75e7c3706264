/*
 * Holds a category id and a video-call price as two ints and moves them through a Parcel; it has
 * no BaseInfo part, so only these two values are written.
 */
package com.cylebex.lanmei.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IMVideoChatInfo implements Parcelable {
    public int category_id;
    public int call_video_price;

    public static final Parcelable.Creator<IMVideoChatInfo> CREATOR = new Parcelable.Creator<IMVideoChatInfo>() {
        @Override
        public IMVideoChatInfo createFromParcel(Parcel source) {
            return new IMVideoChatInfo(source);
        }

        @Override
        public IMVideoChatInfo[] newArray(int size) {
            return new IMVideoChatInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category_id);
        dest.writeInt(this.call_video_price);
    }

    public IMVideoChatInfo() {
    }

    protected IMVideoChatInfo(Parcel in) {
        // Reads follow the write order exactly, category_id first and then call_video_price;
        // swapping them would silently exchange the values.
        this.category_id = in.readInt();
        this.call_video_price = in.readInt();
    }
}
