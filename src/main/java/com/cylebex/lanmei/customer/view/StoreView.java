/*
 * Callbacks a paging store list page takes beyond paging: which cities the picker offers and which
 * one is chosen, a located city with no open stores, and a failed location.
 */
package com.cylebex.lanmei.customer.view;

import com.norveza.beyond.view.BasePagingListView;
import com.cylebex.lanmei.customer.model.StoreRequest;
import com.cylebex.lanmei.lbs.bean.LocationInfo;

import java.util.ArrayList;

public interface StoreView extends BasePagingListView<StoreRequest> {

    void updateCityShow(ArrayList<String> cityList, String chosenCity);

    /**
     * The located city has no stores open.
     */
    void locationNotList();

    /**
     * Called by StoreViewModel.getLocation when the location came back with a non-zero errorCode;
     * loading still goes on afterwards.
     */
    void locationError(LocationInfo locationInfo);
}
