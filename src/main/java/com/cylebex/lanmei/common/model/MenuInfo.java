/*
 * One menu entry (id, type, route action, title, icons, colour, counters and a chat uid) that
 * MainInfo and MainConfig hold in lists. It is parceled as a flat run of strings, ints, one byte
 * and one long, and the protected constructor reads them back in the same order.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuInfo implements Parcelable{

    public String id;
    public int type;
    // 路由地址和传参
    public String action;
    public String title;
    public String icon;
    // 颜色色值
    public String color;
    public String selectedIcon;
    public int unreadMessageCount;
    public boolean orderNewMessage;
    public int has_new;
    public int is_new;
    public int count;

    public long chat_uid;

    public MenuInfo() {

    }

    /**
     * Lists every field, but puts chat_uid between has_new and is_new, matching the parcel order
     * rather than the declaration order.
     */
    @Override
    public String toString() {
        return "MenuInfo{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", action='" + action + '\'' +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", color='" + color + '\'' +
                ", selectedIcon='" + selectedIcon + '\'' +
                ", unreadMessageCount=" + unreadMessageCount +
                ", orderNewMessage=" + orderNewMessage +
                ", has_new=" + has_new +
                ", chat_uid=" + chat_uid +
                ", is_new=" + is_new +
                ", count=" + count +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.action);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.color);
        dest.writeString(this.selectedIcon);
        dest.writeInt(this.unreadMessageCount);
        // orderNewMessage becomes one byte, 1 or 0; the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.orderNewMessage?(byte)1:(byte)0);
        dest.writeInt(this.has_new);
        // chat_uid takes eight bytes, so the constructor must call readLong at the same position;
        // an int read there would misalign is_new and count.
        dest.writeLong(this.chat_uid);
        dest.writeInt(this.is_new);
        dest.writeInt(this.count);
    }

    protected MenuInfo(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.action = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.color = in.readString();
        this.selectedIcon = in.readString();
        this.unreadMessageCount = in.readInt();
        this.orderNewMessage = in.readByte()!=0;
        this.has_new = in.readInt();
        this.chat_uid = in.readLong();
        this.is_new = in.readInt();
        this.count = in.readInt();
    }

    /**
     * MainInfo passes this CREATOR to createTypedArrayList to rebuild each menuSide and menuBottom
     * element.
     */
    public static final Parcelable.Creator<MenuInfo> CREATOR = new Parcelable.Creator<MenuInfo>() {
        @Override
        public MenuInfo createFromParcel(Parcel source) {
            return new MenuInfo(source);
        }

        @Override
        public MenuInfo[] newArray(int size) {
            return new MenuInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
