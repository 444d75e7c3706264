/*
 * Holds one curated order's id, title, price options and the user's last choices, and flattens
 * them into a Parcel so they can pass between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with matching types, and CREATOR is how
 * the platform rebuilds an instance.
 */
package com.cylebex.lanmei.customer.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A curated ("carefully") order: its id and prices, and the choices last made for it, kept in
 * AppConfig.carefullyConfig.
 */
public class CarefullyConfig implements Parcelable {

    public String carefullyId;
    public String title;
    /**
     * Written with writeStringList and rebuilt by createStringArrayList, so a null list comes back
     * as null after a round trip.
     */
    public ArrayList<String> price_list;
    public String beginTime;
    public float duration;
    public String showTimeData;
    public String price;
    public int pricePos;
    public int sex;
    public int serviceCount;
    public int is_drink;
    public boolean isAnonymous;

    public CarefullyConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carefullyId);
        dest.writeString(title);
        dest.writeStringList(price_list);
        dest.writeString(beginTime);
        dest.writeFloat(duration);
        dest.writeString(showTimeData);
        dest.writeString(price);
        dest.writeInt(pricePos);
        dest.writeInt(sex);
        dest.writeInt(serviceCount);
        dest.writeInt(is_drink);
        // The flag is stored as one byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(isAnonymous ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding, removing or
     * reordering a field on one side only shifts every later read.
     */
    protected CarefullyConfig(Parcel in) {
        carefullyId = in.readString();
        title = in.readString();
        price_list = in.createStringArrayList();
        beginTime = in.readString();
        duration = in.readFloat();
        showTimeData = in.readString();
        price = in.readString();
        pricePos = in.readInt();
        sex = in.readInt();
        serviceCount = in.readInt();
        is_drink = in.readInt();
        isAnonymous = in.readByte() != 0;
    }

    /**
     * The Parcelable contract needs this static field; the platform uses it to rebuild single
     * instances and arrays.
     */
    public static final Creator<CarefullyConfig> CREATOR = new Creator<CarefullyConfig>() {
        @Override
        public CarefullyConfig createFromParcel(Parcel source) {
            return new CarefullyConfig(source);
        }

        @Override
        public CarefullyConfig[] newArray(int size) {
            return new CarefullyConfig[size];
        }
    };
}
