/*
 * Holds profile fields as public members and moves them between components as a Parcelable.
 * writeToParcel writes the identity and flag fields first, then the five nested Parcelables, then
 * the location, age and body fields. The Parcel constructor reads them back in exactly that order
 * and gives each nested type its own class loader.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user's profile as the server sends it (auth/index, sync/index), and the
 * profile of a chat partner.
 */
public class UserInfo implements Parcelable {

    /**
     * uid is written with writeLong and read with readLong; changing its type means changing both
     * sides together.
     */
    public long uid;
    public int sex;
    public String nickname;
    public String face_url;
    public String agora_token;  // video call token
    public int is_coach;  // 1 = servicer
    public int is_star;  // 1 = star servicer
    public int is_vip;  // 1 = VIP
    public int is_vip_assistant;  // 1 = this user is a VIP assistant
    /**
     * exp_level and coach_level share the UserLevel type but take separate parcel slots, so they
     * are read back in the order they were written.
     */
    public UserLevel exp_level;
    public UserLevel coach_level;
    public CoachStar coach_star;
    public Privilege privilege;
    public VipAssistantInfo vip_assistant_info;
    public String country;
    public String location_prov;
    public String location_city;
    public String service_city;
    /**
     * age arrives as its own field alongside birthday, and nothing here derives one from the
     * other.
     */
    public int age;
    public String birthday;  // yyyy-MM-dd
    public int height;  // cm
    public int weight;  // kg
    public String service_declar;  // service statement

    public UserInfo() {
    }

    /** Same order as UserInfo(Parcel). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeInt(this.sex);
        dest.writeString(this.nickname);
        dest.writeString(this.face_url);
        dest.writeString(this.agora_token);
        dest.writeInt(this.is_coach);
        dest.writeInt(this.is_star);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.is_vip_assistant);
        dest.writeParcelable(this.exp_level, flags);
        dest.writeParcelable(this.coach_level, flags);
        dest.writeParcelable(this.coach_star, flags);
        dest.writeParcelable(this.privilege, flags);
        dest.writeParcelable(this.vip_assistant_info, flags);
        dest.writeString(this.country);
        dest.writeString(this.location_prov);
        dest.writeString(this.location_city);
        dest.writeString(this.service_city);
        dest.writeInt(this.age);
        dest.writeString(this.birthday);
        dest.writeInt(this.height);
        dest.writeInt(this.weight);
        dest.writeString(this.service_declar);
    }

    /**
     * Each read must match writeToParcel position for position; inserting or removing a field on
     * only one side shifts every value after it.
     */
    protected UserInfo(Parcel in) {
        this.uid = in.readLong();
        this.sex = in.readInt();
        this.nickname = in.readString();
        this.face_url = in.readString();
        this.agora_token = in.readString();
        this.is_coach = in.readInt();
        this.is_star = in.readInt();
        this.is_vip = in.readInt();
        this.is_vip_assistant = in.readInt();
        // Each nested value is read with the class loader of its declared type; a null written by
        // writeParcelable comes back as null.
        this.exp_level = in.readParcelable(UserLevel.class.getClassLoader());
        this.coach_level = in.readParcelable(UserLevel.class.getClassLoader());
        this.coach_star = in.readParcelable(CoachStar.class.getClassLoader());
        this.privilege = in.readParcelable(Privilege.class.getClassLoader());
        this.vip_assistant_info = in.readParcelable(VipAssistantInfo.class.getClassLoader());
        this.country = in.readString();
        this.location_prov = in.readString();
        this.location_city = in.readString();
        this.service_city = in.readString();
        this.age = in.readInt();
        this.birthday = in.readString();
        this.height = in.readInt();
        this.weight = in.readInt();
        this.service_declar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Bundle use this to rebuild a UserInfo through the Parcel constructor; newArray
     * serves reads of typed arrays.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
