/*
 * Wraps a single gift block so it can travel in a Parcel after the base fields from BaseInfo.
 */
package com.cylebex.lanmei.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class HomepageGiftConfig extends BaseInfo {

    public ChatGiftBlock gift_info;

    public static final Parcelable.Creator<HomepageGiftConfig> CREATOR = new Parcelable.Creator<HomepageGiftConfig>() {
        @Override
        public HomepageGiftConfig createFromParcel(Parcel source) {
            return new HomepageGiftConfig(source);
        }

        @Override
        public HomepageGiftConfig[] newArray(int size) {
            return new HomepageGiftConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also records the nested object's class, and a null gift_info reads back
        // as null.
        dest.writeParcelable(this.gift_info, flags);
    }

    public HomepageGiftConfig() {
    }

    protected HomepageGiftConfig(Parcel in) {
        super(in);
        // The loader of ChatGiftBlock resolves the class name that was stored on write.
        this.gift_info = in.readParcelable(ChatGiftBlock.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
