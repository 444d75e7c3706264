/*
 * Holds one page of an order list response: the orders, a has_more flag, begin_time and several
 * tab and filter lists. It parcels them after the BaseInfo fields in a fixed sequence that the
 * Parcel constructor mirrors.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

public class OrderListInfo extends BaseInfo implements Parcelable {

    public ArrayList<OrderInfo> order_list;
    public int has_more;
    public String begin_time;
    public UserBadComment user_bad_comment;
    public ArrayList<OrderListTabInfo> type_list;
    public ArrayList<RewardInfo> reward_list;//续费打赏
    /**
     * These three lists share the OrderType element and are told apart only by their position in
     * the parcel, so swapping two writes would silently swap the lists on read.
     */
    public ArrayList<OrderType> user_type_list;
    public ArrayList<OrderType> source_list;
    public ArrayList<OrderType> category_list;

    public OrderListInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each typed list is written as a count plus its elements, or as a null marker;
        // createTypedArrayList returns null for the marker.
        dest.writeTypedList(this.order_list);
        dest.writeInt(this.has_more);
        dest.writeString(this.begin_time);
        dest.writeParcelable(this.user_bad_comment, flags);
        dest.writeTypedList(this.type_list);
        dest.writeTypedList(this.reward_list);
        dest.writeTypedList(this.user_type_list);
        dest.writeTypedList(this.source_list);
        dest.writeTypedList(this.category_list);
    }

    protected OrderListInfo(Parcel in) {
        // super(in) must run first so the reads below start after the BaseInfo fields; each
        // CREATOR builds the elements of its own list.
        super(in);
        this.order_list = in.createTypedArrayList(OrderInfo.CREATOR);
        this.has_more = in.readInt();
        this.begin_time = in.readString();
        this.user_bad_comment = in.readParcelable(UserBadComment.class.getClassLoader());
        this.type_list = in.createTypedArrayList(OrderListTabInfo.CREATOR);
        this.reward_list = in.createTypedArrayList(RewardInfo.CREATOR);
        this.user_type_list = in.createTypedArrayList(OrderType.CREATOR);
        this.source_list = in.createTypedArrayList(OrderType.CREATOR);
        this.category_list = in.createTypedArrayList(OrderType.CREATOR);
    }

    public static final Parcelable.Creator<OrderListInfo> CREATOR = new Parcelable.Creator<OrderListInfo>() {
        @Override
        public OrderListInfo createFromParcel(Parcel source) {
            return new OrderListInfo(source);
        }

        @Override
        public OrderListInfo[] newArray(int size) {
            return new OrderListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
