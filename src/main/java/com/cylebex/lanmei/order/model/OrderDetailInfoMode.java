/*
 * Wraps the response for one order detail: the order itself, an optional bad-comment block and a
 * reward list, parcelled after the BaseInfo fields. writeToParcel and the Parcel constructor
 * handle them in the same sequence, which differs from the declaration order.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

public class OrderDetailInfoMode extends BaseInfo implements Parcelable {
    public ArrayList<RewardInfo> reward_list;//续费打赏

    public OrderDetailInfo order_list;

    public UserBadComment user_bad_comment;


    public OrderDetailInfoMode() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Both nested objects are written with their class name, so either may be null and reads
        // back as null.
        dest.writeParcelable(this.order_list, flags);
        dest.writeParcelable(this.user_bad_comment, flags);
        dest.writeTypedList(this.reward_list);
    }

    protected OrderDetailInfoMode(Parcel in) {
        super(in);
        this.order_list = in.readParcelable(OrderDetailInfo.class.getClassLoader());
        this.user_bad_comment = in.readParcelable(UserBadComment.class.getClassLoader());
        // The reward list is last in the parcel and is rebuilt with RewardInfo.CREATOR, giving
        // null when it was written as null.
        this.reward_list = in.createTypedArrayList(RewardInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderDetailInfoMode> CREATOR = new Parcelable.Creator<OrderDetailInfoMode>() {
        @Override
        public OrderDetailInfoMode createFromParcel(Parcel source) {
            return new OrderDetailInfoMode(source);
        }

        @Override
        public OrderDetailInfoMode[] newArray(int size) {
            return new OrderDetailInfoMode[size];
        }
    };
}
