package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A button the server puts on an order: its title, the action it stands for ("show_finish",
 * "show_rate", "open"...), whether it is highlighted (is_red 1 red, 2 grey), and the url,
 * postData and tips some actions use.
 */
public class ButtonInfo implements Parcelable {
    public String title;
    public String action;
    public int is_red;
    public String url;
    public String postData;
    public String tips;

    public ButtonInfo() {
    }

    protected ButtonInfo(Parcel in) {
        title = in.readString();
        action = in.readString();
        is_red = in.readInt();
        url = in.readString();
        postData = in.readString();
        tips = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(action);
        dest.writeInt(is_red);
        dest.writeString(url);
        dest.writeString(postData);
        dest.writeString(tips);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ButtonInfo> CREATOR = new Creator<ButtonInfo>() {
        @Override
        public ButtonInfo createFromParcel(Parcel source) {
            return new ButtonInfo(source);
        }

        @Override
        public ButtonInfo[] newArray(int size) {
            return new ButtonInfo[size];
        }
    };
}
