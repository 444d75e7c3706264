/*
 * Describes one user returned by a search: identity, age, province and city, an is_coach flag and
 * an optional WishButton. It implements IModel so it can be used where that library type is
 * expected. writeToParcel and the Parcel constructor share a nine-field order.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.servicer.wish.model.WishButton;

public class ServiceSearchItem implements Parcelable, IModel {
    public int uid;//uid
    public String face;//头像
    public String nickname;//名字
    public int sex;//性别
    /**
     * Unlike age in ServerUserInfo, age here is an int and is parcelled with writeInt.
     */
    public int age;//年龄
    public String user_prov;//省份
    public String user_city;//城市
    public int is_coach;// 1 是陪练
    public WishButton wish_btn;

    public ServiceSearchItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        dest.writeString(this.face);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.user_prov);
        dest.writeString(this.user_city);
        dest.writeInt(this.is_coach);
        // wish_btn may be null; writeParcelable records the null, and readParcelable, given
        // WishButton's class loader, returns null for it.
        dest.writeParcelable(this.wish_btn, flags);
    }

    protected ServiceSearchItem(Parcel in) {
        this.uid = in.readInt();
        this.face = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.user_prov = in.readString();
        this.user_city = in.readString();
        this.is_coach = in.readInt();
        this.wish_btn = in.readParcelable(WishButton.class.getClassLoader());
    }

    public static final Parcelable.Creator<ServiceSearchItem> CREATOR = new Parcelable.Creator<ServiceSearchItem>() {
        @Override
        public ServiceSearchItem createFromParcel(Parcel source) {
            return new ServiceSearchItem(source);
        }

        @Override
        public ServiceSearchItem[] newArray(int size) {
            return new ServiceSearchItem[size];
        }
    };
}
