package com.cylebex.lanmei.order.model;

import android.os.Parcel;

import com.cylebex.lanmei.network.model.BaseInfo;

/**
 * Base of OrderInfo: the common server reply fields, parcelled first.
 */
public class ButtonsInfo extends BaseInfo {

    public ButtonsInfo() {
    }

    protected ButtonsInfo(Parcel in) {
        super(in);
    }
}
