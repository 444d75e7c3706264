/*
 * Holds the Amap key and service URLs as public string fields and lets them travel as a
 * Parcelable. writeToParcel and the Parcel constructor handle the six strings in the same order,
 * and CREATOR rebuilds an instance through that constructor.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Amap (Gaode) map key and web service URLs from the global config.
 */
public class AMapConfig implements Parcelable {

    /**
     * Any of these strings may be null, since Parcel.writeString and readString carry null through
     * unchanged.
     */
    public String amap_key;
    public String amap_search_url;
    public String amap_regeo_url;
    public String amap_geo_url;
    public String amap_convert_url;
    public String amap_driving_url;

    public AMapConfig() {
    }

    /** Same order as AMapConfig(Parcel). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amap_key);
        dest.writeString(this.amap_search_url);
        dest.writeString(this.amap_regeo_url);
        dest.writeString(this.amap_geo_url);
        dest.writeString(this.amap_convert_url);
        dest.writeString(this.amap_driving_url);
    }

    /**
     * Strings are read by position; adding a field to only one side would shift every string after
     * it into the wrong field.
     */
    protected AMapConfig(Parcel in) {
        this.amap_key = in.readString();
        this.amap_search_url = in.readString();
        this.amap_regeo_url = in.readString();
        this.amap_geo_url = in.readString();
        this.amap_convert_url = in.readString();
        this.amap_driving_url = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<AMapConfig> CREATOR = new Creator<AMapConfig>() {
        @Override
        public AMapConfig createFromParcel(Parcel source) {
            return new AMapConfig(source);
        }

        @Override
        public AMapConfig[] newArray(int size) {
            return new AMapConfig[size];
        }
    };
}
