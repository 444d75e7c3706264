/*
 * Two-field badge holder with the page URL and a status, passed as a Parcelable; both fields are
 * written and read in the same order.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The star-servicer badge.
 */
public class CoachStar implements Parcelable {

    public String url;  // page explaining it
    public int status;

    public CoachStar() {
    }

    /** Same order as CoachStar(Parcel). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.status);
    }

    /**
     * url is read before status, matching writeToParcel; swapping the two would misread the
     * parcel.
     */
    protected CoachStar(Parcel in) {
        this.url = in.readString();
        this.status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoachStar> CREATOR = new Creator<CoachStar>() {
        @Override
        public CoachStar createFromParcel(Parcel source) {
            return new CoachStar(source);
        }

        @Override
        public CoachStar[] newArray(int size) {
            return new CoachStar[size];
        }
    };
}
