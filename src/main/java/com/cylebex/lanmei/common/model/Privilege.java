/*
 * Plain Parcelable holding a privilege type code with its link and icon, written and read in the
 * order code, url, icon.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Privilege implements Parcelable {
    /**
     * Any int outside the listed codes still passes through parcelling unchanged.
     */
    public int privilege;//7:标签 6:折扣券 5:公告
    public String url;
    public String icon;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.privilege);
        dest.writeString(this.url);
        dest.writeString(this.icon);
    }

    public Privilege() {
    }

    /**
     * Must read in the same order that writeToParcel writes.
     */
    protected Privilege(Parcel in) {
        this.privilege = in.readInt();
        this.url = in.readString();
        this.icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Privilege> CREATOR = new Parcelable.Creator<Privilege>() {
        @Override
        public Privilege createFromParcel(Parcel source) {
            return new Privilege(source);
        }

        @Override
        public Privilege[] newArray(int size) {
            return new Privilege[size];
        }
    };
}
