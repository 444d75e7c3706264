/*
 * Holds one filter choice and parcels it as title, postData, toggleIndex, an order the Parcel
 * constructor mirrors; toString prints the same three fields.
 */
package com.cylebex.lanmei.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a store filter tab: its title and the value posted for it; toggleIndex is the
 * tab it belongs to.
 */
public class FilterSign implements Parcelable {

    public String title;
    public String postData;
    /**
     * Set by ExpandTabView, both when tabs are built and when a choice is picked, so updateParams
     * knows which tab's entry to overwrite.
     */
    public int toggleIndex;

    public FilterSign() {
    }

    @Override
    public String toString() {
        // E.g. toggleIndex 1, title "Near" and postData "2" print as FilterSign{1, Near, 2}.
        return "FilterSign{" + toggleIndex + ", " + title + ", " + postData + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(postData);
        dest.writeInt(toggleIndex);
    }

    protected FilterSign(Parcel in) {
        title = in.readString();
        postData = in.readString();
        toggleIndex = in.readInt();
    }

    public static final Creator<FilterSign> CREATOR = new Creator<FilterSign>() {
        @Override
        public FilterSign createFromParcel(Parcel source) {
            return new FilterSign(source);
        }

        @Override
        public FilterSign[] newArray(int size) {
            return new FilterSign[size];
        }
    };
}
