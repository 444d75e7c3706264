package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Notice for servicers sent with the main config; no field is read by the app yet.
 */
public class CoachNoticeInfo implements Parcelable {

    public CoachNoticeInfo() {
    }

    /** Same order as CoachNoticeInfo(Parcel). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CoachNoticeInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoachNoticeInfo> CREATOR = new Creator<CoachNoticeInfo>() {
        @Override
        public CoachNoticeInfo createFromParcel(Parcel source) {
            return new CoachNoticeInfo(source);
        }

        @Override
        public CoachNoticeInfo[] newArray(int size) {
            return new CoachNoticeInfo[size];
        }
    };
}
