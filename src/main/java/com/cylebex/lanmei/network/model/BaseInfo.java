/*
 * Carries the common fields of a server reply: a status code, a message, time and flag values,
 * plus an optional nested CallbackInfo action and an UpgradeEntity. writeToParcel and the Parcel
 * constructor move these fields in one fixed order, and each must stay in step with the other.
 */
package com.cylebex.lanmei.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.common.model.UpgradeEntity;

public class BaseInfo implements Parcelable {
    public int ok;
    public String msg;
    public long top_time;
    public int is_vip;

    public CallbackInfo callback;
    public UpgradeEntity upgrade;
    public int is_close;

    public BaseInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ok);
        dest.writeString(this.msg);
        dest.writeParcelable(this.callback, flags);
        dest.writeParcelable(this.upgrade, flags);
        dest.writeInt(this.is_close);
        dest.writeLong(this.top_time);
        dest.writeInt(this.is_vip);
    }

    /**
     * Reads follow writeToParcel's order (ok, msg, callback, upgrade, is_close, top_time, is_vip),
     * not the declaration order; a mismatch would put values into the wrong fields.
     */
    protected BaseInfo(Parcel in) {
        this.ok = in.readInt();
        this.msg = in.readString();
        this.callback = in.readParcelable(CallbackInfo.class.getClassLoader());
        this.upgrade = in.readParcelable(UpgradeEntity.class.getClassLoader());
        this.is_close = in.readInt();
        this.top_time = in.readLong();
        this.is_vip = in.readInt();
    }
}
