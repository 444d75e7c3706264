/*
 * Receives a tapped banner's info and its position.
 */
package com.cylebex.lanmei.widgets.banner.listener;

import com.cylebex.lanmei.customer.model.BannerInfo;

public interface OnClickBannerListener {

    void onClickBanner(BannerInfo info, int position);
}
