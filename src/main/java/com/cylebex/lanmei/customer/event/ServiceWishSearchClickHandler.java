package com.cylebex.lanmei.customer.event;

import android.view.View;

import com.cylebex.lanmei.customer.model.ServiceSearchItem;

/**
 * Follow button of a servicer search result.
 */
public interface ServiceWishSearchClickHandler {

    void clickWish(View view, ServiceSearchItem item);
}
