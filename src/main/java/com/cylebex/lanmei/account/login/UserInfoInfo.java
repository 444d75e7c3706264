/*
 * Login reply made of BaseInfo's fields plus a user id and an is_review value, which are parcelled
 * after the base fields.
 */
package com.cylebex.lanmei.account.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class UserInfoInfo extends BaseInfo {

    public int is_review;
    public long uid;

    public UserInfoInfo() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then uid, then is_review; the Parcel constructor reads back in
        // this same order.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.uid);
        dest.writeInt(this.is_review);
    }

    /**
     * super(in) must run first so the read position is past the base fields.
     */
    protected UserInfoInfo(Parcel in) {
        super(in);
        this.uid = in.readLong();
        this.is_review = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserInfoInfo> CREATOR = new Parcelable.Creator<UserInfoInfo>() {
        @Override
        public UserInfoInfo createFromParcel(Parcel source) {
            return new UserInfoInfo(source);
        }

        @Override
        public UserInfoInfo[] newArray(int size) {
            return new UserInfoInfo[size];
        }
    };
}
