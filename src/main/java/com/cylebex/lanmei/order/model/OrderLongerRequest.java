/*
 * Loads the extend-order data for one order number as a single-page request: getUrl gives a fixed
 * endpoint, there is no next page, and the one response becomes at most one cell.
 */
package com.cylebex.lanmei.order.model;

import android.net.Uri;

import com.norveza.beyond.model.BasePagingListRequest;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.IRequest;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;
import java.util.List;

public class OrderLongerRequest extends BasePagingListRequest<OrderLongerInfo, IModel> {

    public String order_no;

    public OrderLongerRequest(String order_no) {
        this.order_no = order_no;
    }

    public OrderLongerInfo getOrderLongerInfo() {
        return mLastResponse;
    }

    @Override
    public String getUrl() {
        Uri baseUri = Uri.withAppendedPath(Uri.parse("https://mapi.orders.example"), "speedy/extend_order");
        Uri.Builder builder = baseUri.buildUpon();
        // No query parameters are added; the order number travels through makeRequest instead.
        return builder.toString();
    }

    @Override
    protected String getNextPageUrl() {
        // A null next URL means only one page is ever requested.
        return null;
    }

    @Override
    protected IRequest makeRequest(String url) {
        return Apis.getOrderLonger(this, order_no);
    }

    @Override
    protected List<IModel> getItemsFromResponse(OrderLongerInfo response) {
        // A response that carries a callback, or a null response, gives null instead of a list;
        // otherwise the list holds exactly one OrderLongerCellModel.
        if (response != null && response.callback == null) {
            List<IModel> items = new ArrayList<>();
            items.add(new OrderLongerCellModel(response));
            return items;
        }
        return null;
    }

}
