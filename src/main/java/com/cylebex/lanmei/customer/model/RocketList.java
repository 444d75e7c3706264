/*
 * Groups three lists of Rocket entries, named list, hot_list and top_list, on top of the fields
 * BaseInfo carries, and parcels them after BaseInfo's own data.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.List;

public class RocketList extends BaseInfo {

    public List<Rocket> list;
    public List<Rocket> hot_list;
    public List<Rocket> top_list;

    public RocketList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first and the Parcel constructor calls super(in) first, so
        // BaseInfo's data always comes before the three lists.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.hot_list);
        dest.writeTypedList(this.top_list);
    }

    protected RocketList(Parcel in) {
        super(in);
        // A list written as null comes back null, so readers must handle null lists.
        this.list = in.createTypedArrayList(Rocket.CREATOR);
        this.hot_list = in.createTypedArrayList(Rocket.CREATOR);
        this.top_list = in.createTypedArrayList(Rocket.CREATOR);
    }

    public static final Parcelable.Creator<RocketList> CREATOR = new Parcelable.Creator<RocketList>() {
        @Override
        public RocketList createFromParcel(Parcel source) {
            return new RocketList(source);
        }

        @Override
        public RocketList[] newArray(int size) {
            return new RocketList[size];
        }
    };
}
