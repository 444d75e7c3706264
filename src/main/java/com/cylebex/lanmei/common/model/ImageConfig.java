/*
 * Holds five int image-crop settings and parcels them as a flat run of ints, from width to
 * minResolution. Because every value is an int, a mismatch between write and read order would not
 * throw but would put values into the wrong fields.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 图片裁剪规则
 */
public class ImageConfig implements Parcelable{

    // 图片上传，等比例剪裁大小，单位px
    public int width;
    public int height;
    // 图片上传，默认压缩质量
    public int quality;
    // 图片上传，图片分辨率最小宽度，单位px
    public int minWidth;
    // 图片分辨率最小乘级
    public int minResolution;

    public ImageConfig() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.quality);
        dest.writeInt(this.minWidth);
        dest.writeInt(this.minResolution);
    }

    /**
     * The five reads must stay in the same sequence as the writes; an object built with the
     * no-argument constructor and never filled round-trips as five zeros.
     */
    protected ImageConfig(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.quality = in.readInt();
        this.minWidth = in.readInt();
        this.minResolution = in.readInt();
    }

    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel source) {
            return new ImageConfig(source);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };
}
