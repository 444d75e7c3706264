/*
 * Contract for a view whose content is OrderLongerInfo, with one extra callback.
 */
package com.cylebex.lanmei.customer.publish.view;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.order.model.OrderLongerInfo;

public interface RenewalView extends MvvmBaseView<OrderLongerInfo> {

    /** The extension is paid. */
    void onPaid();
}
