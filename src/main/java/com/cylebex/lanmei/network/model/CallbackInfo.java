/*
 * Describes one callback action: a function name and image, a nested FuncDataInfo holding its
 * arguments, and two more strings. Gson fills it from JSON keys taken from the annotations or
 * field names, and the Parcel methods copy it between components.
 */
package com.cylebex.lanmei.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CallbackInfo implements Parcelable {

    @SerializedName("funcName")
    public String funcName;

    @SerializedName("funcImg")
    public String funcImg;

    @SerializedName("funcData")
    public FuncDataInfo funcData;

    public String push_content;
    public String align;

    public CallbackInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.funcName);
        dest.writeString(this.funcImg);
        dest.writeParcelable(this.funcData, flags);
        // align is written before push_content, the reverse of their declaration order, and the
        // constructor reads them in that same swapped order so the two strings don't trade places.
        dest.writeString(this.align);
        dest.writeString(this.push_content);
    }

    protected CallbackInfo(Parcel in) {
        this.funcName = in.readString();
        this.funcImg = in.readString();
        // A null funcData round-trips: writeParcelable records a null marker and readParcelable
        // returns null here.
        this.funcData = in.readParcelable(FuncDataInfo.class.getClassLoader());
        this.align = in.readString();
        this.push_content = in.readString();
    }

    public static final Parcelable.Creator<CallbackInfo> CREATOR = new Parcelable.Creator<CallbackInfo>() {
        @Override
        public CallbackInfo createFromParcel(Parcel source) {
            return new CallbackInfo(source);
        }

        @Override
        public CallbackInfo[] newArray(int size) {
            return new CallbackInfo[size];
        }
    };
}
