/*
 * A Parcelable and IModel that pairs an int type with a list of CoachUserInfo. writeToParcel
 * writes the type and then the list, and the Parcel constructor reads them back in that order
 * through CREATOR.
 */
package com.cylebex.lanmei.home.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;

import java.util.ArrayList;

public class HotItemBlock implements IModel, Parcelable {

    public int type;
    public ArrayList<CoachUserInfo> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // Each element is written through CoachUserInfo.writeToParcel. A null list round-trips as
        // null.
        dest.writeTypedList(this.list);
    }

    public HotItemBlock() {
    }

    protected HotItemBlock(Parcel in) {
        this.type = in.readInt();
        this.list = in.createTypedArrayList(CoachUserInfo.CREATOR);
    }

    public static final Creator<HotItemBlock> CREATOR = new Creator<HotItemBlock>() {
        @Override
        public HotItemBlock createFromParcel(Parcel source) {
            return new HotItemBlock(source);
        }

        @Override
        public HotItemBlock[] newArray(int size) {
            return new HotItemBlock[size];
        }
    };
}
