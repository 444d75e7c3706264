/*
 * Callbacks for the banner area: entering publish, tapping a category icon at a position, and
 * tapping a banner at a position.
 */
package com.cylebex.lanmei.home.home.listener;

import com.cylebex.lanmei.customer.model.BannerInfo;
import com.cylebex.lanmei.home.home.model.HomeCategoryInfo;

public interface OnBannerClickListener {

    void onEnterPublishHome();

    void onIconClick(HomeCategoryInfo categoryInfo, int pos);

    void onBannerClicked(BannerInfo info, int pos);
}
