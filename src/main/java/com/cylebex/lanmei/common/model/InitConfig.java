/*
 * Startup configuration carrying the default login mode, two agreement URLs, a review flag, a
 * photo upload config and a gift list. It is parceled by writing the BaseInfo part first and then
 * each field in turn, and the protected constructor reads them back in that same sequence.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Description : 启动初始化配置
 */
public class InitConfig extends BaseInfo implements Parcelable {

    // 登录默认选中模式
    public int defaultLoginType;
    // 用户协议地址
    public String user_agreements_url;
    // 隐私协议地址
    public String privacy_protocols_url;
    public boolean is_review;
    public UploadPhotoConfig up_config;
    public ArrayList<GiftConfig> gift_package;

    public InitConfig() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.defaultLoginType);
        dest.writeString(this.user_agreements_url);
        dest.writeString(this.privacy_protocols_url);
        // is_review is stored as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.is_review ? (byte) 1 : (byte) 0);
        // writeParcelable stores the class name before the data, which is why the read side
        // supplies UploadPhotoConfig's class loader.
        dest.writeParcelable(this.up_config, flags);
        // A null gift_package is written as a length of -1 and createTypedArrayList returns null
        // for it, while an empty list comes back empty, so the two cases stay distinct.
        dest.writeTypedList(this.gift_package);
    }

    protected InitConfig(Parcel in) {
        super(in);
        this.defaultLoginType = in.readInt();
        this.user_agreements_url = in.readString();
        this.privacy_protocols_url = in.readString();
        this.is_review = in.readByte() != 0;
        this.up_config = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
        this.gift_package = in.createTypedArrayList(GiftConfig.CREATOR);
    }

    public static final Creator<InitConfig> CREATOR = new Creator<InitConfig>() {
        @Override
        public InitConfig createFromParcel(Parcel source) {
            return new InitConfig(source);
        }

        @Override
        public InitConfig[] newArray(int size) {
            return new InitConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
