/*
 * A Parcelable and IModel wrapper around one list of HomeCategoryInfo entries. writeToParcel
 * writes the list as a typed list, and the Parcel constructor rebuilds it with
 * HomeCategoryInfo.CREATOR.
 */
package com.cylebex.lanmei.home.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;

import java.util.ArrayList;

public class HomeCategoryBlock implements IModel, Parcelable {

    public ArrayList<HomeCategoryInfo> speedy_banner_img;

    public HomeCategoryBlock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written with a length of -1 and read back as null rather than as an empty
        // list.
        dest.writeTypedList(this.speedy_banner_img);
    }

    protected HomeCategoryBlock(Parcel in) {
        this.speedy_banner_img = in.createTypedArrayList(HomeCategoryInfo.CREATOR);
    }

    public static final Creator<HomeCategoryBlock> CREATOR = new Creator<HomeCategoryBlock>() {
        @Override
        public HomeCategoryBlock createFromParcel(Parcel source) {
            return new HomeCategoryBlock(source);
        }

        @Override
        public HomeCategoryBlock[] newArray(int size) {
            return new HomeCategoryBlock[size];
        }
    };
}
