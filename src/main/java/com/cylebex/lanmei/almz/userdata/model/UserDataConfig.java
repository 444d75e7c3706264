/*
 * Bundles the settings a user-data page needs: photo and video upload configs, the personal tag
 * list and the interest tag lists. It extends BaseInfo and parcels the base fields first, then its
 * own four in a fixed order that the Parcel constructor reads back in the same sequence.
 */
package com.cylebex.lanmei.almz.userdata.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.common.model.UploadPhotoConfig;
import com.cylebex.lanmei.common.model.UploadVideoConfig;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

public class UserDataConfig extends BaseInfo {

    //图片配置
    public UploadPhotoConfig up_photo_config;
    //动态配置
    public UploadVideoConfig up_video_config;
    // 标签信息
    public ArrayList<TagInfo> tag_configs;
    //爱好
    public InterestsConfig interest_configs;

    public UserDataConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first because the constructor calls super(in) before reading
        // anything else.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.up_photo_config, flags);
        dest.writeParcelable(this.up_video_config, flags);
        dest.writeTypedList(this.tag_configs);
        dest.writeParcelable(this.interest_configs, flags);
    }

    protected UserDataConfig(Parcel in) {
        super(in);
        // Each nested Parcelable is read with its own class's loader, so the stored class can be
        // found when unparceling.
        this.up_photo_config = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
        this.up_video_config = in.readParcelable(UploadVideoConfig.class.getClassLoader());
        // The tag list uses the typed-list form, matching writeTypedList above, not
        // readParcelable.
        this.tag_configs = in.createTypedArrayList(TagInfo.CREATOR);
        this.interest_configs = in.readParcelable(InterestsConfig.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserDataConfig> CREATOR = new Parcelable.Creator<UserDataConfig>() {
        @Override
        public UserDataConfig createFromParcel(Parcel source) {
            return new UserDataConfig(source);
        }

        @Override
        public UserDataConfig[] newArray(int size) {
            return new UserDataConfig[size];
        }
    };
}
