/*
 * Holds four string identifiers and an int type that travel together as the data payload inside
 * FuncDataInfo, and can be passed between Android components through a Parcel.
 */
package com.cylebex.lanmei.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CallbackData implements Parcelable {
    public String url;
    public String coach_uid;
    public String pre_id;
    public String order_no;

    public int type;

    public CallbackData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.coach_uid);
        dest.writeString(this.pre_id);
        dest.writeString(this.order_no);
        dest.writeInt(this.type);
    }

    /**
     * Reads the four strings and then the int in the same order writeToParcel writes them, so a
     * field added to one method must be added at the same position in the other.
     */
    protected CallbackData(Parcel in) {
        this.url = in.readString();
        this.coach_uid = in.readString();
        this.pre_id = in.readString();
        this.order_no = in.readString();
        this.type = in.readInt();
    }

    /**
     * Parcel.readParcelable finds this CREATOR when FuncDataInfo rebuilds its data field.
     */
    public static final Parcelable.Creator<CallbackData> CREATOR = new Parcelable.Creator<CallbackData>() {
        @Override
        public CallbackData createFromParcel(Parcel source) {
            return new CallbackData(source);
        }

        @Override
        public CallbackData[] newArray(int size) {
            return new CallbackData[size];
        }
    };
}
