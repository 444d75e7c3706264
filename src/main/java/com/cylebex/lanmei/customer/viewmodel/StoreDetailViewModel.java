/*
 * Holds the state of a store's detail page. initIntentData reads the launch arguments, getLbs
 * takes the device location through StoreViewModel.locate and then tells the view to show the
 * distance, and getReleaseAddress turns a StoreInfo into the DatingAddress used for the chosen
 * place.
 */
package com.cylebex.lanmei.customer.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.model.DatingAddress;
import com.cylebex.lanmei.customer.model.StoreDetailInfo;
import com.cylebex.lanmei.customer.view.StoreDetailView;
import com.cylebex.lanmei.lbs.bean.LocationInfo;

/**
 * A store's detail: "shop_id", "page_from" (where the chosen place goes), "choose_city_name" and
 * "is_search" (opened from the store search, one page deeper).
 */
public class StoreDetailViewModel extends MvvmBaseViewModel<StoreDetailInfo, StoreDetailView> {

    public String storeId;
    public int pageFrom;
    public String mCity;
    public boolean isSearch;
    public LocationInfo locationInfo;

    public void initIntentData(Bundle bundle) {
        // With a null bundle every field keeps its default: null strings, pageFrom 0 and isSearch
        // false; getInt also yields 0 when page_from is absent.
        if (bundle != null) {
            storeId = bundle.getString("shop_id");
            pageFrom = bundle.getInt("page_from");
            mCity = bundle.getString("choose_city_name");
            isSearch = bundle.getBoolean("is_search");
        }
    }

    public void getLbs(Context context) {
        locationInfo = StoreViewModel.locate(context);
        // showDistance runs even when locate failed and returned errorCode 1, so the view must
        // check locationInfo itself before using its coordinates.
        if (isViewAttached()) {
            getView().showDistance();
        }
    }

    public DatingAddress getReleaseAddress(StoreInfo storeInfo) {
        DatingAddress address = new DatingAddress();
        address.address = storeInfo.address;
        // Every address built here gets gymFrom 1 and takes the store's id and name as gymId and
        // gymName.
        address.gymFrom = 1;
        address.gymId = storeInfo.shopId;
        address.gymName = storeInfo.shopName;
        // longLat is set only when both coordinates are non-empty, joined longitude first, e.g.
        // "121.4" and "31.2" give "121.4,31.2"; otherwise it stays unset.
        if (!TextUtils.isEmpty(storeInfo.longitude) && !TextUtils.isEmpty(storeInfo.latitude)) {
            address.longLat = storeInfo.longitude + "," + storeInfo.latitude;
        }
        return address;
    }
}
