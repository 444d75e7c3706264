/*
 * Pairs a function name with its function data, filled from JSON through the annotated keys and
 * passed through a Parcel, where the nested ShopFuncData writes its own fields in turn.
 */
package com.cylebex.lanmei.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShopOpenEntity implements Parcelable {

    @SerializedName("funcName")
    public String funcName;

    @SerializedName("funcData")
    public ShopFuncData funcData;

    public ShopOpenEntity() {
    }

    protected ShopOpenEntity(Parcel in) {
        funcName = in.readString();    
        // Must stay in the same order as writeToParcel; the ShopFuncData loader resolves the
        // nested class, and a null funcData comes back null.
        funcData = in.readParcelable(ShopFuncData.class.getClassLoader());    
    }    
    
    @Override    
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(funcName);    
        dest.writeParcelable(funcData, flags);    
    }    
    
    @Override
    public int describeContents() {    
        return 0;    
    }    
    
    public static final Creator<ShopOpenEntity> CREATOR = new Creator<ShopOpenEntity>() {
        @Override    
        public ShopOpenEntity createFromParcel(Parcel in) { return new ShopOpenEntity(in); }
        
        @Override    
        public ShopOpenEntity[] newArray(int size) {
            return new ShopOpenEntity[size];
        }
    };
}
