/*
 * A Parcelable category entry with an int category_id and two strings, title and icon_url. It is
 * the element type of CoachUserBlock.speedy_banner_img and HomeCategoryBlock, and it is passed to
 * OnBannerClickListener.onIconClick.
 */
package com.cylebex.lanmei.home.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeCategoryInfo implements Parcelable {
    public int category_id;
    public String title;
    public String icon_url;

    public HomeCategoryInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads the int and then the two strings in this order. Changing one side
        // without the other misreads the parcel.
        dest.writeInt(this.category_id);
        dest.writeString(this.title);
        dest.writeString(this.icon_url);
    }

    protected HomeCategoryInfo(Parcel in) {
        this.category_id = in.readInt();
        this.title = in.readString();
        this.icon_url = in.readString();
    }

    public static final Creator<HomeCategoryInfo> CREATOR = new Creator<HomeCategoryInfo>() {
        @Override
        public HomeCategoryInfo createFromParcel(Parcel source) {
            return new HomeCategoryInfo(source);
        }

        @Override
        public HomeCategoryInfo[] newArray(int size) {
            return new HomeCategoryInfo[size];
        }
    };
}
