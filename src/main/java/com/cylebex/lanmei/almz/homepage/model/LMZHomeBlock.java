/*
 * Holds everything a profile home page shows: the user record, interest tags, photo and video
 * lists, comment tags, two integer status flags, the bottom button, share data, the report page
 * URL, gift settings and wx_sell. It can be passed between Android components as a Parcelable.
 * writeToParcel writes the base-class fields first and then these fields in a fixed sequence. The
 * Parcel constructor reads them back in exactly that sequence, so a new field must be added to
 * both at the same position.
 */
package com.cylebex.lanmei.almz.homepage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity;
import com.cylebex.lanmei.almz.userdata.UserEntity;
import com.cylebex.lanmei.almz.userdata.model.CommentTagInfo;
import com.cylebex.lanmei.almz.userdata.model.InterestsConfig;
import com.cylebex.lanmei.chat.model.ChatGiftBlock;
import com.cylebex.lanmei.customer.common.model.CommonSharePostData;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.servicer.model.BottomRightButton;
import com.cylebex.lanmei.servicer.model.WxSell;

import java.util.ArrayList;

public class LMZHomeBlock extends BaseInfo implements IModel, Parcelable {

    public UserEntity userinfo;
    public InterestsConfig interest; // 兴趣tags数据
    // 该主播的所有照片
    public ArrayList<UploadVideoEntity> photos;
    // 该主播的所有视频
    public ArrayList<UploadVideoEntity> videos;

    public ArrayList<CommentTagInfo> comment_data;
    public int is_wish;
    // 是否被对方拉黑
    public int is_black;

    // 不同主播底部显示的按钮信息
    public BottomRightButton bottom_button;

    // 主页分享数据
    public CommonSharePostData share;
    // 举报主播的H5页面的url地址
    public String report_url;
    // 赠送礼物配置
    public ChatGiftBlock gift;
    public WxSell wx_sell;

    public LMZHomeBlock() {
    }

    /**
     * Android calls this to rebuild instances from a parcel. newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<LMZHomeBlock> CREATOR = new Creator<LMZHomeBlock>() {
        @Override
        public LMZHomeBlock createFromParcel(Parcel in) {
            return new LMZHomeBlock(in);
        }

        @Override
        public LMZHomeBlock[] newArray(int size) {
            return new LMZHomeBlock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base-class fields go first in the parcel, which is why the Parcel constructor calls
        // super(in) before reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeParcelable(this.interest, flags);
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null, so a null list stays null after the round trip.
        dest.writeTypedList(this.photos);
        dest.writeTypedList(this.videos);
        dest.writeTypedList(this.comment_data);
        dest.writeInt(this.is_wish);
        dest.writeInt(this.is_black);
        dest.writeParcelable(this.bottom_button, flags);
        // gift is written before report_url, and wx_sell before share, unlike the declaration
        // order. The constructor reads in this same write order, and that match is what keeps the
        // fields aligned.
        dest.writeParcelable(this.gift, flags);
        dest.writeString(this.report_url);
        dest.writeParcelable(this.wx_sell, flags);
        dest.writeParcelable(this.share, flags);
    }

    protected LMZHomeBlock(Parcel in) {
        super(in);
        this.userinfo = in.readParcelable(UserEntity.class.getClassLoader());
        this.interest = in.readParcelable(InterestsConfig.class.getClassLoader());
        this.photos = in.createTypedArrayList(UploadVideoEntity.CREATOR);
        this.videos = in.createTypedArrayList(UploadVideoEntity.CREATOR);
        this.comment_data = in.createTypedArrayList(CommentTagInfo.CREATOR);
        this.is_wish = in.readInt();
        this.is_black = in.readInt();
        this.bottom_button = in.readParcelable(BottomRightButton.class.getClassLoader());
        this.gift = in.readParcelable(ChatGiftBlock.class.getClassLoader());
        this.report_url = in.readString();
        this.wx_sell = in.readParcelable(WxSell.class.getClassLoader());
        this.share = in.readParcelable(CommonSharePostData.class.getClassLoader());
    }
}
