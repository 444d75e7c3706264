/*
 * Carries the account's face image address and path on top of the fields `BaseInfo` holds, and
 * lets Android parcel the object across components by writing and reading those fields in one
 * fixed order.
 */
package com.cylebex.lanmei.me.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class CoachApplyInfo extends BaseInfo {

    public String face_url;
    public String face_path;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.face_url);
        dest.writeString(this.face_path);
    }

    public CoachApplyInfo() {
    }

    /**
     * Must read in exactly the order `writeToParcel` wrote: the superclass part first, then
     * `face_url`, then `face_path`.
     */
    protected CoachApplyInfo(Parcel in) {
        super(in);
        this.face_url = in.readString();
        this.face_path = in.readString();
    }

    public static final Parcelable.Creator<CoachApplyInfo> CREATOR = new Parcelable.Creator<CoachApplyInfo>() {
        @Override
        public CoachApplyInfo createFromParcel(Parcel source) {
            return new CoachApplyInfo(source);
        }

        @Override
        public CoachApplyInfo[] newArray(int size) {
            return new CoachApplyInfo[size];
        }
    };
}
