/*
 * Single-page request that fetches order confirmation data for one order id through Apis and
 * flattens the response into list items for a paging list. No next page URL is given and further
 * requests are disabled, so the base paging logic stops after the first response.
 */
package com.cylebex.lanmei.order.model;

import android.net.Uri;

import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.IRequest;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;
import java.util.List;

public class VerifyRequest extends BasePagingListRequest<VerifyInfo, IModel> {
    private String order_id;

    public VerifyRequest(String orderId) {
        order_id = orderId;
    }

    @Override
    public String getUrl() {
        Uri uri = Uri.parse("https://api.service.example");
        return Uri.withAppendedPath(uri, "vip/entrust_order_confirm").buildUpon().toString();
    }

    @Override
    protected IRequest makeRequest(String url) {
        return Apis.getOrderConfigVerify(this, order_id);
    }

    @Override
    protected String getNextPageUrl() {
        return null;
    }

    @Override
    protected List<IModel> getItemsFromResponse(VerifyInfo response) {
        // The result always has two entries in this order: a VerifyUsers wrapper holding user_list
        // and show_pay, then order_detail.
        List<IModel> list = new ArrayList<>();

        VerifyUsers verifyUsers = new VerifyUsers();
        verifyUsers.user_list = response.user_list;
        verifyUsers.show_pay = response.show_pay;
        list.add(verifyUsers);

        list.add(response.order_detail);
        return list;
    }

    @Override
    protected boolean isNextRequestEnabled(List<IModel> list) {
        return false;
    }

    public VerifyInfo getOrderDetailInfoList() {
        return super.mLastResponse;
    }
}
