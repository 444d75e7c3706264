/*
 * Parcelable data for one swipe card: user profile fields, the picture URL and its size, and a
 * flag for the slide direction. CardViewHolder reads these fields to draw a card, and
 * UserCardBlock carries a list of them through a Parcel using CREATOR.
 */
package com.cylebex.lanmei.almz.harem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserCardInfo implements Parcelable {

    public long uid;
    public String nickname;
    public int sex;
    public int age;
    public String meet_pic;
    public String constellation;
    public String city;
    public int img_width;
    public int img_height;
    public int weight;
    public int height;
    public boolean isSlideLeft;

    /**
     * Sets only the picture, so numbers stay 0 and strings stay null, and CardViewHolder then
     * shows an empty nickname and an empty info line.
     */
    public UserCardInfo(String picUrl) {
        this.meet_pic = picUrl;
    }

    public UserCardInfo() {
    }

    /**
     * Builds a new list of ten cards from fixed picture URLs only, with no profile fields set.
     */
    public static List<UserCardInfo> initDatas() {
        List<UserCardInfo> userCardInfos = new ArrayList<>();
        userCardInfos.add(new UserCardInfo("https://ae01.alicdn.com/kf/U6de089ce45ff468a8f06c50e19ad7379N.jpg"));
        userCardInfos.add(new UserCardInfo("https://ae01.alicdn.com/kf/U5fac38377c6d434b94fd1bbab4e5e0efz.jpg"));
        userCardInfos.add(new UserCardInfo("https://ae01.alicdn.com/kf/U6cdabb09d259457291dee1102d5d7a22i.jpg"));
        userCardInfos.add(new UserCardInfo("https://ae01.alicdn.com/kf/Uc9880fdf1b624b479ecc60bd79e55f93m.jpg"));
        userCardInfos.add(new UserCardInfo("https://ae01.alicdn.com/kf/U430df684f8df4f4198035fda7c354adcd.jpg"));
        userCardInfos.add(new UserCardInfo("https://ae01.alicdn.com/kf/Ub041b3e51eaf41c4818e4b9a29efefa3p.jpg"));
        userCardInfos.add(new UserCardInfo("https://ae01.alicdn.com/kf/Ua5e3b85ad5584245b06b6fbb785df2cdS.jpg"));
        userCardInfos.add(new UserCardInfo("https://ae01.alicdn.com/kf/Ue04e4b9f59b44c27b3410fad59b79061s.jpg"));
        userCardInfos.add(new UserCardInfo("https://ae01.alicdn.com/kf/U670dc1dcea82437b857ddf32e402a262H.jpg"));
        userCardInfos.add(new UserCardInfo("https://ae01.alicdn.com/kf/U54ad761cf7404610a9f0f136f68aead3c.jpg"));
        return userCardInfos;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.meet_pic);
        dest.writeString(this.constellation);
        dest.writeString(this.city);
        dest.writeInt(this.img_height);
        dest.writeInt(this.img_width);
        dest.writeInt(this.weight);
        dest.writeInt(this.height);
        // The boolean is stored as one byte, 1 for true and 0 for false, and reading treats any
        // non-zero value as true.
        dest.writeByte(this.isSlideLeft ? (byte) 1 : (byte) 0);
    }

    protected UserCardInfo(Parcel in) {
        this.uid = in.readLong();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.meet_pic = in.readString();
        this.constellation = in.readString();
        this.city = in.readString();
        this.img_height = in.readInt();
        this.img_width = in.readInt();
        this.weight = in.readInt();
        this.height = in.readInt();
        this.isSlideLeft = in.readByte() != 0;
    }

    /**
     * UserCardBlock uses this to rebuild its typed list from a Parcel.
     */
    public static final Creator<UserCardInfo> CREATOR = new Creator<UserCardInfo>() {
        @Override
        public UserCardInfo createFromParcel(Parcel source) {
            return new UserCardInfo(source);
        }

        @Override
        public UserCardInfo[] newArray(int size) {
            return new UserCardInfo[size];
        }
    };
}
