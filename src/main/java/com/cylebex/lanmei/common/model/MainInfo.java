/*
 * Main payload for the app user: member info, system config, whitelists, menus, unread counters,
 * synced chat messages, tokens, feed settings, gifts, sample coaches and media upload configs.
 * Everything is parceled in one long fixed sequence after the BaseInfo part, and the protected
 * constructor mirrors writeToParcel call for call. Nested single objects travel with their class
 * names through writeParcelable, while lists of model objects travel without class names through
 * writeTypedList and are rebuilt with each element type's CREATOR. toString reports only a subset
 * of the fields.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.account.guide.model.GuideBlock;
import com.cylebex.lanmei.almz.userdata.model.CommentTagInfo;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.customer.model.SpeedyTextInfo;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

/**
 * Description : app 终端用户主信息
 */
public class MainInfo extends BaseInfo implements Parcelable {

	/**
	 * 评分
	 */
	public int coach_score_new;

	// 会员信息
	public UserInfo myinfo;
	// 系统配置 参考MixedConfig
	public MixedConfig config;
	// 域名白名单列表
	public ArrayList<String> domainWhiteList;
	// 私信未读消息数
	public int msgUnread;
	public int orderNew;
	public int notificationUnread;
	public int pushDetailHidden;

	// HTTP接口请求间隔，秒为单位
	public int httpInterval;
	// 缓存时间，秒为单位
	public int speedyCacheTime;
	// 侧边菜单列表
	public ArrayList<MenuInfo> menuSide;
	// 底部菜单列表
	public ArrayList<MenuInfo> menuBottom;
	// 开通的城市列表
	public ArrayList<String> openCityList;

	// 匹配聊天
	public SpeedyTextInfo speedyText;

	public int speeding;
	public String last_sync_mtime;
	public ArrayList<ChatMessageInfo> sync_msg_data;
	/**
	 * 获取声网的token
	 */
	public String agora_token;

	/**
	 * 首页右侧按钮
	 */
	public RightButton right_button;

	public int is_permanent;

	public int is_grab_order;

	/**
	 * 注册欢迎引导配置信息
	 */
	public GuideBlock reg_wel_info;

	public String beauty_black_list;
	public String permissions_list;
	public int applyCoachStatus;


	public HomepageLayer homepage_layer;
	public int unpaid;
	public String job_choose;
	public int is_vip_assistant;
	public VipAssistantInfo vip_assistant_info;
	public String green_notice_url;
	//信息流配置
	public boolean is_review;
	public FeedUploadConfig up_config;
	// 信息流举报理由
	public ArrayList<String> feed_report_reason;
	// 信息流刷新时间
	public int feed_refresh_time;
	public CoachNoticeInfo coach_notice;
	// 礼物包
	public ArrayList<GiftConfig> gift_package;
	public ArrayList<CoachUserInfo> rand_coach_info;

	public String feed_like_tips;
	//头像上传配置
	public UploadPhotoConfig face_photo;
	//照片上传配置
	public UploadPhotoConfig up_photo_config;
	//视频上传配置
	public UploadVideoConfig up_video_config;

	public ArrayList<CommentTagInfo> comment_config;

	// 心愿卡
	public int wish_new;

	public MainInfo() {

	}

	/**
	 * Builds a debug string from myinfo through permissions_list only; coach_score_new and every
	 * field declared after permissions_list are left out, and nested objects and lists print
	 * through their own toString.
	 */
	@Override
	public String toString() {
		// String fields are wrapped in single quotes, so a null agora_token prints as
		// agora_token='null'.
		return "MainInfo{" +
				"myinfo=" + myinfo +
				", config=" + config +
				", domainWhiteList=" + domainWhiteList +
				", msgUnread=" + msgUnread +
				", orderNew=" + orderNew +
				", notificationUnread=" + notificationUnread +
				", pushDetailHidden=" + pushDetailHidden +
				", httpInterval=" + httpInterval +
				", speedyCacheTime=" + speedyCacheTime +
				", menuSide=" + menuSide +
				", menuBottom=" + menuBottom +
				", openCityList=" + openCityList +
				", speedyText=" + speedyText +
				", last_sync_mtime='" + last_sync_mtime + '\'' +
				", sync_msg_data=" + sync_msg_data +
				", speeding=" + speeding +
				", agora_token='" + agora_token + '\'' +
				", right_button=" + right_button +
				", is_permanent=" + is_permanent +
				", is_grab_order=" + is_grab_order +
				", reg_wel_info=" + reg_wel_info +
				", beauty_black_list='" + beauty_black_list + '\'' +
				", permissions_list='" + permissions_list + '\'' +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The BaseInfo data goes first; the constructor's super(in) reads past it before
		// coach_score_new is read.
		super.writeToParcel(dest, flags);
		dest.writeInt(this.coach_score_new);
		dest.writeParcelable(this.myinfo, flags);
		dest.writeParcelable(this.config, flags);
		// writeStringList writes a count and then each string; a null list is written as -1 and
		// createStringArrayList returns null for it, so null and empty lists stay distinct.
		dest.writeStringList(this.domainWhiteList);
		dest.writeInt(this.msgUnread);
		dest.writeInt(this.orderNew);
		dest.writeInt(this.notificationUnread);
		dest.writeInt(this.pushDetailHidden);
		dest.writeInt(this.httpInterval);
		dest.writeInt(this.speedyCacheTime);
		// writeTypedList stores each element's data with a presence marker but no class name, so
		// the reader has to name MenuInfo.CREATOR, and menuSide must stay ahead of menuBottom on
		// both sides.
		dest.writeTypedList(this.menuSide);
		dest.writeTypedList(this.menuBottom);
		dest.writeStringList(this.openCityList);
		dest.writeParcelable(this.speedyText, flags);
		dest.writeString(this.last_sync_mtime);
		dest.writeTypedList(this.sync_msg_data);
		dest.writeInt(this.speeding);
		dest.writeString(this.agora_token);
		dest.writeParcelable(this.right_button, flags);
		dest.writeInt(this.is_permanent);
		dest.writeInt(this.is_grab_order);
		dest.writeParcelable(this.reg_wel_info, flags);
		dest.writeString(this.beauty_black_list);
		dest.writeString(this.permissions_list);
		dest.writeParcelable(this.homepage_layer, flags);
		// wish_new sits here in the sequence, right after homepage_layer, even though it is
		// declared last; only the matching readInt position in the constructor matters, not the
		// declaration order.
		dest.writeInt(this.wish_new);
		dest.writeInt(this.unpaid);
		dest.writeString(this.job_choose);
		dest.writeInt(this.applyCoachStatus);
		dest.writeInt(this.is_vip_assistant);
		dest.writeParcelable(this.vip_assistant_info, flags);
		dest.writeString(this.green_notice_url);
		// Encodes is_review as 1 or 0 in a single byte.
		dest.writeByte(this.is_review ? (byte) 1 : (byte) 0);
		dest.writeParcelable(this.up_config, flags);
		dest.writeStringList(this.feed_report_reason);
		dest.writeInt(this.feed_refresh_time);
		dest.writeParcelable(this.coach_notice, flags);
		dest.writeTypedList(this.gift_package);
		dest.writeTypedList(this.rand_coach_info);
		dest.writeString(this.feed_like_tips);
		// face_photo and up_photo_config share the UploadPhotoConfig type, so only their positions
		// tell them apart; swapping these writes without swapping the reads would silently
		// exchange the two configs.
		dest.writeParcelable(this.face_photo, flags);
		dest.writeParcelable(this.up_photo_config, flags);
		dest.writeParcelable(this.up_video_config, flags);
		// comment_config is the last value written; appending a new field after it, with its read
		// after the last line of the constructor, leaves every earlier position unchanged.
		dest.writeTypedList(this.comment_config);
	}

