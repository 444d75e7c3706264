/*
 * Contract for a publish screen whose content is CarefullyConfig, adding callbacks for a confined
 * publish with its cancel alert, an applicable coupon and a finished publish.
 */
package com.cylebex.lanmei.customer.publish.view;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.customer.home.model.CarefullyConfig;
import com.cylebex.lanmei.customer.model.CancelAlert;
import com.cylebex.lanmei.customer.model.UseCouponInfo;

public interface PublishCarefullyView extends MvvmBaseView<CarefullyConfig> {

    void onConfinePublish(CancelAlert alert);

    void onUseCoupon(UseCouponInfo useCouponInfo);

    /** The order is published: it waits to be grabbed. */
    void onPublished();
}
