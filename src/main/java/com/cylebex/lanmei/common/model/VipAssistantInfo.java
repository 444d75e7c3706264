/*
 * Parcelable holder for one flag, written to and read back from a Parcel as a single int.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's VIP assistant service.
 */
public class VipAssistantInfo implements Parcelable {

    public int has_commend_coach;  // 1 = the assistant has recommended servicers

    public VipAssistantInfo() {
    }

    /** Same order as VipAssistantInfo(Parcel). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.has_commend_coach);
    }

    /**
     * Reads the single int written by writeToParcel; any field added later must be written and
     * read at the same position in both places.
     */
    protected VipAssistantInfo(Parcel in) {
        this.has_commend_coach = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipAssistantInfo> CREATOR = new Creator<VipAssistantInfo>() {
        @Override
        public VipAssistantInfo createFromParcel(Parcel source) {
            return new VipAssistantInfo(source);
        }

        @Override
        public VipAssistantInfo[] newArray(int size) {
            return new VipAssistantInfo[size];
        }
    };
}
