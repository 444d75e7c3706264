/*
 * Groups a callback link, an order id, a WeiXinEntity share payload and a BeautyInfo label, and
 * extends BaseInfo so the parent's fields parcel first. The write order is share_info,
 * confirmLabel, callback_url, order_id rather than declaration order, and the Parcel constructor
 * mirrors that order.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.wxapi.model.WeiXinEntity;

public class ShareBlock extends BaseInfo {
    public String callback_url;
    public String order_id;

    public WeiXinEntity share_info;

    /**
     * The annotation fixes the Gson key to this name, so renaming the Java field keeps the JSON
     * key.
     */
    @SerializedName("confirmLabel")
    public BeautyInfo confirmLabel;


    public ShareBlock() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.share_info, flags);
        dest.writeParcelable(this.confirmLabel, flags);
        dest.writeString(this.callback_url);
        dest.writeString(this.order_id);
    }

    protected ShareBlock(Parcel in) {
        // super(in) must run first to consume the parent's fields before share_info is read.
        super(in);
        this.share_info = in.readParcelable(WeiXinEntity.class.getClassLoader());
        this.confirmLabel = in.readParcelable(BeautyInfo.class.getClassLoader());
        this.callback_url = in.readString();
        this.order_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShareBlock> CREATOR = new Parcelable.Creator<ShareBlock>() {
        public ShareBlock createFromParcel(Parcel source) {
            return new ShareBlock(source);
        }

        public ShareBlock[] newArray(int size) {
            return new ShareBlock[size];
        }
    };
}
