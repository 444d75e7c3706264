/*
 * Parcelable holder of the other party's face, nickname, sex and age, all kept as strings.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The other party of an order being extended (OrderLongerInfo.userInfo).
 */
public class User implements Parcelable {
    public String face;
    public String nickname;
    public String sex;
    public String age;

    public User() {
    }

    /**
     * Reads face, nickname, sex and age in exactly the order writeToParcel writes them, so both
     * sides must change together.
     */
    protected User(Parcel in) {
        face = in.readString();
        nickname = in.readString();
        sex = in.readString();
        age = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(face);
        dest.writeString(nickname);
        dest.writeString(sex);
        dest.writeString(age);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The factory a Parcel uses to rebuild a User or an array of them.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
