/*
 * Describes one filter tab and travels as a Parcel: the four strings and then the choice list are
 * written and read in one order. The list is rebuilt with FilterSign.CREATOR, so FilterSign's
 * parcel format is part of this one.
 */
package com.cylebex.lanmei.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A store filter tab: its name, the title shown (up_name), the parameter it posts (key), the
 * value chosen now (current) and its choices.
 */
public class FilterInfo implements Parcelable {

    public String name;
    public String up_name;
    public String key;
    public String current;
    /**
     * May be null; ExpandTabView then opens an empty choice list for this tab.
     */
    public ArrayList<FilterSign> list;

    public FilterInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(up_name);
        dest.writeString(key);
        dest.writeString(current);
        dest.writeTypedList(list);
    }

    protected FilterInfo(Parcel in) {
        name = in.readString();
        up_name = in.readString();
        key = in.readString();
        current = in.readString();
        // A null list written by writeTypedList reads back as null, not as an empty list.
        list = in.createTypedArrayList(FilterSign.CREATOR);
    }

    public static final Creator<FilterInfo> CREATOR = new Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel source) {
            return new FilterInfo(source);
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };
}
