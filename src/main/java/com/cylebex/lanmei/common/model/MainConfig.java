/*
 * Main-screen configuration holding the member info, unread and status counters, VIP assistant
 * data, the review flag and the feed upload config. writeToParcel writes the BaseInfo part, then
 * the nested UserInfo, ten ints, the nested VipAssistantInfo, a string, an int, a byte and the
 * FeedUploadConfig. The protected constructor reads back in exactly that sequence, passing each
 * nested type's class loader.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.account.guide.model.GuideBlock;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

public class MainConfig extends BaseInfo implements Parcelable {

    // 会员信息
    public UserInfo myinfo;
    // 私信未读消息数
    public int msgUnread;
    public int notificationUnread;
    public int pushDetailHidden;
    public int orderNew;
    public int speeding;
    // 申请状态
    public int applyCoachStatus;
    public int unpaid;
    public int is_permanent;
    public int is_grab_order;
    public int is_vip_assistant;
    public VipAssistantInfo vip_assistant_info;
    public String job_choose;
    public int coach_score_new;
    public boolean is_review;
    // 信息流上传配置信息
    public FeedUploadConfig up_config;
    public HomepageLayer homepage_layer;
    // 注册欢迎引导配置信息
    public GuideBlock reg_wel_info;
    // 底部菜单列表
    public ArrayList<MenuInfo> menuBottom;

    public MainConfig() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // myinfo is written with its class name and its own writeToParcel output; the reader
        // passes UserInfo's class loader so its CREATOR can be found, and a null myinfo comes back
        // null.
        dest.writeParcelable(this.myinfo, flags);
        // The next ten ints, msgUnread through is_vip_assistant, are purely positional; the
        // constructor reads exactly ten ints in the same order, so inserting one on only one side
        // would shift every later field, including the nested objects.
        dest.writeInt(this.msgUnread);
        dest.writeInt(this.notificationUnread);
        dest.writeInt(this.pushDetailHidden);
        dest.writeInt(this.orderNew);
        dest.writeInt(this.speeding);
        dest.writeInt(this.applyCoachStatus);
        dest.writeInt(this.unpaid);
        dest.writeInt(this.is_permanent);
        dest.writeInt(this.is_grab_order);
        dest.writeInt(this.is_vip_assistant);
        dest.writeParcelable(this.vip_assistant_info, flags);
        dest.writeString(this.job_choose);
        dest.writeInt(this.coach_score_new);
        // The boolean is stored as a single byte, 1 or 0.
        dest.writeByte(this.is_review ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.up_config, flags);
    }

    protected MainConfig(Parcel in) {
        // super(in) must run first because BaseInfo wrote its data at the start of the parcel.
        super(in);
        this.myinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.msgUnread = in.readInt();
        this.notificationUnread = in.readInt();
        this.pushDetailHidden = in.readInt();
        this.orderNew = in.readInt();
        this.speeding = in.readInt();
        this.applyCoachStatus = in.readInt();
        this.unpaid = in.readInt();
        this.is_permanent = in.readInt();
        this.is_grab_order = in.readInt();
        this.is_vip_assistant = in.readInt();
        this.vip_assistant_info = in.readParcelable(VipAssistantInfo.class.getClassLoader());
        this.job_choose = in.readString();
        this.coach_score_new = in.readInt();
        // Any non-zero byte reads as true, so only 0 gives false.
        this.is_review = in.readByte() != 0;
        this.up_config = in.readParcelable(FeedUploadConfig.class.getClassLoader());
    }

    /**
     * Readers such as readParcelable in other models locate this CREATOR to rebuild a MainConfig.
     */
    public static final Creator<MainConfig> CREATOR = new Creator<MainConfig>() {
        @Override
        public MainConfig createFromParcel(Parcel source) {
            return new MainConfig(source);
        }

        @Override
        public MainConfig[] newArray(int size) {
            return new MainConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
