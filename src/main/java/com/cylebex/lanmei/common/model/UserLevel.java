package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A level badge of the user (experience, servicer or member level).
 */
public class UserLevel implements Parcelable {

    public String url;  // page explaining the level
    public String icon;  // badge image
    public int level;

    public UserLevel() {
    }

    /** Same order as UserLevel(Parcel). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.icon);
        dest.writeInt(this.level);
    }

    protected UserLevel(Parcel in) {
        this.url = in.readString();
        this.icon = in.readString();
        this.level = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLevel> CREATOR = new Creator<UserLevel>() {
        @Override
        public UserLevel createFromParcel(Parcel source) {
            return new UserLevel(source);
        }

        @Override
        public UserLevel[] newArray(int size) {
            return new UserLevel[size];
        }
    };
}
