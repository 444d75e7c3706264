/*
 * Parcelable result carrying two counters, can_meet and today_meet_count, on top of the BaseInfo
 * fields. The superclass part is written and read first, then the two ints in the same order, and
 * CREATOR rebuilds instances and arrays from a Parcel.
 */
package com.cylebex.lanmei.almz.harem;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class SlideCardResult extends BaseInfo {


    public int can_meet;
    public int today_meet_count;

    public SlideCardResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This order must match the Parcel constructor.
        dest.writeInt(this.can_meet);
        dest.writeInt(this.today_meet_count);
    }

    protected SlideCardResult(Parcel in) {
        super(in);
        this.can_meet = in.readInt();
        this.today_meet_count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SlideCardResult> CREATOR = new Parcelable.Creator<SlideCardResult>() {
        @Override
        public SlideCardResult createFromParcel(Parcel source) {
            return new SlideCardResult(source);
        }

        @Override
        public SlideCardResult[] newArray(int size) {
            return new SlideCardResult[size];
        }
    };
}
