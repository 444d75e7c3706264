/*
 * A Parcelable page of coach users that extends BaseInfo. It carries two CoachUserInfo lists,
 * category entries, a ranking, floating activities, a has_more int and a sync time. writeToParcel
 * writes the parent's data first and then this class's fields in a fixed order. The Parcel
 * constructor, used by CREATOR, reads them back in that exact order.
 */
package com.cylebex.lanmei.home.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.servicer.model.LuckActivityInfo;

import java.util.ArrayList;

public class CoachUserBlock extends BaseInfo {

    public ArrayList<CoachUserInfo> list;
    public ArrayList<HomeCategoryInfo> speedy_banner_img;
    public RankingListInfo rank_data;
    public int has_more;
    public ArrayList<CoachUserInfo> guess_like_list;
    public long last_sync_time;
    public ArrayList<LuckActivityInfo> float_activity;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Write order differs from declaration order: speedy_banner_img is declared second but
        // written sixth. The Parcel constructor must read in this same order, or every later field
        // is misread.
        dest.writeTypedList(this.list);
        // writeParcelable stores the class name with the object, so the reader passes a class
        // loader. A null rank_data is written and read back as null.
        dest.writeParcelable(this.rank_data, flags);
        dest.writeInt(this.has_more);
        dest.writeLong(this.last_sync_time);
        dest.writeTypedList(this.float_activity);
        dest.writeTypedList(this.speedy_banner_img);
        dest.writeTypedList(this.guess_like_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CoachUserBlock() {
    }

    protected CoachUserBlock(Parcel in) {
        // This call must come first, to consume the fields BaseInfo wrote ahead of this class's
        // own.
        super(in);
        this.list = in.createTypedArrayList(CoachUserInfo.CREATOR);
        this.rank_data = in.readParcelable(RankingListInfo.class.getClassLoader());
        this.has_more = in.readInt();
        this.last_sync_time = in.readLong();
        this.float_activity = in.createTypedArrayList(LuckActivityInfo.CREATOR);
        this.speedy_banner_img = in.createTypedArrayList(HomeCategoryInfo.CREATOR);
        this.guess_like_list = in.createTypedArrayList(CoachUserInfo.CREATOR);
    }

    public static final Parcelable.Creator<CoachUserBlock> CREATOR = new Parcelable.Creator<CoachUserBlock>() {
        @Override
        public CoachUserBlock createFromParcel(Parcel source) {
            return new CoachUserBlock(source);
        }

        @Override
        public CoachUserBlock[] newArray(int size) {
            return new CoachUserBlock[size];
        }
    };
}
