package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Invite-a-friend block of a comment reply (UserComment); none of its fields is read, so it carries none.
 */
public class InviteFriend implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InviteFriend> CREATOR = new Creator<InviteFriend>() {
        @Override
        public InviteFriend createFromParcel(Parcel source) {
            return new InviteFriend();
        }

        @Override
        public InviteFriend[] newArray(int size) {
            return new InviteFriend[size];
        }
    };
}