	protected MainInfo(Parcel in) {
		// Must come first so the Parcel position is past the BaseInfo data.
		super(in);
		this.coach_score_new = in.readInt();
		this.myinfo = in.readParcelable(UserInfo.class.getClassLoader());
		this.config = in.readParcelable(MixedConfig.class.getClassLoader());
		this.domainWhiteList = in.createStringArrayList();
		this.msgUnread = in.readInt();
		this.orderNew = in.readInt();
		this.notificationUnread = in.readInt();
		this.pushDetailHidden = in.readInt();
		this.httpInterval = in.readInt();
		this.speedyCacheTime = in.readInt();
		this.menuSide = in.createTypedArrayList(MenuInfo.CREATOR);
		this.menuBottom = in.createTypedArrayList(MenuInfo.CREATOR);
		this.openCityList = in.createStringArrayList();
		this.speedyText = in.readParcelable(SpeedyTextInfo.class.getClassLoader());
		this.last_sync_mtime = in.readString();
		// ChatMessageInfo.CREATOR is named directly because writeTypedList stored no class names;
		// a null sync_msg_data comes back null.
		this.sync_msg_data = in.createTypedArrayList(ChatMessageInfo.CREATOR);
		this.speeding = in.readInt();
		this.agora_token = in.readString();
		// Each readParcelable gets the class loader of the declared type so the class name stored
		// by writeParcelable can be resolved; a null written earlier reads back null.
		this.right_button = in.readParcelable(RightButton.class.getClassLoader());
		this.is_permanent = in.readInt();
		this.is_grab_order = in.readInt();
		this.reg_wel_info = in.readParcelable(GuideBlock.class.getClassLoader());
		this.beauty_black_list = in.readString();
		this.permissions_list = in.readString();
		this.homepage_layer = in.readParcelable(HomepageLayer.class.getClassLoader());
		this.wish_new = in.readInt();
		this.unpaid = in.readInt();
		this.job_choose = in.readString();
		this.applyCoachStatus = in.readInt();
		this.is_vip_assistant = in.readInt();
		this.vip_assistant_info = in.readParcelable(VipAssistantInfo.class.getClassLoader());
		this.green_notice_url = in.readString();
		// Any non-zero byte means true.
		this.is_review = in.readByte() != 0;
		this.up_config = in.readParcelable(FeedUploadConfig.class.getClassLoader());
		this.feed_report_reason = in.createStringArrayList();
		this.feed_refresh_time = in.readInt();
		this.coach_notice = in.readParcelable(CoachNoticeInfo.class.getClassLoader());
		this.gift_package = in.createTypedArrayList(GiftConfig.CREATOR);
		// Rebuilds the coach list with CoachUserInfo.CREATOR, matching the writeTypedList call at
		// the same position.
		this.rand_coach_info = in.createTypedArrayList(CoachUserInfo.CREATOR);
		this.feed_like_tips = in.readString();
		this.face_photo = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
		this.up_photo_config = in.readParcelable(UploadPhotoConfig.class.getClassLoader());
		this.up_video_config = in.readParcelable(UploadVideoConfig.class.getClassLoader());
		this.comment_config = in.createTypedArrayList(CommentTagInfo.CREATOR);
	}

	/**
	 * Android finds this CREATOR by reflection when a MainInfo is read with readParcelable or from
	 * a Bundle.
	 */
	public static final Parcelable.Creator<MainInfo> CREATOR = new Parcelable.Creator<MainInfo>() {
		@Override
		public MainInfo createFromParcel(Parcel source) {
			return new MainInfo(source);
		}

		@Override
		public MainInfo[] newArray(int size) {
			return new MainInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
