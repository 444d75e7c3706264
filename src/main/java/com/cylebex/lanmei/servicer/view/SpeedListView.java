/*
 * Grab-list page contract: takes the list request and the result of grabbing an order.
 */
package com.cylebex.lanmei.servicer.view;

import com.norveza.beyond.view.BaseListView;
import com.cylebex.lanmei.servicer.model.GrabOrderResult;
import com.cylebex.lanmei.servicer.model.SpeedListRequest;

public interface SpeedListView extends BaseListView<SpeedListRequest> {

    void onGrabOrderResult(GrabOrderResult result);
}
