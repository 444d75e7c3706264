package com.cylebex.lanmei.customer.view;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.customer.common.model.StoreInfo;

import java.util.HashMap;

/**
 * What the rows of the store list ask of the page: a tap on a tab of the filter row (index), a
 * store of the history block, new filter values, or a control inside a row.
 */
public interface OnStoreListCallback extends OnItemClickListener3<IModel> {

    void smoothMoveToPosition(int index);

    void onHistoryClicked(StoreInfo storeInfo);

    void setFilterPostData(HashMap<String, String> postData);
}
