/*
 * Holds the server's settings response as two lists, ordinary entries and logout entries, after
 * the `BaseInfo` fields. Parceling writes the super part and then both lists. The `Parcel`
 * constructor reads them back in the same order, so null lists return as null.
 */
package com.cylebex.lanmei.me.setting.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.List;

public class SettingListInfo extends BaseInfo implements Parcelable {

    public List<SettingInfo> setting;
    public List<SettingInfo> logout;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.setting);
        dest.writeTypedList(this.logout);
    }

    /**
     * This is the only constructor, so instances come either from parceling or from whatever
     * builds the response object.
     */
    protected SettingListInfo(Parcel in) {
        super(in);
        this.setting = in.createTypedArrayList(SettingInfo.CREATOR);
        this.logout = in.createTypedArrayList(SettingInfo.CREATOR);
    }

    public static final Parcelable.Creator<SettingListInfo> CREATOR = new Parcelable.Creator<SettingListInfo>() {
        @Override
        public SettingListInfo createFromParcel(Parcel source) {
            return new SettingListInfo(source);
        }

        @Override
        public SettingListInfo[] newArray(int size) {
            return new SettingListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
