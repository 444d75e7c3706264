/*
 * Carries the push text, the category type number and the servicer's details, and passes them
 * through a Parcel as a string, an int and a nested ServerUserInfo, read back in that same order.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Push "speedy_choose_coach": a servicer took the user's order.
 */
public class PushSpeedyGrabBlock implements Parcelable {

    public String push_content;
    public int category_type;
    public ServerUserInfo ext_info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(push_content);
        dest.writeInt(category_type);
        // ext_info is written with its class name first, so a null value comes back as null;
        // ServerUserInfo's class loader is used to rebuild it.
        dest.writeParcelable(ext_info, flags);
    }

    public PushSpeedyGrabBlock() {
    }

    protected PushSpeedyGrabBlock(Parcel in) {
        push_content = in.readString();
        category_type = in.readInt();
        ext_info = in.readParcelable(ServerUserInfo.class.getClassLoader());
    }

    public static final Creator<PushSpeedyGrabBlock> CREATOR = new Creator<PushSpeedyGrabBlock>() {
        @Override
        public PushSpeedyGrabBlock createFromParcel(Parcel source) {
            return new PushSpeedyGrabBlock(source);
        }

        @Override
        public PushSpeedyGrabBlock[] newArray(int size) {
            return new PushSpeedyGrabBlock[size];
        }
    };
}
