/*
 * Carries one list entry (uid, avatar URL, nickname, status and login time text) that can be
 * passed through a Parcel. writeToParcel and the Parcel constructor use the same six-field order,
 * so a field added to one must go at the same position in the other.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rocket implements Parcelable {

    public String coach_uid;
    public String face_url;
    public String nickname;
    public int status;
    public String login_time;
    public String login_str;

    public Rocket() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coach_uid);
        dest.writeString(this.face_url);
        dest.writeString(this.nickname);
        dest.writeInt(this.status);
        dest.writeString(this.login_time);
        dest.writeString(this.login_str);
    }

    /**
     * A Parcel stores values without names, so reading out of order would give fields each other's
     * values.
     */
    protected Rocket(Parcel in) {
        this.coach_uid = in.readString();
        this.face_url = in.readString();
        this.nickname = in.readString();
        this.status = in.readInt();
        this.login_time = in.readString();
        this.login_str = in.readString();
    }

    public static final Parcelable.Creator<Rocket> CREATOR = new Parcelable.Creator<Rocket>() {
        @Override
        public Rocket createFromParcel(Parcel source) {
            return new Rocket(source);
        }

        @Override
        public Rocket[] newArray(int size) {
            return new Rocket[size];
        }
    };
}
