/*
 * One callback per tappable part (image, address, phone, comments and choose), each given the
 * tapped View.
 */
package com.cylebex.lanmei.customer.event;

import android.view.View;

/**
 * Taps on the store detail page.
 */
public interface ShopDetailEventHandler {

    void onClickStoreImg(View view);

    void onClickStoreAddress(View view);

    void onClickStorePhone(View view);

    void onClickStoreComment(View view);

    void onClickStoreChoose(View view);
}
