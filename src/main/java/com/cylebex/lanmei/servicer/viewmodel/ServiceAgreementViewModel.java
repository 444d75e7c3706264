/*
 * Loads the data for the servicer agreement page and supplies its banner placeholders. Each
 * response is delivered only while a view is attached, so a reply that arrives after the view is
 * gone is dropped.
 */
package com.cylebex.lanmei.servicer.viewmodel;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.cylebex.lanmei.customer.model.BannerInfo;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.servicer.model.Agreement;
import com.cylebex.lanmei.servicer.view.ServicerAgreementView;

import java.util.ArrayList;
import java.util.List;

public class ServiceAgreementViewModel extends MvvmBaseViewModel<Agreement, ServicerAgreementView> {

    public void getPrepareApply() {
        Apis.getPrepareApply(new ResponseListener<Agreement>() {
            @Override
            public void onResponse(Agreement response) {
                if (isViewAttached()) {
                    // Content is shown before the data is set on it.
                    getView().showContent();
                    getView().setData(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showError(error);
                }
            }
        });
    }

    /**
     * The three fixed banners of the page (the page fills in their pictures and texts).
     */
    public List<BannerInfo> getBanners() {
        // Each call returns a new list of three new, empty BannerInfo objects.
        List<BannerInfo> banners = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            banners.add(new BannerInfo());
        }
        return banners;
    }
}
