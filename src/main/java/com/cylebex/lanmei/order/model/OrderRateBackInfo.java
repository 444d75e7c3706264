/*
 * Pairs a score string with a nested OrderRate5StarsInfo on top of BaseInfo, and parcels both
 * after the base-class data.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class OrderRateBackInfo extends BaseInfo implements Parcelable {

    // 评分星级
    public String score;

    public OrderRate5StarsInfo evaluate;

    public OrderRateBackInfo() {

    }

    /**
     * The super call must come first to match super(in) in the Parcel constructor; a null evaluate
     * is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.score);
        dest.writeParcelable(this.evaluate, flags);
    }

    protected OrderRateBackInfo(Parcel in) {
        super(in);
        this.score = in.readString();
        // The nested object is unpacked with its own class loader so its CREATOR can be found.
        this.evaluate = in.readParcelable(OrderRate5StarsInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderRateBackInfo> CREATOR = new Creator<OrderRateBackInfo>() {
        @Override
        public OrderRateBackInfo createFromParcel(Parcel source) {
            return new OrderRateBackInfo(source);
        }

        @Override
        public OrderRateBackInfo[] newArray(int size) {
            return new OrderRateBackInfo[size];
        }
    };

}
