/*
 * Plain data holder passed between pages as a Parcelable, with no logic of its own. The parcel
 * holds the config fields first, then the past-order values, then the local tempName and isCached,
 * so local state also survives being put in a Bundle. Lists are written as string lists or as a
 * typed list. speedy_bg is written as a nested Parcelable whose class loader is given when it is
 * read back.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.customer.model.SpeedyImageBlock;
import com.cylebex.lanmei.customer.model.UpImgInfo;

import java.util.ArrayList;

/**
 * One dating category from the release config, and also a past order of that category when the
 * publish page is restored from history (then the want_*, addr and img_path fields are filled).
 * Fields are named as the JSON keys. The Parcel constructor reads in writeToParcel's order.
 */
public class CategoryInfo implements Parcelable {

    public int category_id;
    public String name;
    // 3 video, 2 custom, 1 normal
    public int type;
    // category group, compared with CategoryIconInfo.category_type as a string
    public String category_type;
    // 4 is a game: addition then lists its game areas
    public int skill_type;
    public String category_desc;
    public String url;
    public String free_icon;
    public int is_group_order;
    /**
     * price and the choices in price_list are strings, and nothing in this class parses them.
     */
    public String price;
    public ArrayList<String> price_list;
    public ArrayList<String> addition;
    /**
     * This may be null: writeParcelable records a null marker and readParcelable returns null for
     * it.
     */
    public SpeedyImageBlock speedy_bg;
    public String ext_category_ids;
    public int push_mode;
    public int show_push_mode;

    // past order values
    public String want_to;
    public String want_desc;
    public String want_area;
    // -1 when no sex was asked for
    public int want_sex = -1;
    public int coach_num;
    public int is_drink;
    public int is_open_drink;
    public int is_hide_identity;
    public int additional;
    public String prov_name;
    public String city_name;
    public String addr;
    public String addr_desc;
    public String long_lat;
    public String shop_id;
    public String shop_name;
    /**
     * Photos of a restored order, carried as a typed list of UpImgInfo.
     */
    public ArrayList<UpImgInfo> img_path;
    // comma lists of hidden-from users
    public String invisible;
    public String invisible_nickname;

    // local only
    public String tempName;
    /**
     * Parcelled as a byte, 1 or 0, and read back as true for any non-zero byte.
     */
    public boolean isCached;

    public CategoryInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category_id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.category_type);
        dest.writeInt(this.skill_type);
        dest.writeString(this.category_desc);
        dest.writeString(this.url);
        dest.writeString(this.free_icon);
        dest.writeInt(this.is_group_order);
        dest.writeString(this.price);
        // This pairs with createStringArrayList when reading; a null list comes back as null
        // rather than as an empty list.
        dest.writeStringList(this.price_list);
        dest.writeStringList(this.addition);
        dest.writeParcelable(this.speedy_bg, flags);
        dest.writeString(this.ext_category_ids);
        dest.writeInt(this.push_mode);
        dest.writeInt(this.show_push_mode);
        dest.writeString(this.want_to);
        dest.writeString(this.want_desc);
        dest.writeString(this.want_area);
        dest.writeInt(this.want_sex);
        dest.writeInt(this.coach_num);
        dest.writeInt(this.is_drink);
        dest.writeInt(this.is_open_drink);
        dest.writeInt(this.is_hide_identity);
        dest.writeInt(this.additional);
        dest.writeString(this.prov_name);
        dest.writeString(this.city_name);
        dest.writeString(this.addr);
        dest.writeString(this.addr_desc);
        dest.writeString(this.long_lat);
        dest.writeString(this.shop_id);
        dest.writeString(this.shop_name);
        // writeTypedList writes each UpImgInfo without its class name, so the reading side has to
        // supply UpImgInfo.CREATOR itself.
        dest.writeTypedList(this.img_path);
        dest.writeString(this.invisible);
        dest.writeString(this.invisible_nickname);
        dest.writeString(this.tempName);
        dest.writeByte(this.isCached ? (byte) 1 : (byte) 0);
    }

    /**
     * Ints, strings and lists each take their own slots, so one read out of place would shift
     * every field after it.
     */
    protected CategoryInfo(Parcel in) {
        this.category_id = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.category_type = in.readString();
        this.skill_type = in.readInt();
        this.category_desc = in.readString();
        this.url = in.readString();
        this.free_icon = in.readString();
        this.is_group_order = in.readInt();
        this.price = in.readString();
        this.price_list = in.createStringArrayList();
        this.addition = in.createStringArrayList();
        // The nested type's class loader lets readParcelable find the SpeedyImageBlock class when
        // unparcelling.
        this.speedy_bg = in.readParcelable(SpeedyImageBlock.class.getClassLoader());
        this.ext_category_ids = in.readString();
        this.push_mode = in.readInt();
        this.show_push_mode = in.readInt();
        this.want_to = in.readString();
        this.want_desc = in.readString();
        this.want_area = in.readString();
        this.want_sex = in.readInt();
        this.coach_num = in.readInt();
        this.is_drink = in.readInt();
        this.is_open_drink = in.readInt();
        this.is_hide_identity = in.readInt();
        this.additional = in.readInt();
        this.prov_name = in.readString();
        this.city_name = in.readString();
        this.addr = in.readString();
        this.addr_desc = in.readString();
        this.long_lat = in.readString();
        this.shop_id = in.readString();
        this.shop_name = in.readString();
        this.img_path = in.createTypedArrayList(UpImgInfo.CREATOR);
        this.invisible = in.readString();
        this.invisible_nickname = in.readString();
        this.tempName = in.readString();
        this.isCached = in.readByte() != 0;
    }

    /**
     * Parcel and Bundle use this to rebuild instances; newArray serves reads of typed arrays.
     */
    public static final Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel source) {
            return new CategoryInfo(source);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };
}
