package com.cylebex.lanmei.customer.view;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.customer.model.StoreDetailInfo;

public interface StoreDetailView extends MvvmBaseView<StoreDetailInfo> {

    /**
     * The user's location is known (or failed): the distance may be shown.
     */
    void showDistance();
}
