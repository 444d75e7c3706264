/*
 * Holds a function name and carries it through a Parcel.
 */
package com.cylebex.lanmei.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenEntity implements Parcelable {

    public String funcName;

    /**
     * This is the only constructor and it is protected, so code outside this package and its
     * subclasses cannot call it directly.
     */
    protected OpenEntity(Parcel in) {
        funcName = in.readString();    
    }    
    
    @Override    
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(funcName);    
    }    
    
    @Override
    public int describeContents() {    
        return 0;    
    }    
    
    public static final Creator<OpenEntity> CREATOR = new Creator<OpenEntity>() {
        @Override    
        public OpenEntity createFromParcel(Parcel in) { return new OpenEntity(in); }
        
        @Override    
        public OpenEntity[] newArray(int size) {
            return new OpenEntity[size];
        }
    };
}
