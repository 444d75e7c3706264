/*
 * Holds one bundle of app-wide settings (chat socket, audio, upload, location and map sub-configs,
 * a webview domain list, photo and video upload rules, report reasons, gifts, sample coach entries
 * and comment tags) and lets it travel as a Parcelable. The parent BaseInfo fields are parcelled
 * first, then the fields here in a fixed order. The Parcel constructor reads them back in exactly
 * that order, so adding, removing or reordering a field means changing both methods together.
 * Nested objects are rebuilt through their own class loader or CREATOR.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.almz.userdata.model.CommentTagInfo;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * 静态配置
 */
public class MixedConfig extends BaseInfo implements Parcelable {

    /**
     * 聊天socket参数
     */
    public SocketConfig socket;
    /**
     * 声音信息
     */
    public AudioConfig audio;
    /**
     * Nested objects such as this one are written with writeParcelable, which records the class
     * name, so a null field comes back as null.
     */
    public UploadConfig upload;
    public LBSConfig lbs;
    /**
     * 高德地图参数
     */
    public AMapConfig amap;

    /*
     * webview白名单
     */
    public ArrayList<String> domain_white_list;

    /*
    * 声网token
     */
    public String agora_token;

    public int http_interval;

    /*
    * 是否需要强制用户在绑定手机之前至少升级一次
     */
    public int is_need_update;

    //图库调用的接口
    public UploadPhotoConfig up_photo_config;
    //视频调用的接口
    public UploadVideoConfig up_video_config;

    /*
     * 是否初始化声网
     */
    public int is_init_agora;

    /**
     * 绿色公约链接
     */
    public String green_notice_url;

    /**
     * 举报原因
     */
    public ArrayList<String> feed_report_reason;
    public int feed_refresh_time;

    /**
     * 教练规则
     */
    public CoachNoticeInfo coach_notice;

    /**
     * 礼物配置
     */
    public ArrayList<GiftConfig> gift_package;

    /**
     * 随机滑过教练信息
     */
    public ArrayList<CoachUserInfo> rand_coach_info;

    /**
     * 随机点开movie，点赞按钮的提示
     */
    public String feed_like_tips;

    /**
     * 评论标签配置
     */
    public ArrayList<CommentTagInfo> comment_config;

    public MixedConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state must be written first, because the Parcel constructor calls
        // super(in) before it reads anything declared here.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.socket, flags);
        dest.writeParcelable(this.audio, flags);
        dest.writeParcelable(this.upload, flags);
        dest.writeParcelable(this.lbs, flags);
        dest.writeParcelable(this.amap, flags);
        // A string list is written as a length followed by its items, and createStringArrayList
        // turns a null list back into null.
        dest.writeStringList(this.domain_white_list);
        dest.writeString(this.agora_token);
        dest.writeInt(this.http_interval);
        dest.writeInt(this.is_need_update);
        dest.writeParcelable(this.up_photo_config, flags);
        dest.writeParcelable(this.up_video_config, flags);
        dest.writeInt(this.is_init_agora);
        dest.writeString(this.green_notice_url);
        dest.writeStringList(this.feed_report_reason);
        dest.writeInt(this.feed_refresh_time);
        dest.writeParcelable(this.coach_notice, flags);
        // Typed lists write each element without its class name, so the reader must name the
        // element CREATOR, as the constructor does.
        dest.writeTypedList(this.gift_package);
        dest.writeTypedList(this.rand_coach_info);
        dest.writeString(this.feed_like_tips);
        dest.writeTypedList(this.comment_config);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; any mismatch shifts every later
     * read and gives wrong values or a failed read.
     */
    protected MixedConfig(Parcel in) {
        super(in);
        // Each nested type's own class loader is passed so that readParcelable can find its
        // CREATOR.
        this.socket = in.readParcelable(SocketConfig.class.getClassLoader());
        this.audio = in.readParcelable(AudioConfig.class.getClassLoader());
        this.upload = in.readParcelable(UploadConfig.class.getClassLoader());
        this.lbs = in.readParcelable(LBSConfig.class.getClassLoader());
        this.amap = in.readParcelable(AMapConfig.class.getClassLoader());
        this.domain_white_list = in.createStringArrayList();
        this.agora_token = in.readString();
        this.http_interval = in.readInt();
        this.is_need_update = in.readInt();
        this.up_photo_config = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
        this.up_video_config = in.readParcelable(UploadVideoConfig.class.getClassLoader());
        this.is_init_agora = in.readInt();
        this.green_notice_url = in.readString();
        this.feed_report_reason = in.createStringArrayList();
        this.feed_refresh_time = in.readInt();
        this.coach_notice = in.readParcelable(CoachNoticeInfo.class.getClassLoader());
        this.gift_package = in.createTypedArrayList(GiftConfig.CREATOR);
        this.rand_coach_info = in.createTypedArrayList(CoachUserInfo.CREATOR);
        this.feed_like_tips = in.readString();
        this.comment_config = in.createTypedArrayList(CommentTagInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<MixedConfig> CREATOR = new Creator<MixedConfig>() {
        public MixedConfig createFromParcel(Parcel source) {
            return new MixedConfig(source);
        }

        public MixedConfig[] newArray(int size) {
            return new MixedConfig[size];
        }
    };
}
