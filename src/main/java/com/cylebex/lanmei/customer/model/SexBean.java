/*
 * Pairs a display name with an int value and parcels both after BaseInfo's fields;
 * describeContents returns 0.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class SexBean extends BaseInfo implements Parcelable {
    public String name;
    public int data;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is superclass, name, data; the Parcel constructor reads super(in), name,
        // data to match.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeInt(this.data);
    }

    public SexBean() {
    }

    protected SexBean(Parcel in) {
        super(in);
        this.name = in.readString();
        this.data = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SexBean> CREATOR = new Parcelable.Creator<SexBean>() {
        @Override
        public SexBean createFromParcel(Parcel source) {
            return new SexBean(source);
        }

        @Override
        public SexBean[] newArray(int size) {
            return new SexBean[size];
        }
    };
}
