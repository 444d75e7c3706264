/*
 * Holds a coach's id, nickname, picture and price together with an EnterData callback, and moves
 * them through a Parcel as four strings followed by the nested Parcelable.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.EnterData;

/**
 * A top coach of a category; callback_data opens the coach's skill page (url, postData).
 */
public class ProfessionalData implements Parcelable {

    public String coach_uid;
    public String nickname;
    public String face;
    public String price;
    public EnterData callback_data;

    public ProfessionalData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coach_uid);
        dest.writeString(nickname);
        dest.writeString(face);
        dest.writeString(price);
        // writeParcelable writes the nested object's class name before its fields, so a null
        // callback_data also comes back as null.
        dest.writeParcelable(callback_data, flags);
    }

    protected ProfessionalData(Parcel in) {
        coach_uid = in.readString();
        nickname = in.readString();
        face = in.readString();
        price = in.readString();
        // EnterData's class loader lets the Parcel find the nested class when it rebuilds
        // callback_data.
        callback_data = in.readParcelable(EnterData.class.getClassLoader());
    }

    public static final Creator<ProfessionalData> CREATOR = new Creator<ProfessionalData>() {
        @Override
        public ProfessionalData createFromParcel(Parcel source) {
            return new ProfessionalData(source);
        }

        @Override
        public ProfessionalData[] newArray(int size) {
            return new ProfessionalData[size];
        }
    };
}
