/*
 * Group tab of the category list, flattened into a Parcel as an int, a string and a one-byte flag,
 * and rebuilt in that same order by the Parcel constructor through CREATOR.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category group tab (CategoryInfo.category_type holds its number as text).
 */
public class CategoryIconInfo implements Parcelable {

    public int category_type;
    public String name;
    // local: the tab shown as selected
    public boolean is_check;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(category_type);
        dest.writeString(name);
        // The selection flag goes out as byte 1 or 0, and reading it back treats any non-zero byte
        // as selected.
        dest.writeByte(is_check ? (byte) 1 : (byte) 0);
    }

    public CategoryIconInfo() {
    }

    protected CategoryIconInfo(Parcel in) {
        category_type = in.readInt();
        name = in.readString();
        is_check = in.readByte() != 0;
    }

    public static final Creator<CategoryIconInfo> CREATOR = new Creator<CategoryIconInfo>() {
        @Override
        public CategoryIconInfo createFromParcel(Parcel source) {
            return new CategoryIconInfo(source);
        }

        @Override
        public CategoryIconInfo[] newArray(int size) {
            return new CategoryIconInfo[size];
        }
    };
}
