/*
 * A gift record of three strings and two ints, parceled in a fixed order that the protected
 * constructor mirrors. Its CREATOR is what InitConfig and MainInfo pass to createTypedArrayList to
 * rebuild their gift_package lists.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftConfig implements Parcelable {

    public String gift_name_en;
    public String url;
    public String md5;

    public int state;
    public int img_num;

    public GiftConfig() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gift_name_en);
        dest.writeString(this.url);
        dest.writeString(this.md5);
        // img_num is written before state, the reverse of the declaration order; the constructor
        // reads in this same order, and since both are ints a swap on one side would silently
        // exchange their values.
        dest.writeInt(this.img_num);
        dest.writeInt(this.state);
    }

    protected GiftConfig(Parcel in) {
        this.gift_name_en = in.readString();
        this.url = in.readString();
        this.md5 = in.readString();
        this.img_num = in.readInt();
        this.state = in.readInt();
    }

    public static final Creator<GiftConfig> CREATOR = new Creator<GiftConfig>() {
        @Override
        public GiftConfig createFromParcel(Parcel source) {
            return new GiftConfig(source);
        }

        @Override
        public GiftConfig[] newArray(int size) {
            return new GiftConfig[size];
        }
    };
}
