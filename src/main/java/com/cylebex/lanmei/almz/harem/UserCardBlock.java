/*
 * Parcelable page of swipe cards plus paging and quota data: the card list, a more-available flag,
 * a sync time, two URLs, and meet counts and limits. Fields go through the Parcel after the
 * BaseInfo part, in one fixed order that the Parcel constructor reads back the same way. Adding a
 * field therefore means adding it at the same place in both.
 */
package com.cylebex.lanmei.almz.harem;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.ArrayList;

public class UserCardBlock extends BaseInfo {

    public ArrayList<UserCardInfo> list;
    public int has_more;
    public long last_sync_time;
    public String meet_url;
    public String vip_url;
    public int today_meet_count;
    public int max_meet_num;
    public int vip_max_meet_num;
    public int can_meet;

    public UserCardBlock() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written with writeTypedList and rebuilt with UserCardInfo.CREATOR; a null
        // list is written as null and read back as null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.has_more);
        dest.writeLong(this.last_sync_time);
        dest.writeString(this.meet_url);
        dest.writeString(this.vip_url);
        dest.writeInt(this.today_meet_count);
        dest.writeInt(this.max_meet_num);
        dest.writeInt(this.vip_max_meet_num);
        dest.writeInt(this.can_meet);
    }

    protected UserCardBlock(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(UserCardInfo.CREATOR);
        this.has_more = in.readInt();
        this.last_sync_time = in.readLong();
        this.meet_url = in.readString();
        this.vip_url = in.readString();
        this.today_meet_count = in.readInt();
        this.max_meet_num = in.readInt();
        this.vip_max_meet_num = in.readInt();
        this.can_meet = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserCardBlock> CREATOR = new Parcelable.Creator<UserCardBlock>() {
        @Override
        public UserCardBlock createFromParcel(Parcel source) {
            return new UserCardBlock(source);
        }

        @Override
        public UserCardBlock[] newArray(int size) {
            return new UserCardBlock[size];
        }
    };
}
