/*
 * Loads one order's detail by order number and turns the response into a list of cells.
 * getItemsFromResponse also keeps the whole response and its reward list for later reads.
 */
package com.cylebex.lanmei.order.model;

import android.net.Uri;

import com.norveza.beyond.model.BaseListRequest;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.IRequest;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailRequest extends BaseListRequest<OrderDetailInfoMode, IModel> {

    private String order_no;

    private ArrayList<RewardInfo> rewardList;

    public OrderDetailInfoMode mOrderDetailInfo;

    public OrderDetailRequest(String order_no) {

        this.order_no = order_no;
    }

    @Override
    public String getUrl() {
        return Uri.withAppendedPath(Uri.parse("https://api.app.example"), "order/order_detail")
                .buildUpon().toString();
    }

    @Override
    protected IRequest makeRequest(String page) {
        // The page argument is ignored, so every call asks for the same order.
        return Apis.getOrderDetail(order_no,this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(OrderDetailInfoMode response) {
        // Both fields are stored before the null check, so they are updated even when the response
        // has no order.
        mOrderDetailInfo = response;
        rewardList=response.reward_list;
        List<IModel> cellDataList = new ArrayList<>();
        OrderDetailInfo orderDetailInfo = response.order_list;
        if (orderDetailInfo!=null) {
            // The cell sequence is fixed: order cell, then extend_list, then rate_list, with each
            // optional part skipped when null. For example, an order with extension data but no
            // rating gives two cells.
            cellDataList.add(new OrderDetailCellModel(orderDetailInfo));
            if (orderDetailInfo.extend_list != null) {
                cellDataList.add(orderDetailInfo.extend_list);
            }
            if (orderDetailInfo.rate_list != null) {
                cellDataList.add(orderDetailInfo.rate_list);
            }
        }
        return cellDataList;
    }


    public ArrayList<RewardInfo> getRewardList(){
        return rewardList;
    }
}
