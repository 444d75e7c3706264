/*
 * Stores one user's profile, covering identity, age and sex, places, coach and VIP flags and
 * level, face image, several level and star objects and a list of VIP entries. It is parcelable
 * with no superclass state. `writeToParcel` and the `Parcel` constructor walk the fields in the
 * same order, so a field added to one must be added at the same position in the other. Nested
 * objects delegate to their own parcel code through class loaders or `CREATOR`.
 */
package com.cylebex.lanmei.me.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.common.model.CoachStar;
import com.cylebex.lanmei.common.model.UserLevel;
import com.cylebex.lanmei.common.model.VipInfo;

import java.util.ArrayList;

public class UserInfo2 implements Parcelable {

    public long uid;
    public int sex;
    public int age;
    public String nickname;
    public String location_city;

    public String now_place;
    public int is_coach;
    public int is_vip;
    public int vip_level;

    public String face_url;
    public UserLevel exp_level;
    public UserLevel coach_level;
    public UserLevel member_center;
    public CoachStar coach_star;
    public ArrayList<VipInfo> vip_info;

    public UserInfo2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.nickname);
        dest.writeString(this.location_city);
        dest.writeString(this.now_place);
        dest.writeInt(this.is_coach);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.vip_level);
        dest.writeString(this.face_url);
        // `exp_level`, `coach_level` and `member_center` are all `UserLevel`, so only their
        // position in the parcel tells them apart on read.
        dest.writeParcelable(this.exp_level, flags);
        dest.writeParcelable(this.coach_level, flags);
        dest.writeParcelable(this.member_center, flags);
        dest.writeParcelable(this.coach_star, flags);
        // A null `vip_info` is written as length -1 and comes back as null, not as an empty list.
        dest.writeTypedList(this.vip_info);
    }

    protected UserInfo2(Parcel in) {
        this.uid = in.readLong();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.nickname = in.readString();
        this.location_city = in.readString();
        this.now_place = in.readString();
        this.is_coach = in.readInt();
        this.is_vip = in.readInt();
        this.vip_level = in.readInt();
        this.face_url = in.readString();
        // The three `UserLevel` reads use the same loader, and their order must stay `exp_level`,
        // `coach_level`, `member_center` to match the write side.
        this.exp_level = in.readParcelable(UserLevel.class.getClassLoader());
        this.coach_level = in.readParcelable(UserLevel.class.getClassLoader());
        this.member_center = in.readParcelable(UserLevel.class.getClassLoader());
        this.coach_star = in.readParcelable(CoachStar.class.getClassLoader());
        this.vip_info = in.createTypedArrayList(VipInfo.CREATOR);
    }

    public static final Parcelable.Creator<UserInfo2> CREATOR = new Parcelable.Creator<UserInfo2>() {
        @Override
        public UserInfo2 createFromParcel(Parcel source) {
            return new UserInfo2(source);
        }

        @Override
        public UserInfo2[] newArray(int size) {
            return new UserInfo2[size];
        }
    };
}
