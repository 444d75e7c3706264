/*
 * Holds one screen's worth of profile data: the user's summary, three groups of menu entries, a
 * score value and share data. Parceling goes through the `BaseInfo` part first, then these fields
 * in declaration order, and the `Parcel` constructor mirrors that order exactly. Nested objects
 * rely on their own creators, `UserInfo2` and `MenuInfo`, to handle their parts.
 */
package com.cylebex.lanmei.me.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.common.model.MenuInfo;
import com.cylebex.lanmei.customer.common.model.CommonSharePostData;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

public class MeBlock extends BaseInfo implements IModel {

    public UserInfo2 my_info;
    public ArrayList<MenuInfo> menu_top;
    public ArrayList<MenuInfo> menu_middle;
    public ArrayList<MenuInfo> menu_bottom;
    public int coach_score_new;
    public CommonSharePostData share;

    public MeBlock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.my_info, flags);
        // `writeTypedList` records a null list as a length of -1, so `createTypedArrayList` on the
        // read side gives back null rather than an empty list.
        dest.writeTypedList(this.menu_top);
        dest.writeTypedList(this.menu_middle);
        dest.writeTypedList(this.menu_bottom);
        dest.writeInt(this.coach_score_new);
        dest.writeParcelable(this.share, flags);
    }

    protected MeBlock(Parcel in) {
        super(in);
        // Each nested parcelable is read with its own class's loader so the framework can find its
        // `CREATOR`.
        this.my_info = in.readParcelable(UserInfo2.class.getClassLoader());
        this.menu_top = in.createTypedArrayList(MenuInfo.CREATOR);
        this.menu_middle = in.createTypedArrayList(MenuInfo.CREATOR);
        this.menu_bottom = in.createTypedArrayList(MenuInfo.CREATOR);
        this.coach_score_new = in.readInt();
        this.share = in.readParcelable(CommonSharePostData.class.getClassLoader());
    }

    public static final Parcelable.Creator<MeBlock> CREATOR = new Parcelable.Creator<MeBlock>() {
        @Override
        public MeBlock createFromParcel(Parcel source) {
            return new MeBlock(source);
        }

        @Override
        public MeBlock[] newArray(int size) {
            return new MeBlock[size];
        }
    };
}
