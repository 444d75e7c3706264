/*
 * A Parcelable and IModel record of one coach user, used as the element type of the lists in
 * CoachUserBlock and HotItemBlock. writeToParcel writes all fourteen fields in declaration order.
 * The Parcel constructor, which CREATOR calls, reads them back in that same order.
 */
package com.cylebex.lanmei.home.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;

public class CoachUserInfo implements Parcelable, IModel {
    public String coach_uid;
    public int sex;
    public String nickname;
    public int is_star;
    public int status;
    public int age;
    public String rocket_tag;
    public String face_url;
    public String info_str;
    public String postion_str;
    public String city_name;
    public String service_declar;
    public String intro;
    public String index_pic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved, so any field added, removed or moved here has to
        // change the same way in the Parcel constructor. A mismatch shifts every later read.
        dest.writeString(this.coach_uid);
        dest.writeInt(this.sex);
        dest.writeString(this.nickname);
        dest.writeInt(this.is_star);
        dest.writeInt(this.status);
        dest.writeInt(this.age);
        dest.writeString(this.rocket_tag);
        dest.writeString(this.face_url);
        dest.writeString(this.info_str);
        dest.writeString(this.postion_str);
        dest.writeString(this.city_name);
        dest.writeString(this.service_declar);
        dest.writeString(this.intro);
        dest.writeString(this.index_pic);
    }

    /**
     * The no-arg constructor leaves strings null and ints 0 until the public fields are set
     * directly.
     */
    public CoachUserInfo() {
    }

    protected CoachUserInfo(Parcel in) {
        // A null string written by writeString comes back as null here.
        this.coach_uid = in.readString();
        this.sex = in.readInt();
        this.nickname = in.readString();
        this.is_star = in.readInt();
        this.status = in.readInt();
        this.age = in.readInt();
        this.rocket_tag = in.readString();
        this.face_url = in.readString();
        this.info_str = in.readString();
        this.postion_str = in.readString();
        this.city_name = in.readString();
        this.service_declar = in.readString();
        this.intro = in.readString();
        this.index_pic = in.readString();
    }

    public static final Creator<CoachUserInfo> CREATOR = new Creator<CoachUserInfo>() {
        @Override
        public CoachUserInfo createFromParcel(Parcel source) {
            return new CoachUserInfo(source);
        }

        @Override
        public CoachUserInfo[] newArray(int size) {
            return new CoachUserInfo[size];
        }
    };
}
