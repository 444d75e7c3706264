package com.cylebex.lanmei.servicer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * A model that is parcelled as its JSON (Gson), so the models it holds need no parcel code.
 */
public abstract class JsonParcel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    protected static <T> Creator<T> creator(final Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return new Gson().fromJson(source.readString(), type);
            }

            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
