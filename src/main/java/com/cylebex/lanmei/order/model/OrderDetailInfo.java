/*
 * Holds the full detail of one order as a flat set of public fields and moves it between Android
 * components as a Parcelable. writeToParcel writes the BaseInfo state and then each field in one
 * fixed sequence, and the Parcel constructor reads them back in exactly that sequence, so the two
 * lists must change together. Nested values travel through their own CREATOR or class loader.
 * OrderDetailRequest takes this object from a response and turns it, with its extend_list and
 * rate_list, into the cells of the detail screen.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.almz.userdata.model.CommentTagInfo;
import com.cylebex.lanmei.common.model.MediaCard;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.servicer.model.Photo;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailInfo extends BaseInfo implements IModel, Parcelable {

    /**
     * Button entries carried as a typed list; a null list is written as a null marker and read
     * back as null, not as an empty list.
     */
    public ArrayList<ButtonInfo> button_list;
    public ArrayList<Photo> img_path;//详情图片
    public String category_name;//分类名
    /**
     * Plain string list, written with writeStringList and rebuilt as a new ArrayList on read.
     */
    public ArrayList<String> carefully_tips;
    public String carefully_id;
    public int is_carefully;
    public int card_media_type;
    public String want_desc;
    public String time;
    public String total_call_time;
    public String order_no;
    public String card_img_path;
    public String lbs_before;
    public String order_no_show;
    public String system_phone;
    public String nickname;
    public int sex;
    public String face;
    public String age;
    public int gym_id;
    public int shop_id;
    public String addr;
    /**
     * Prices are kept as server text; nothing here parses them, so no number format is enforced.
     */
    public String price;
    public String total_price;
    public String coach_price;
    public int status;
    public String status_tip;//订单状态说明
    public int wait_time;//等待时间
    /**
     * The show_ and is_ ints in this class are passed through as plain ints; no value range is
     * checked here.
     */
    public int show_coach;
    public int is_self;//是不是自己
    public String pay_url;
    public int show_extend;//是否显示续时
    public int show_new_order;//是否显示重新下单
    public int show_finish;//是否显示结束服务
    public int show_rate;
    public int show_user_rate;
    public int show_cancel;//是否显示取消订单
    public int show_phone;
    public int show_location;
    public String location;
    public int show_chat;
    public String uid;
    public String coach_uid;
    /**
     * OrderDetailRequest adds this object as its own cell after the main order cell when it is not
     * null.
     */
    public OrderDetailLonger extend_list;
    public int is_custom;
    public String level_icon;
    public String addr_desc;
    public String user_bad_comment_title;

    /**
     * Declared here but written and read last in the parcel, after medal_card; parcel order
     * follows writeToParcel, not field order.
     */
    public ArrayList<CommentTagInfo> service_comment;

    /**
     * Added by OrderDetailRequest as the last cell when not null; travels as a nested Parcelable.
     */
    public ServiceRate rate_list;//服务评价信息
    public String need_desc;
    public String gift_price; //是否打赏 有就是有
    public List<String> tags;
    public int show_gift_price;
    public String vip_card_url;
    public int black_viplevel;
    public int currency_unit;

    /**
     * Written as a typed list just before service_comment, so these two trailing lists must stay
     * in that order in both methods.
     */
    public ArrayList<MediaCard> medal_card; //用户勋章

    /**
     * Leaves references null and ints 0; callers fill the public fields directly.
     */
    public OrderDetailInfo() {
    }


    /**
     * Builds a one-line debug string by concatenation; string fields are wrapped in single quotes,
     * and a null field prints as null instead of throwing.
     */
    @Override
    public String toString() {
        return "OrderDetailInfo{" +
                "button_list=" + button_list +
                ", img_path=" + img_path +
                ", category_name='" + category_name + '\'' +
                ", carefully_tips=" + carefully_tips +
                ", carefully_id='" + carefully_id + '\'' +
                ", is_carefully=" + is_carefully +
                ", card_media_type=" + card_media_type +
                ", want_desc='" + want_desc + '\'' +
                ", time='" + time + '\'' +
                ", order_no='" + order_no + '\'' +
                ", card_img_path='" + card_img_path + '\'' +
                ", lbs_before='" + lbs_before + '\'' +
                ", order_no_show='" + order_no_show + '\'' +
                ", system_phone='" + system_phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", face='" + face + '\'' +
                ", age='" + age + '\'' +
                ", gym_id=" + gym_id +
                ", shop_id=" + shop_id +
                ", addr='" + addr + '\'' +
                ", price='" + price + '\'' +
                ", coach_price='" + coach_price + '\'' +
                ", status=" + status +
                ", status_tip='" + status_tip + '\'' +
                ", wait_time=" + wait_time +
                ", show_coach=" + show_coach +
                ", is_self=" + is_self +
                ", pay_url='" + pay_url + '\'' +
                ", show_extend=" + show_extend +
                ", show_new_order=" + show_new_order +
                ", show_finish=" + show_finish +
                ", show_rate=" + show_rate +
                ", show_user_rate=" + show_user_rate +
                ", show_cancel=" + show_cancel +
                ", show_phone=" + show_phone +
                ", show_location=" + show_location +
                ", location='" + location + '\'' +
                ", show_chat=" + show_chat +
                ", uid='" + uid + '\'' +
                ", coach_uid='" + coach_uid + '\'' +
                ", extend_list=" + extend_list +
                ", is_custom=" + is_custom +
                ", level_icon='" + level_icon + '\'' +
                ", addr_desc='" + addr_desc + '\'' +
                ", user_bad_comment_title='" + user_bad_comment_title + '\'' +
                ", service_comment=" + service_comment +
                ", rate_list=" + rate_list +
                ", need_desc='" + need_desc + '\'' +
                ", gift_price='" + gift_price + '\'' +
                ", show_gift_price=" + show_gift_price +
                ", is_vip=" + is_vip +
                ", vip_card_url='" + vip_card_url + '\'' +
                ", black_viplevel=" + black_viplevel +
                '}';
    }

    /**
     * Serialises the order in a fixed sequence that the Parcel constructor must mirror one for
     * one. Moving, adding or dropping a single write shifts every later read, for example an int
     * read where a string was written, which corrupts all following fields rather than failing at
     * once.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading
        // anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.button_list);
        dest.writeTypedList(this.img_path);
        dest.writeString(this.category_name);
        dest.writeStringList(this.carefully_tips);
        dest.writeString(this.carefully_id);
        dest.writeInt(this.is_carefully);
        dest.writeInt(this.card_media_type);
        dest.writeString(this.want_desc);
        dest.writeString(this.time);
        dest.writeString(this.total_call_time);
        dest.writeString(this.order_no);
        dest.writeString(this.card_img_path);
        dest.writeString(this.lbs_before);
        dest.writeString(this.order_no_show);
        dest.writeString(this.system_phone);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeString(this.face);
        dest.writeString(this.age);
        dest.writeInt(this.gym_id);
        dest.writeInt(this.shop_id);
        dest.writeString(this.addr);
        dest.writeString(this.price);
        dest.writeString(this.total_price);
        dest.writeString(this.coach_price);
        dest.writeInt(this.status);
        dest.writeString(this.status_tip);
        dest.writeInt(this.wait_time);
        dest.writeInt(this.show_coach);
        dest.writeInt(this.is_self);
        dest.writeString(this.pay_url);
        dest.writeInt(this.show_extend);
        dest.writeInt(this.show_new_order);
        dest.writeInt(this.show_finish);
        dest.writeInt(this.show_rate);
        dest.writeInt(this.show_user_rate);
        dest.writeInt(this.show_cancel);
        dest.writeInt(this.show_phone);
        dest.writeInt(this.show_location);
        dest.writeString(this.location);
        dest.writeInt(this.show_chat);
        dest.writeString(this.uid);
        dest.writeString(this.coach_uid);
        // writeParcelable stores the class name before the contents, so a null extend_list is
        // allowed and reads back as null.
        dest.writeParcelable(this.extend_list, flags);
        dest.writeInt(this.is_custom);
        dest.writeString(this.level_icon);
        dest.writeString(this.addr_desc);
        dest.writeString(this.user_bad_comment_title);
        dest.writeParcelable(this.rate_list, flags);
        dest.writeString(this.need_desc);
        dest.writeString(this.gift_price);
        // tags is declared as a List but is read back as an ArrayList by createStringArrayList.
        dest.writeStringList(this.tags);
        dest.writeInt(this.show_gift_price);
        dest.writeString(this.vip_card_url);
        dest.writeInt(this.black_viplevel);
        dest.writeInt(this.currency_unit);
        // The two trailing typed lists are read back with MediaCard.CREATOR and
        // CommentTagInfo.CREATOR in this same order.
        dest.writeTypedList(this.medal_card);
        dest.writeTypedList(this.service_comment);
    }

    /**
     * Rebuilds an order from a Parcel produced by writeToParcel; each read consumes the next value
     * in the stream, so the order of the statements below defines the format.
     */
    protected OrderDetailInfo(Parcel in) {
        // Consumes the BaseInfo fields that writeToParcel wrote first; reading this class's own
        // fields before this call would start at the wrong position.
        super(in);
        // createTypedArrayList uses the element CREATOR to build each entry and returns null when
        // the list was written as null.
        this.button_list = in.createTypedArrayList(ButtonInfo.CREATOR);
        this.img_path = in.createTypedArrayList(Photo.CREATOR);
        this.category_name = in.readString();
        this.carefully_tips = in.createStringArrayList();
        this.carefully_id = in.readString();
        this.is_carefully = in.readInt();
        this.card_media_type = in.readInt();
        this.want_desc = in.readString();
        this.time = in.readString();
        this.total_call_time = in.readString();
        this.order_no = in.readString();
        this.card_img_path = in.readString();
        this.lbs_before = in.readString();
        this.order_no_show = in.readString();
        this.system_phone = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.face = in.readString();
        this.age = in.readString();
        this.gym_id = in.readInt();
        this.shop_id = in.readInt();
        this.addr = in.readString();
        this.price = in.readString();
        this.total_price = in.readString();
        this.coach_price = in.readString();
        this.status = in.readInt();
        this.status_tip = in.readString();
        this.wait_time = in.readInt();
        this.show_coach = in.readInt();
        this.is_self = in.readInt();
        this.pay_url = in.readString();
        this.show_extend = in.readInt();
        this.show_new_order = in.readInt();
        this.show_finish = in.readInt();
        this.show_rate = in.readInt();
        this.show_user_rate = in.readInt();
        this.show_cancel = in.readInt();
        this.show_phone = in.readInt();
        this.show_location = in.readInt();
        this.location = in.readString();
        this.show_chat = in.readInt();
        this.uid = in.readString();
        this.coach_uid = in.readString();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored;
        // a stored null gives a null extend_list.
        this.extend_list = in.readParcelable(OrderDetailLonger.class.getClassLoader());
        this.is_custom = in.readInt();
        this.level_icon = in.readString();
        this.addr_desc = in.readString();
        this.user_bad_comment_title = in.readString();
        this.rate_list = in.readParcelable(ServiceRate.class.getClassLoader());
        this.need_desc = in.readString();
        this.gift_price = in.readString();
        this.tags = in.createStringArrayList();
        this.show_gift_price = in.readInt();
        this.vip_card_url = in.readString();
        this.black_viplevel = in.readInt();
        this.currency_unit = in.readInt();
        this.medal_card = in.createTypedArrayList(MediaCard.CREATOR);
        this.service_comment = in.createTypedArrayList(CommentTagInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding the object, including from
     * readParcelable in OrderDetailInfoMode; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<OrderDetailInfo> CREATOR = new Parcelable.Creator<OrderDetailInfo>() {
        @Override
        public OrderDetailInfo createFromParcel(Parcel source) {
            return new OrderDetailInfo(source);
        }

        @Override
        public OrderDetailInfo[] newArray(int size) {
            return new OrderDetailInfo[size];
        }
    };
}
