package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a comment reply (UserComment.comment_data); none of its fields is read, so it carries none.
 */
public class CommentData implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentData> CREATOR = new Creator<CommentData>() {
        @Override
        public CommentData createFromParcel(Parcel source) {
            return new CommentData();
        }

        @Override
        public CommentData[] newArray(int size) {
            return new CommentData[size];
        }
    };
}
