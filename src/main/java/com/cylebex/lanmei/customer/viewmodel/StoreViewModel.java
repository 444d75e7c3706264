package com.cylebex.lanmei.customer.viewmodel;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.viewmodel.BasePagingListViewModel;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.common.model.StoreBlock;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.model.StoreRequest;
import com.cylebex.lanmei.customer.view.StoreView;
import com.cylebex.lanmei.lbs.bean.LocationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The store list: opened for a category (category_data) from a page (page_from, which picks
 * where the chosen place is posted; 2 is the publish page), in a city the user may change.
 */
public class StoreViewModel extends BasePagingListViewModel<StoreRequest, StoreView> {

    public CategoryInfo categoryInfo;
    public int pageFrom = 2;
    public ArrayList<String> cityList = new ArrayList<>();
    private String mChosenCity;
    private LocationInfo mLocationInfo;
    private boolean mCityChecked;

    /**
     * The last known location of the device, or errorCode 1 when there is none.
     */
    public static LocationInfo locate(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    LocationInfo info = new LocationInfo();
                    info.latitude = location.getLatitude();
                    info.longitude = location.getLongitude();
                    return info;
                }
            }
        } catch (SecurityException | NullPointerException e) {
            // no permission or no location service: no location
        }
        return new LocationInfo(1, "no location");
    }

    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    public void initIntentData(Bundle bundle) {
        if (bundle != null) {
            pageFrom = bundle.getInt("page_from", 2);
            categoryInfo = bundle.getParcelable("category_data");
            mChosenCity = bundle.getString("choose_city_name");
        }
        if (mList != null && categoryInfo != null) {
            mList.categoryId = String.valueOf(categoryInfo.category_id);
        }
    }

    public String getChosenCity() {
        return mChosenCity;
    }

    public LocationInfo getLocationInfo() {
        return mLocationInfo;
    }

    public void chooseCityCompleted(String city) {
        mChosenCity = city;
        mList.city = city;
    }

    public void setFilterPostData(HashMap<String, String> postData) {
        mList.filterMap = postData;
    }

    /**
     * Keeps the ids of the stores chosen before.
     */
    public void initHistory(List<StoreInfo> history) {
        StringBuilder ids = new StringBuilder();
        if (history != null) {
            for (StoreInfo info : history) {
                ids.append(ids.length() > 0 ? "," : "").append(info.shopId);
            }
        }
        mList.historyShopIdStr = ids.toString();
    }

    /**
     * Locates the device (location permission granted), then loads.
     */
    public void getLocation() {
        mLocationInfo = locate(BlueberryApp.get());
        if (mLocationInfo.errorCode != 0 && isViewAttached()) {
            getView().locationError(mLocationInfo);
        }
        loadData();
    }

    public void loadData() {
        if (mLocationInfo == null) {
            mLocationInfo = locate(BlueberryApp.get());
        }
        mList.city = mChosenCity;
        mList.locationInfo = mLocationInfo;
        loadListData(false);
    }

    /**
     * Takes the open cities and the list's city from the first page; a city not open is told once.
     */
    @Override
    public void onDataChanged() {
        StoreBlock block = mList.getStoreBlock();
        if (block != null) {
            if (block.city_list != null) {
                cityList = block.city_list;
            }
            if (TextUtils.isEmpty(mChosenCity)) {
                mChosenCity = block.city;
                mList.city = mChosenCity;
            }
        }
        super.onDataChanged();
        if (!mCityChecked && !cityList.isEmpty() && isViewAttached()) {
            mCityChecked = true;
            if (!cityList.contains(mChosenCity)) {
                getView().locationNotList();
            }
        }
    }
}
