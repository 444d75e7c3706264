package com.cylebex.lanmei.customer.event;

import com.cylebex.lanmei.customer.model.UpImgInfo;

/**
 * Taps in the image grid of the publish page.
 */
public interface OnViewClickListener {

    void onClickBrowseBigImage(int position);

    /**
     * The category's own picture (no image of the user's).
     */
    void onClickBrowseBigImage();

    void onClickAddImage();

    void onClickDeletedImage(UpImgInfo info);
}
