/*
 * Holds the user side of an order detail and parcels it without any base class state.
 * writeToParcel and the Parcel constructor keep the same sequence, ending with vip_info even
 * though it is declared first.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.common.model.VipInfo;

public class OrderDetailUser implements IModel, Parcelable {

    /**
     * Nested Parcelable, written last and read with the VipInfo class loader; a null value reads
     * back as null.
     */
    public VipInfo vip_info;
    public String nickname;
    public int sex;
    public int is_self;
    public String level_icon;
    public String face;
    public String age;
    public String uid;
    public int show_location;
    public String order_no;
    public String location;
    public String coach_uid;
    public int show_phone;
    public int show_chat;
    public String lbs_before;

    /**
     * Leaves strings and vip_info null and ints 0 until the fields are set directly.
     */
    public OrderDetailUser() {
    }

    /**
     * Values must be written in exactly the order the Parcel constructor reads them; inserting a
     * field in only one method misaligns every later value, for example an int read where
     * location's string was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.is_self);
        dest.writeString(this.level_icon);
        dest.writeString(this.face);
        dest.writeString(this.age);
        dest.writeString(this.uid);
        dest.writeInt(this.show_location);
        dest.writeString(this.order_no);
        dest.writeString(this.location);
        dest.writeString(this.coach_uid);
        dest.writeInt(this.show_phone);
        dest.writeInt(this.show_chat);
        dest.writeString(this.lbs_before);
        dest.writeParcelable(this.vip_info, flags);
    }

    /**
     * Rebuilds the user from writeToParcel's output, consuming one value per statement, so the
     * statement order defines the format.
     */
    protected OrderDetailUser(Parcel in) {
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.is_self = in.readInt();
        this.level_icon = in.readString();
        this.face = in.readString();
        this.age = in.readString();
        this.uid = in.readString();
        this.show_location = in.readInt();
        this.order_no = in.readString();
        this.location = in.readString();
        this.coach_uid = in.readString();
        this.show_phone = in.readInt();
        this.show_chat = in.readInt();
        this.lbs_before = in.readString();
        this.vip_info = in.readParcelable(VipInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderDetailUser> CREATOR = new Parcelable.Creator<OrderDetailUser>() {
        @Override
        public OrderDetailUser createFromParcel(Parcel source) {
            return new OrderDetailUser(source);
        }

        @Override
        public OrderDetailUser[] newArray(int size) {
            return new OrderDetailUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
