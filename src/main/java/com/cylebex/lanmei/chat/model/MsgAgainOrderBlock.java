/*
 * Wraps one category record as order_info and parcels it after the BaseInfo fields.
 */
package com.cylebex.lanmei.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.network.model.BaseInfo;

public class MsgAgainOrderBlock extends BaseInfo {

    public CategoryInfo order_info;

    public static final Creator<MsgAgainOrderBlock> CREATOR = new Creator<MsgAgainOrderBlock>() {
        @Override
        public MsgAgainOrderBlock createFromParcel(Parcel in) {
            return new MsgAgainOrderBlock(in);
        }

        @Override
        public MsgAgainOrderBlock[] newArray(int size) {
            return new MsgAgainOrderBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first on write and is read first by super(in), so the nested
        // order_info always comes after it.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.order_info, flags);
    }

    public MsgAgainOrderBlock() {
    }

    protected MsgAgainOrderBlock(Parcel in) {
        super(in);
        // A null order_info is written as null and read back as null; the CategoryInfo loader
        // resolves the stored class name.
        this.order_info = in.readParcelable(CategoryInfo.class.getClassLoader());
    }

}
