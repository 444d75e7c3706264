/*
 * Upload settings: a uid and time as longs, a key string, two ImageConfig parameter sets (general
 * and chat) and the int chatSocketUploads, all parcelled in declaration order.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadConfig implements Parcelable {

    /**
     * uid and time are written with writeLong, so the full 64-bit values survive; reading them as
     * ints would misalign every later field.
     */
    public long uid;
    public long time;
    public String key;

    public ImageConfig params;
    /**
     * 私信图片上传的配置信息
     */
    public ImageConfig chatUploadParams;

    public int chatSocketUploads;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeLong(this.time);
        dest.writeString(this.key);
        dest.writeParcelable(this.params, flags);
        dest.writeParcelable(this.chatUploadParams, flags);
        dest.writeInt(this.chatSocketUploads);
    }

    public UploadConfig() {
    }

    protected UploadConfig(Parcel in) {
        this.uid = in.readLong();
        this.time = in.readLong();
        this.key = in.readString();
        // Both ImageConfig fields use the same class loader, and either one may be null on its
        // own.
        this.params = in.readParcelable(ImageConfig.class.getClassLoader());
        this.chatUploadParams = in.readParcelable(ImageConfig.class.getClassLoader());
        this.chatSocketUploads = in.readInt();
    }

    public static final Parcelable.Creator<UploadConfig> CREATOR = new Parcelable.Creator<UploadConfig>() {
        @Override
        public UploadConfig createFromParcel(Parcel source) {
            return new UploadConfig(source);
        }

        @Override
        public UploadConfig[] newArray(int size) {
            return new UploadConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
