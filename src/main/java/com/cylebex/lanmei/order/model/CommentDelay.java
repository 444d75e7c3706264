package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delay block of a comment reply (UserComment); none of its fields is read, so it carries none.
 */
public class CommentDelay implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentDelay> CREATOR = new Creator<CommentDelay>() {
        @Override
        public CommentDelay createFromParcel(Parcel source) {
            return new CommentDelay();
        }

        @Override
        public CommentDelay[] newArray(int size) {
            return new CommentDelay[size];
        }
    };
}
