/*
 * Describes one settings entry: its type, title, id, description text and action string. It
 * parcels these five fields in declaration order. The fragment reads `type` and `action` to decide
 * what a tap does. `SettingRequest` and the fragment match `id` against "cache" and rewrite `des`.
 */
package com.cylebex.lanmei.me.setting.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingInfo implements Parcelable {

    public int type;
    public String title;
    public String id;
    public String des;
    public String action;

    public SettingInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, and the `Parcel` constructor reads them back in
        // the same order.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.des);
        dest.writeString(this.action);
    }

    protected SettingInfo(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.id = in.readString();
        this.des = in.readString();
        this.action = in.readString();
    }

    public static final Creator<SettingInfo> CREATOR = new Creator<SettingInfo>() {
        @Override
        public SettingInfo createFromParcel(Parcel source) {
            return new SettingInfo(source);
        }

        @Override
        public SettingInfo[] newArray(int size) {
            return new SettingInfo[size];
        }
    };
}
