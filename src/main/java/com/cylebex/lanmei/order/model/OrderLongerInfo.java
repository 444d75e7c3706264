/*
 * Carries the data for extending an order, read as one response by OrderLongerRequest and wrapped
 * in one cell. The fields cover order timing, the user, the price and price steps, images and
 * related configuration. writeToParcel and the Parcel constructor copy every field after the
 * BaseInfo data, in one fixed order that both must share.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.customer.common.model.CommonImageInfo;
import com.cylebex.lanmei.customer.home.model.CarefullyConfig;
import com.cylebex.lanmei.customer.model.SpeedyImageBlock;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

public class OrderLongerInfo extends BaseInfo implements Parcelable {

    // 1:订单信息 11:用户信息 21:价格
    public int typeOfItem;

    // 订单信息 加时时长
    public float duration;

    public String orderNo;

    /**
     * Kept next to defineDurationStr and written to the Parcel as a separate string.
     */
    public String defineDuration;

    public String defineDurationStr;

    public String beginTime;

    public String beginTimeStr;

    // 用户信息
    public User userInfo;

    // 价格
    public String price;

    public SpeedyImageBlock speedy_bg;

    // 动心圈id
    public String carefully_id;

    // 封面
    public CommonImageInfo cover;

    // 	动心圈配置
    public CarefullyConfig carefully_config;

    public int step_price;

    /**
     * Written and read as a string list, so a null list comes back as null after a Parcel round
     * trip.
     */
    public ArrayList<String> price_list;

    /**
     * Parceled with writeTypedList and rebuilt through UpImgInfo.CREATOR, so each element must be
     * an UpImgInfo.
     */
    public ArrayList<UpImgInfo> img_path;

    public OrderLongerInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order differs from the field order (price_list comes right after beginTimeStr,
        // step_price after img_path); the Parcel constructor mirrors this sequence, and both must
        // change together.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.typeOfItem);
        dest.writeFloat(this.duration);
        dest.writeString(this.orderNo);
        dest.writeString(this.defineDuration);
        dest.writeString(this.defineDurationStr);
        dest.writeString(this.beginTime);
        dest.writeString(this.beginTimeStr);
        dest.writeStringList(this.price_list);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.price);
        dest.writeTypedList(this.img_path);
        dest.writeInt(this.step_price);
        dest.writeParcelable(this.speedy_bg, flags);
        dest.writeString(carefully_id);
        dest.writeParcelable(cover, flags);
        dest.writeParcelable(carefully_config, flags);
    }

    /**
     * Each nested Parcelable is read with its own class's loader so its CREATOR can be found when
     * the Parcel is unpacked.
     */
    protected OrderLongerInfo(Parcel in) {
        super(in);
        this.typeOfItem = in.readInt();
        this.duration = in.readFloat();
        this.orderNo = in.readString();
        this.defineDuration = in.readString();
        this.defineDurationStr = in.readString();
        this.beginTime = in.readString();
        this.beginTimeStr = in.readString();
        this.price_list = in.createStringArrayList();
        this.userInfo = in.readParcelable(User.class.getClassLoader());
        this.price = in.readString();
        this.img_path = in.createTypedArrayList(UpImgInfo.CREATOR);
        this.step_price = in.readInt();
        this.speedy_bg = in.readParcelable(SpeedyImageBlock.class.getClassLoader());
        this.carefully_id = in.readString();
        this.cover = in.readParcelable(CommonImageInfo.class.getClassLoader());
        this.carefully_config = in.readParcelable(CarefullyConfig.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderLongerInfo> CREATOR = new Creator<OrderLongerInfo>() {
        @Override
        public OrderLongerInfo createFromParcel(Parcel source) {
            return new OrderLongerInfo(source);
        }

        @Override
        public OrderLongerInfo[] newArray(int size) {
            return new OrderLongerInfo[size];
        }
    };

}
