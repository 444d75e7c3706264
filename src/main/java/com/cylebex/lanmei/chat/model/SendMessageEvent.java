/*
 * Groups timestamps, image and voice URLs, a voice length, shared and gift sub-objects, text
 * content, two money strings and a flag, and moves them through a Parcel after the BaseInfo
 * fields.
 */
package com.cylebex.lanmei.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class SendMessageEvent extends BaseInfo {

    public long mtime;
    public long ctime;
    public String big_url;
    public String small_url;
    public String voice_url;
    public int voice_length;
    public ChatMessageInfoSubStore share_info;
    public String content;
    public String account_money;//账户余额
    public String remain_diamond;//用户余额
    public ChatGiftInfo gift_info;
    public int has_msg;

    public static final Creator<SendMessageEvent> CREATOR = new Creator<SendMessageEvent>() {
        @Override
        public SendMessageEvent createFromParcel(Parcel in) {
            return new SendMessageEvent(in);
        }

        @Override
        public SendMessageEvent[] newArray(int size) {
            return new SendMessageEvent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order differs from field order: gift_info is written before account_money and
        // remain_diamond, and the parcel constructor reads in this same sequence, so a new field
        // must go at the same position in both methods.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.mtime);
        dest.writeLong(this.ctime);
        dest.writeString(this.big_url);
        dest.writeString(this.small_url);
        dest.writeString(this.voice_url);
        dest.writeInt(this.voice_length);
        // Nested objects are written with their class name, and a null share_info or gift_info
        // reads back as null.
        dest.writeParcelable(this.share_info, flags);
        dest.writeString(this.content);
        dest.writeParcelable(this.gift_info, flags);
        dest.writeString(this.account_money);
        dest.writeString(this.remain_diamond);
        dest.writeInt(this.has_msg);
    }

    public SendMessageEvent() {
    }

    protected SendMessageEvent(Parcel in) {
        super(in);
        this.mtime = in.readLong();
        this.ctime = in.readLong();
        this.big_url = in.readString();
        this.small_url = in.readString();
        this.voice_url = in.readString();
        this.voice_length = in.readInt();
        // Each nested read uses its own class's loader to resolve the stored class name.
        this.share_info = in.readParcelable(ChatMessageInfoSubStore.class.getClassLoader());
        this.content = in.readString();
        this.gift_info = in.readParcelable(ChatGiftInfo.class.getClassLoader());
        this.account_money = in.readString();
        this.remain_diamond = in.readString();
        this.has_msg = in.readInt();
    }
}
