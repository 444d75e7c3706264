/*
 * A Parcelable and IModel ranking entry, carried as rank_data inside CoachUserBlock. It holds a
 * title, a list of rank_first_face strings and a rank_link string. writeToParcel and the Parcel
 * constructor handle the three in declaration order.
 */
package com.cylebex.lanmei.home.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;

import java.util.ArrayList;

// 排行榜
public class RankingListInfo implements IModel, Parcelable {
    public String title;
    public ArrayList<String> rank_first_face;
    public String rank_link;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeStringList pairs with createStringArrayList in the constructor. A null list comes
        // back null, and an empty list comes back empty.
        dest.writeStringList(this.rank_first_face);
        dest.writeString(this.rank_link);
    }

    public RankingListInfo() {
    }

    protected RankingListInfo(Parcel in) {
        this.title = in.readString();
        this.rank_first_face = in.createStringArrayList();
        this.rank_link = in.readString();
    }

    public static final Creator<RankingListInfo> CREATOR = new Creator<RankingListInfo>() {
        @Override
        public RankingListInfo createFromParcel(Parcel source) {
            return new RankingListInfo(source);
        }

        @Override
        public RankingListInfo[] newArray(int size) {
            return new RankingListInfo[size];
        }
    };
}
