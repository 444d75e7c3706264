/*
 * Holds the bad-comment prompt: a message plus the labels for the enter and cancel choices.
 * OrderListRequest fills it from each order-list response, and its three strings are parceled in
 * declaration order.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserBadComment implements Parcelable {

    //  {"message":"由于您有过多次或者较为严重的差评，是否更换一位酒局达人为您继续提供服务？","enterLabel":"继续使用","cancelLabel":"重新选择"
    public String message;

    /**
     * The serialized name equals the field name, so the JSON key stays fixed even if the field is
     * renamed.
     */
    @SerializedName("enterLabel")
    public String enterLabel;

    @SerializedName("cancelLabel")
    public String cancelLabel;

    public UserBadComment() {

    }

    /**
     * Writes message, enterLabel, then cancelLabel; the Parcel constructor reads in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.enterLabel);
        dest.writeString(this.cancelLabel);
    }

    protected UserBadComment(Parcel in) {
        this.message = in.readString();
        this.enterLabel = in.readString();
        this.cancelLabel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserBadComment> CREATOR = new Creator<UserBadComment>() {
        @Override
        public UserBadComment createFromParcel(Parcel source) {
            return new UserBadComment(source);
        }

        @Override
        public UserBadComment[] newArray(int size) {
            return new UserBadComment[size];
        }
    };
}
