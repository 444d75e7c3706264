/*
 * Upgrade prompt data (a force flag, message text, a download link and a title) that can be passed
 * through a Parcel, written and read in that same order.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpgradeEntity implements Parcelable {

    /**
     * This is an int, not a boolean; writeInt carries any value, not only 0 or 1, unchanged.
     */
    public int is_force_upgrade;
    public String upgrade_txt;
    public String upgrade_url;
    public String title;

    public UpgradeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_force_upgrade);
        dest.writeString(this.upgrade_txt);
        dest.writeString(this.upgrade_url);
        dest.writeString(this.title);
    }

    protected UpgradeEntity(Parcel in) {
        this.is_force_upgrade = in.readInt();
        this.upgrade_txt = in.readString();
        this.upgrade_url = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<UpgradeEntity> CREATOR = new Parcelable.Creator<UpgradeEntity>() {
        @Override
        public UpgradeEntity createFromParcel(Parcel source) {
            return new UpgradeEntity(source);
        }

        @Override
        public UpgradeEntity[] newArray(int size) {
            return new UpgradeEntity[size];
        }
    };
}
