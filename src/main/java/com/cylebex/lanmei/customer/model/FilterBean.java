/*
 * Bundles the coach list filter's sex and sort choices and passes them through a Parcel as two
 * typed lists.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Choices of the coach list filter: sexes and sort orders.
 */
public class FilterBean implements Parcelable {

    public ArrayList<SexBean> sex;
    public ArrayList<SortBean> sort;

    public FilterBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element through its own writeToParcel, so SexBean and
        // SortBean must stay Parcelable; a null list comes back as null.
        dest.writeTypedList(sex);
        dest.writeTypedList(sort);
    }

    protected FilterBean(Parcel in) {
        // The CREATORs must match the element types written above, in the same list order.
        sex = in.createTypedArrayList(SexBean.CREATOR);
        sort = in.createTypedArrayList(SortBean.CREATOR);
    }

    public static final Creator<FilterBean> CREATOR = new Creator<FilterBean>() {
        @Override
        public FilterBean createFromParcel(Parcel source) {
            return new FilterBean(source);
        }

        @Override
        public FilterBean[] newArray(int size) {
            return new FilterBean[size];
        }
    };
}
