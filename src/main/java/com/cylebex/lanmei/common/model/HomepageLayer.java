/*
 * A home-page layer made of a param string, an image URL and an int type, copied through a Parcel
 * in that fixed order; MainInfo parcels it with writeParcelable.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 首页图层
 */
public class HomepageLayer implements Parcelable {

    public String param;
    public String img_url;
    public int type;

    public HomepageLayer() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.param);
        dest.writeString(this.img_url);
        dest.writeInt(this.type);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a null param or img_url comes back as null.
     */
    protected HomepageLayer(Parcel in) {
        this.param = in.readString();
        this.img_url = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<HomepageLayer> CREATOR = new Creator<HomepageLayer>() {
        @Override
        public HomepageLayer createFromParcel(Parcel source) {
            return new HomepageLayer(source);
        }

        @Override
        public HomepageLayer[] newArray(int size) {
            return new HomepageLayer[size];
        }
    };
}
