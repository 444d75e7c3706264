package com.cylebex.lanmei.order.view;

import com.norveza.beyond.view.BaseListView;
import com.cylebex.lanmei.order.model.VerifyRequest;

/**
 * The page confirming an entrusted order.
 */
public interface VerifyView extends BaseListView<VerifyRequest> {
}
