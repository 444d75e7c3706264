/*
 * Pairs a page name with a nested share entity; Gson fills it from JSON, and it also passes
 * through a Parcel.
 */
package com.cylebex.lanmei.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShopFuncData implements Parcelable {

    /**
     * Binds the JSON key pageName; data has no annotation, so Gson matches it by its field name.
     */
    @SerializedName("pageName")
    public String pageName;

    public ShopShareInfoEntity data;

    protected ShopFuncData(Parcel in) {
        pageName = in.readString();    
        // Reads in the write order, the string first and then the nested entity, which comes back
        // null if null was written.
        data = in.readParcelable(ShopShareInfoEntity.class.getClassLoader());    
    }    
    
    @Override    
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pageName);    
        dest.writeParcelable(data, flags);    
    }    
    
    @Override
    public int describeContents() {    
        return 0;    
    }    
    
    public static final Creator<ShopFuncData> CREATOR = new Creator<ShopFuncData>() {
        @Override    
        public ShopFuncData createFromParcel(Parcel in) { return new ShopFuncData(in); }
        
        @Override    
        public ShopFuncData[] newArray(int size) {
            return new ShopFuncData[size];
        }
    };

    @Override
    public String toString() {
        // Prints data through its own toString, so the output shows only what ShopShareInfoEntity
        // chooses to show.
        return "ShopFuncData{" +
                "pageName='" + pageName + '\'' +
                ", data=" + data +
                '}';
    }

    public ShopFuncData() {
    }
}
