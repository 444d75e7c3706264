/*
 * Parcelable payload for WeChat sharing and payment: share text and URLs, payment fields, and
 * optional mini program data. Instances are written and rebuilt through writeToParcel and the
 * protected Parcel constructor, which must handle fields in exactly the same order, starting with
 * the BaseInfo state via super. mini_data is flattened into a presence flag and three strings
 * rather than written as a nested object. CREATOR lets Android rebuild instances and arrays from a
 * Parcel.
 */
package com.cylebex.lanmei.wxapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.customer.common.model.MiniData;
import com.cylebex.lanmei.network.model.BaseInfo;

public class WeiXinData extends BaseInfo implements Parcelable {

    public String title;
    public String content;
    public String jump_url;
    public String img_path;  //微信分享默认大图地址
    public String voice_path; //微信分享音乐地址
    /**
     * Kept as an int rather than a boolean and written with writeInt, so any integer value
     * survives parcelling.
     */
    public int is_video; //是否为分享视频
    public String prepayId; //预起单id

    // 微信支付
    public String partnerId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    public String pic_path;
    public String img_url;
    public String share_id; //分享任务id
    /**
     * May be null; wxMinProgramShare reads its fields without checking it.
     */
    public  MiniData mini_data;
    public WeiXinData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseInfo state comes first, so the constructor must call super(in) before reading
        // any of these fields.
        super.writeToParcel(dest, flags);
        // The write order here is not the declaration order (share_id first, jump_url last); the
        // constructor reads in this exact order, so a field added or moved in one method must be
        // placed at the same position in the other.
        dest.writeString(this.share_id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.img_path);
        dest.writeString(this.voice_path);
        dest.writeInt(this.is_video);
        dest.writeString(this.prepayId);
        dest.writeString(this.partnerId);
        dest.writeString(this.packageValue);
        dest.writeString(this.nonceStr);
        dest.writeString(this.timeStamp);
        dest.writeString(this.sign);
        dest.writeString(this.img_url);
        dest.writeString(this.pic_path);
        dest.writeString(this.jump_url);
        // MiniData is not Parcelable: a presence flag, then its three strings.
        dest.writeByte((byte) (this.mini_data != null ? 1 : 0));
        if (this.mini_data != null) {
            dest.writeString(this.mini_data.user_name);
            dest.writeString(this.mini_data.path);
            dest.writeString(this.mini_data.webpageUrl);
        }
    }

    /**
     * Used by CREATOR; each read must match the type and position of the corresponding write
     * above.
     */
    protected WeiXinData(Parcel in) {
        super(in);
        this.share_id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.img_path = in.readString();
        this.voice_path = in.readString();
        this.is_video = in.readInt();
        this.prepayId = in.readString();
        this.partnerId = in.readString();
        this.packageValue = in.readString();
        this.nonceStr = in.readString();
        this.timeStamp = in.readString();
        this.sign = in.readString();
        this.img_url = in.readString();
        this.pic_path = in.readString();
        this.jump_url = in.readString();
        // A zero flag leaves mini_data null; otherwise a new MiniData is created and only
        // user_name, path and webpageUrl are restored.
        if (in.readByte() != 0) {
            this.mini_data = new MiniData();
            this.mini_data.user_name = in.readString();
            this.mini_data.path = in.readString();
            this.mini_data.webpageUrl = in.readString();
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild WeiXinData instances from a Parcel.
     */
    public static final Creator<WeiXinData> CREATOR = new Creator<WeiXinData>() {
        @Override
        public WeiXinData createFromParcel(Parcel source) {
            return new WeiXinData(source);
        }

        @Override
        public WeiXinData[] newArray(int size) {
            return new WeiXinData[size];
        }
    };
}
