/*
 * Describes where an enter or cancel choice in FuncDataInfo leads: a page name, a URL, post data
 * kept as a raw string, and a nested EnterDataSub. Gson fills it from JSON, and CREATOR rebuilds
 * it through the protected constructor, which reads in writeToParcel's order.
 */
package com.cylebex.lanmei.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EnterData implements Parcelable {

    @SerializedName("pageName")
    public String pageName;
    public EnterDataSub data;
    public String url;
    @SerializedName("postData")
    public String postData;

    /**
     * All four fields go through a Parcel.
     */
    protected EnterData(Parcel in) {
        this.pageName = in.readString();
        // The nested object is rebuilt through its own CREATOR, found via EnterDataSub's class
        // loader, and may be null.
        this.data = in.readParcelable(EnterDataSub.class.getClassLoader());
        this.url = in.readString();
        this.postData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageName);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.url);
        dest.writeString(this.postData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EnterData> CREATOR = new Creator<EnterData>() {
        @Override
        public EnterData createFromParcel(Parcel source) {
            return new EnterData(source);
        }

        @Override
        public EnterData[] newArray(int size) {
            return new EnterData[size];
        }
    };
}
