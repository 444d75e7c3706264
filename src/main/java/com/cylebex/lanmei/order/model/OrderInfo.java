/*
 * Holds one order as shown in an order list, on top of the button state inherited from
 * ButtonsInfo, and parcels it for passing between Android components. writeToParcel writes the
 * parent's fields first and then its own in a fixed sequence that the Parcel constructor reads
 * back one for one. getSpanName builds display text for the nickname using the application
 * context. OrderListInfo carries a list of these, and OrderListCellModel wraps one per cell.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.common.model.SpanString;

import java.util.ArrayList;
import java.util.List;

public class OrderInfo extends ButtonsInfo implements Parcelable {
    public String order_no;
    public String nickname;
    public int sex;
    /**
     * The is_ and show_ ints are passed through as plain ints; no value range is checked here.
     */
    public int is_edit;
    public String face;
    public String age;
    public int gym_id;
    public int shop_id;
    public String addr;
    public String addr_desc;
    public String time;
    public String last_time;
    public String price;
    public String category_name;
    public String category_type;
    public int status;
    public String status_tip;//订单状态展示文案
    public String status_action;
    public int wait_time;
    public int show_coach;
    public int is_detail;
    public int is_self;
    public int is_black;
    public String coach_uid;
    public String uid;
    public String level_icon;//等级图标地址
    public String total_call_time;
    public String total_price;
    public String pay_url;
    public String user_bad_comment_title;
    public String gift_price;
    public int show_gift_price;
    /**
     * A null list parcels as a null marker and reads back as null, not as an empty list.
     */
    public ArrayList<ButtonInfo> button_list;//按钮列表
    public String vip_card_url;// vip
    public int black_viplevel; //黑卡等级
    /**
     * A single button, parcelled by class name with writeParcelable, so it may be null.
     */
    public ButtonInfo button_list_cell;
    public int is_delete;
    public int is_drink;//是否喝酒
    public OrderDelInfo delete_url;
    public int currency_unit;//货币类型
    /**
     * Declared as a List but rebuilt on read as an ArrayList by createStringArrayList.
     */
    public List<String> tags;


    /**
     * Creates a new SpanString on each call from the current nickname and the application context
     * taken from BlueberryApp.get(); a null nickname is passed on unchanged.
     */
    public SpanString getSpanName() {
        return new SpanString(nickname, BlueberryApp.get().getApplicationContext());
    }

    /**
     * Leaves references null and ints 0; the public fields are filled directly.
     */
    public OrderInfo() {
    }


    /**
     * Writes the ButtonsInfo fields first, then this order's fields. The sequence must match the
     * Parcel constructor exactly, because one moved or missing write shifts every later read and
     * corrupts the rest of the order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.order_no);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeInt(this.is_edit);
        dest.writeString(this.face);
        dest.writeString(this.age);
        dest.writeInt(this.gym_id);
        dest.writeInt(this.shop_id);
        dest.writeString(this.addr);
        dest.writeString(this.addr_desc);
        dest.writeString(this.time);
        dest.writeString(this.last_time);
        dest.writeString(this.price);
        dest.writeString(this.category_name);
        dest.writeString(this.category_type);
        dest.writeInt(this.status);
        dest.writeString(this.status_tip);
        dest.writeString(this.status_action);
        dest.writeInt(this.wait_time);
        dest.writeInt(this.show_coach);
        dest.writeInt(this.is_detail);
        dest.writeInt(this.is_self);
        dest.writeInt(this.is_black);
        dest.writeString(this.coach_uid);
        dest.writeString(this.uid);
        dest.writeString(this.level_icon);
        dest.writeString(this.total_call_time);
        dest.writeString(this.total_price);
        dest.writeString(this.pay_url);
        dest.writeString(this.user_bad_comment_title);
        dest.writeString(this.gift_price);
        dest.writeInt(this.show_gift_price);
        dest.writeTypedList(this.button_list);
        dest.writeString(this.vip_card_url);
        dest.writeInt(this.black_viplevel);
        dest.writeParcelable(this.button_list_cell, flags);
        dest.writeInt(this.is_delete);
        dest.writeInt(this.is_drink);
        dest.writeParcelable(this.delete_url, flags);
        dest.writeInt(this.currency_unit);
        dest.writeStringList(this.tags);
    }

    /**
     * Calls super(in) first to consume the ButtonsInfo fields, then reads each value in the order
     * writeToParcel wrote it.
     */
    protected OrderInfo(Parcel in) {
        super(in);
        this.order_no = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.is_edit = in.readInt();
        this.face = in.readString();
        this.age = in.readString();
        this.gym_id = in.readInt();
        this.shop_id = in.readInt();
        this.addr = in.readString();
        this.addr_desc = in.readString();
        this.time = in.readString();
        this.last_time = in.readString();
        this.price = in.readString();
        this.category_name = in.readString();
        this.category_type = in.readString();
        this.status = in.readInt();
        this.status_tip = in.readString();
        this.status_action = in.readString();
        this.wait_time = in.readInt();
        this.show_coach = in.readInt();
        this.is_detail = in.readInt();
        this.is_self = in.readInt();
        this.is_black = in.readInt();
        this.coach_uid = in.readString();
        this.uid = in.readString();
        this.level_icon = in.readString();
        this.total_call_time = in.readString();
        this.total_price = in.readString();
        this.pay_url = in.readString();
        this.user_bad_comment_title = in.readString();
        this.gift_price = in.readString();
        this.show_gift_price = in.readInt();
        this.button_list = in.createTypedArrayList(ButtonInfo.CREATOR);
        this.vip_card_url = in.readString();
        this.black_viplevel = in.readInt();
        // The class loaders let readParcelable resolve the class names stored by writeParcelable;
        // a stored null gives null.
        this.button_list_cell = in.readParcelable(ButtonInfo.class.getClassLoader());
        this.is_delete = in.readInt();
        this.is_drink = in.readInt();
        this.delete_url = in.readParcelable(OrderDelInfo.class.getClassLoader());
        this.currency_unit = in.readInt();
        this.tags = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Found by name when rebuilding orders, including through OrderListInfo's
     * createTypedArrayList(OrderInfo.CREATOR); newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
