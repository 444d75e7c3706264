/*
 * Holds one text and image-URL pair, used as an element of FuncDataInfo's permissionList and
 * parcelled without a type header through writeTypedList.
 */
package com.cylebex.lanmei.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MedalPermissionInfo implements Parcelable {
    public String text;
    public String img_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.img_url);
    }

    public MedalPermissionInfo() {
    }

    protected MedalPermissionInfo(Parcel in) {
        this.text = in.readString();
        this.img_url = in.readString();
    }

    /**
     * FuncDataInfo passes this CREATOR to createTypedArrayList, which calls createFromParcel once
     * for each list element.
     */
    public static final Parcelable.Creator<MedalPermissionInfo> CREATOR = new Parcelable.Creator<MedalPermissionInfo>() {
        @Override
        public MedalPermissionInfo createFromParcel(Parcel source) {
            return new MedalPermissionInfo(source);
        }

        @Override
        public MedalPermissionInfo[] newArray(int size) {
            return new MedalPermissionInfo[size];
        }
    };
}
