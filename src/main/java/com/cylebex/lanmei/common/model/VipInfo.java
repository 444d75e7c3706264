/*
 * Parcelable VIP badge data: the constructor taking a Parcel reads the fields back in the exact
 * order writeToParcel wrote them: int, string, int.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * VIP badge data of a user.
 */
public class VipInfo implements Parcelable {

    public int is_vip;  // 1 = VIP
    public String vip_card_url;  // card image
    public int black_viplevel;  // black card level

    public VipInfo() {
    }

    /** Same order as VipInfo(Parcel). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_vip);
        dest.writeString(this.vip_card_url);
        dest.writeInt(this.black_viplevel);
    }

    /**
     * The order must match writeToParcel exactly; a swapped read would take the string slot as an
     * int and misplace every later field.
     */
    protected VipInfo(Parcel in) {
        this.is_vip = in.readInt();
        this.vip_card_url = in.readString();
        this.black_viplevel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel source) {
            return new VipInfo(source);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };
}
