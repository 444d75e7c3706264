/*
 * Describes one order category entry, with a title, category id, postData, current, user type and
 * source, and moves all six through a Parcel without base-class data.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderType implements Parcelable {

    public String title;

    // 3打赏 2评论 1差评
    public int category_id;

    public String postData;

    public int current;

    public int user_type;

    public int source;

    public OrderType() {

    }

    /**
     * Two strings and four ints are written in declaration order; the Parcel constructor reads the
     * same sequence, so adding or reordering a field means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.category_id);
        dest.writeString(this.postData);
        dest.writeInt(this.current);
        dest.writeInt(user_type);
        dest.writeInt(this.source);
    }

    protected OrderType(Parcel in) {
        this.title = in.readString();
        this.category_id = in.readInt();
        this.postData = in.readString();
        this.current = in.readInt();
        this.user_type = in.readInt();
        this.source = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderType> CREATOR = new Creator<OrderType>() {
        @Override
        public OrderType createFromParcel(Parcel source) {
            return new OrderType(source);
        }

        @Override
        public OrderType[] newArray(int size) {
            return new OrderType[size];
        }
    };
}
