/*
 * Backs the confirmation page of an entrusted order. It sends the payment for the order and the
 * chosen servicers' uids, and shows the server's message. On ok 1 it posts the order number on
 * RxBus event 6 and leaves the page.
 */
package com.cylebex.lanmei.order.viewmodel;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.viewmodel.BaseListViewModel;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.order.model.VerifyRequest;
import com.cylebex.lanmei.order.view.VerifyView;

/**
 * Confirming an entrusted order: pays for the chosen servicers; the server checks the balance.
 */
public class VerifyViewModel extends BaseListViewModel<VerifyRequest, VerifyView> {

    @Override
    public boolean needsToRefresh() {
        return true;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    /**
     * coachUids: "[uid,uid...]".
     */
    public void payOrder(final String orderNo, String coachUids) {
        // coachUids is sent as given; it is not built or checked here.
        Apis.payOrderVerify(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    getView().showBannerTips(response.msg);
                    if (response.ok == 1) {
                        // Posted before leaving the page, so listeners get the order number of the
                        // paid order.
                        RxBus.get().post(6, orderNo);
                        Navigator.goBack();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        }, orderNo, coachUids);
    }
}
