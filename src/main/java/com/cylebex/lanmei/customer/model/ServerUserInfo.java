/*
 * Describes one service provider as a list item: profile data, price, lock, blur and disable
 * flags, optional voice skill data and a selection state. Data binding observes only the check
 * flag, through isCheck and setCheck. @SerializedName maps callback_data for Gson, and the other
 * fields keep their own names. The object is Parcelable, and writeToParcel and the Parcel
 * constructor share one fixed field order.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.cylebex.lanmei.servicer.model.SkillCallbackData;

import java.util.ArrayList;

public class ServerUserInfo extends BaseObservable implements Parcelable {

    public int is_disable;//是否已经下架 0是没
    public int speedy_id;//唯一id值
    public int coach_uid;//用户uid
    public int category_type;//科目ID
    public String face;//头像
    public String nickname;//用户的昵称
    public int sex;//用户的性别 2 女
    public String age;//用户的年龄
    public String distance;//用户的距离
    public String person_info;//个人描述
    public String grab_time;//抢单截止时间
    public int price;//预约价格
    /**
     * ServerUserCellModel treats 1 as vague or blurred and any other value as not.
     */
    public int is_vague;
    public String vague_tips;//模糊的时候提示
    public ArrayList<String> tag;

    /**
     * Selection state; change it through setCheck so bound views refresh, since writing the field
     * directly sends no notification.
     */
    public boolean check;
    public boolean showCheck;//是否显示选中按钮

    public int skill_type;// type=1 普通技能  type==2 语音技能
    public String voice_url;
    public String voice_length;
    @SerializedName("callback_data")
    public SkillCallbackData callback_data;

    /**
     * Written last in the parcel, after callback_data; ServerUserCellModel treats 1 as locked.
     */
    public int is_lock;


    public int is_privilege;
    public String privilege_icon;
    /**
     * Kept as a string, not an int; ServerUserCellModel treats only "1" as starred.
     */
    public String is_star;// 1 0

    public ServerUserInfo() {
    }

    @Bindable
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        // The int is a generated data-binding id; the call makes bound views re-read their values.
        notifyPropertyChanged(7);
    }

    @Override
    public String toString() {
        // Leaves out showCheck, skill_type, the voice fields, callback_data, is_lock and is_star,
        // so log output does not show them.
        return "ServerUserInfo{" +
                "is_disable=" + is_disable +
                ", speedy_id=" + speedy_id +
                ", coach_uid=" + coach_uid +
                ", category_type='" + category_type + '\'' +
                ", face='" + face + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", age='" + age + '\'' +
                ", distance='" + distance + '\'' +
                ", person_info='" + person_info + '\'' +
                ", grab_time='" + grab_time + '\'' +
                ", price=" + price +
                ", is_vague=" + is_vague +
                ", vague_tips='" + vague_tips + '\'' +
                ", tag=" + tag +
                ", check=" + check +
                ", is_privilege=" + is_privilege +
                ", privilege_icon='" + privilege_icon + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly; unlike toString, every field is
        // written, including showCheck and the voice data.
        dest.writeInt(this.is_disable);
        dest.writeInt(this.speedy_id);
        dest.writeInt(this.coach_uid);
        dest.writeInt(this.category_type);
        dest.writeString(this.face);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.distance);
        dest.writeString(this.person_info);
        dest.writeString(this.grab_time);
        dest.writeInt(this.price);
        dest.writeInt(this.is_vague);
        dest.writeString(this.vague_tips);
        // writeStringList and createStringArrayList pair up, so a null tag list is restored as
        // null.
        dest.writeStringList(this.tag);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_privilege);
        dest.writeString(this.privilege_icon);
        dest.writeString(this.is_star);
        dest.writeByte(this.showCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.skill_type);
        dest.writeString(voice_url);
        dest.writeString(voice_length);
        // May be null; it is read back with SkillCallbackData's class loader.
        dest.writeParcelable(callback_data, flags);
        dest.writeInt(is_lock);
    }

    /**
     * Reads fields in the exact order they were written; one out-of-place read shifts every later
     * value.
     */
    protected ServerUserInfo(Parcel in) {
        this.is_disable = in.readInt();
        this.speedy_id = in.readInt();
        this.coach_uid = in.readInt();
        this.category_type = in.readInt();
        this.face = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.age = in.readString();
        this.distance = in.readString();
        this.person_info = in.readString();
        this.grab_time = in.readString();
        this.price = in.readInt();
        this.is_vague = in.readInt();
        this.vague_tips = in.readString();
        this.tag = in.createStringArrayList();
        this.check = in.readByte() != 0;
        this.is_privilege = in.readInt();
        this.privilege_icon = in.readString();
        this.is_star = in.readString();
        this.showCheck = in.readByte() != 0;
        this.skill_type = in.readInt();
        this.voice_url = in.readString();
        this.voice_length = in.readString();
        this.callback_data = in.readParcelable(SkillCallbackData.class.getClassLoader());
        this.is_lock = in.readInt();
    }

    public static final Parcelable.Creator<ServerUserInfo> CREATOR = new Parcelable.Creator<ServerUserInfo>() {
        @Override
        public ServerUserInfo createFromParcel(Parcel source) {
            return new ServerUserInfo(source);
        }

        @Override
        public ServerUserInfo[] newArray(int size) {
            return new ServerUserInfo[size];
        }
    };
}
