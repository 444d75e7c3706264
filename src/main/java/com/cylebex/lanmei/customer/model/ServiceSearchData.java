/*
 * Holds search results as a list of ServiceSearchItem together with has_more and last_id values,
 * on top of the fields BaseInfo carries.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.List;

public class ServiceSearchData extends BaseInfo {

    public int has_more;
    public String last_id;
    public List<ServiceSearchItem> user_list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseInfo data goes first; the Parcel constructor calls super(in) before reading
        // has_more, last_id and user_list in that same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.has_more);
        dest.writeString(this.last_id);
        dest.writeTypedList(this.user_list);
    }

    public ServiceSearchData() {
    }

    protected ServiceSearchData(Parcel in) {
        super(in);
        this.has_more = in.readInt();
        this.last_id = in.readString();
        // A user_list written as null is read back as null, not as an empty list.
        this.user_list = in.createTypedArrayList(ServiceSearchItem.CREATOR);
    }

    public static final Parcelable.Creator<ServiceSearchData> CREATOR = new Parcelable.Creator<ServiceSearchData>() {
        @Override
        public ServiceSearchData createFromParcel(Parcel source) {
            return new ServiceSearchData(source);
        }

        @Override
        public ServiceSearchData[] newArray(int size) {
            return new ServiceSearchData[size];
        }
    };
}
