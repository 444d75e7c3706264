/*
 * Holds an AMapConfig, two strings and an int flag on top of the BaseInfo fields, and round-trips
 * them through an Android Parcel. writeToParcel and the protected Parcel constructor must visit
 * the fields in the same order, starting with the BaseInfo part.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class GaodeMapKey extends BaseInfo implements Parcelable {

    public int reg_share;
    public String get_code_str;
    public String get_code_url;
    public AMapConfig amap_config;

    public GaodeMapKey() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first because the constructor below passes the same Parcel to
        // super(in) before reading amap_config; reversing either side would misalign every later
        // read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.amap_config, flags);
        dest.writeString(this.get_code_str);
        dest.writeString(this.get_code_url);
        dest.writeInt(this.reg_share);
    }

    protected GaodeMapKey(Parcel in) {
        super(in);
        // The AMapConfig class loader lets readParcelable resolve the class name that
        // writeParcelable stored; a null amap_config written above reads back as null.
        this.amap_config = in.readParcelable(AMapConfig.class.getClassLoader());
        this.get_code_str = in.readString();
        this.get_code_url = in.readString();
        this.reg_share = in.readInt();
    }

    public static final Parcelable.Creator<GaodeMapKey> CREATOR = new Parcelable.Creator<GaodeMapKey>() {
        @Override
        public GaodeMapKey createFromParcel(Parcel source) {
            return new GaodeMapKey(source);
        }

        @Override
        public GaodeMapKey[] newArray(int size) {
            return new GaodeMapKey[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
