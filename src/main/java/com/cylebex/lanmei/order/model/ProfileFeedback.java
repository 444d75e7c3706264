/*
 * Holds a placeholder string and a maxlength int, parceled in that order.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileFeedback implements Parcelable {
    public String placeholder;
    public int maxlength;

    public ProfileFeedback() {
    }

    /**
     * The Parcel constructor reads placeholder, then maxlength; both sides must keep this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.placeholder);
        dest.writeInt(this.maxlength);
    }

    protected ProfileFeedback(Parcel in) {
        this.placeholder = in.readString();
        this.maxlength = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfileFeedback> CREATOR = new Creator<ProfileFeedback>() {
        @Override
        public ProfileFeedback createFromParcel(Parcel source) {
            return new ProfileFeedback(source);
        }

        @Override
        public ProfileFeedback[] newArray(int size) {
            return new ProfileFeedback[size];
        }
    };
}
