/*
 * Lets the user extend an order, picking an extra duration and a price before paying. The list is
 * backed by an OrderLongerRequest built from the order number; setData keeps that request and
 * fills in an initial duration. A bus event with code 13 opens a wheel picker, a price picker for
 * item type 11 and a duration picker for type 12, and the picked value is written into the first
 * list item's OrderLongerInfo. The pay button sends that info to the view model once a price is
 * set.
 */
package com.cylebex.lanmei.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BaseListFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.common.dialog.TimeDialogFragment;
import com.cylebex.lanmei.customer.common.dialog.WheelDialogFragment;
import com.cylebex.lanmei.order.model.OrderLongerCellModel;
import com.cylebex.lanmei.order.model.OrderLongerInfo;
import com.cylebex.lanmei.order.model.OrderLongerRequest;
import com.cylebex.lanmei.order.view.OrderLongerView;
import com.cylebex.lanmei.order.viewmodel.OrderLongerViewModel;

import java.util.ArrayList;

public class OrderLongerFragment extends BaseListFragment<OrderLongerRequest, OrderLongerView, OrderLongerViewModel>
        implements OrderLongerView {
    /**
     * data holds the request from the latest setData and is read by the pay click and by
     * setLongerTime.
     */
    private String order_no;
    private TextView order_longer_pay_des, order_longer_pay;
    private OrderLongerRequest data;

    /**
     * The bundle is also stored as the arguments so onCreate can restore order_no after
     * recreation.
     */
    public static OrderLongerFragment newInstance(Bundle bundle) {
        OrderLongerFragment orderLongerFragment = new OrderLongerFragment();
        orderLongerFragment.order_no = bundle.getString("order_no");
        orderLongerFragment.setArguments(bundle);
        return orderLongerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getList builds the list request from this order number.
            order_no = getArguments().getString("order_no");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string._order_longer_title));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_longer_fragment;
    }

    @Override
    protected OrderLongerRequest getList() {
        return new OrderLongerRequest(order_no);
    }

    @Override
    protected OrderLongerViewModel createViewModel() {
        return new OrderLongerViewModel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        order_longer_pay_des = (TextView) findViewById(R.id.order_longer_pay_des);
        order_longer_pay = (TextView) findViewById(R.id.order_longer_pay);
        order_longer_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the request from the last setData call. Before setData has run there is
                // nothing to pay, so the click is ignored.
                if (data == null) {
                    return;
                }
                OrderLongerInfo orderLongerInfo = data.getOrderLongerInfo();

                // With an empty price the prompt string is posted on bus code 27 instead of
                // paying.
                if (orderLongerInfo != null && TextUtils.isEmpty(orderLongerInfo.price)) {
                    RxBus.get().post(27, "请输入价格");
                    return;
                }

                viewModel.payOrderLonger(data.getOrderLongerInfo());
            }
        });
    }

    @Override
    public void setData(OrderLongerRequest data) {
        super.setData(data);

        // Stored before setLongerTime runs, because setLongerTime reads the info through this
        // field.
        this.data = data;

        OrderLongerInfo orderLongerInfo = data.getOrderLongerInfo();

        // 初始化一段时间
        if (orderLongerInfo != null && !TextUtils.isEmpty(orderLongerInfo.defineDurationStr)) {
            setLongerTime(orderLongerInfo.defineDurationStr);
        } else {
            setLongerTime("1");
        }
    }

    /**
     * Item type 11 opens the price wheel and 12 the duration wheel; any other type is ignored.
     */
    @Subscribe(code = 13, threadMode = ThreadMode.MAIN)
    public void event(OrderLongerInfo orderLongerInfo) {

        // 设置价格
        if (orderLongerInfo.typeOfItem == 11) {

            String value = "";
            if (!TextUtils.isEmpty(orderLongerInfo.price)) {
                value = orderLongerInfo.price;
            }

            // Preselects the current price: with price "200" at index 3 of price_list the wheel
            // starts at 3; an absent price gives -1, reset to 0 below.
            int selectIndex = 0;
            if (orderLongerInfo.price_list != null && orderLongerInfo.price_list.size() > 0) {
                selectIndex = orderLongerInfo.price_list.indexOf(value);
            }

            if (selectIndex == -1) {
                selectIndex = 0;
            }

            WheelDialogFragment fragment = WheelDialogFragment.createInstance(orderLongerInfo.price_list, "元", selectIndex);
            fragment.show(getChildFragmentManager(), "WheelDialogFragment");

            fragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                @Override
                public void onCanceled() {

                }

                @Override
                public void onItemSelected(Object value) {
                    if (value != null && value instanceof String) {
                        if (value instanceof String) {
                            String priceStr = (String) value;
                            MLog.i("value : " + priceStr + "");
                            setLongerPrice(priceStr);
                        }
                    }
                }
            });
        } else if (orderLongerInfo.typeOfItem == 12) {
            // 设置时长
            String value = "1";
            if (!TextUtils.isEmpty(orderLongerInfo.defineDurationStr)) {
                value = orderLongerInfo.defineDurationStr;
            }

            // 生成选择时间
            ArrayList<String> long_time_list =
                    TimeDialogFragment.getStepList(Float.valueOf(orderLongerInfo.defineDuration), orderLongerInfo.duration);
            int selectIndex = 0;
            if (long_time_list != null && long_time_list.size() > 0) {
                selectIndex = long_time_list.indexOf(value);
            }

            if (selectIndex == -1) {
                selectIndex = 0;
            }

            WheelDialogFragment fragment = WheelDialogFragment.createInstance(long_time_list, "小时", selectIndex);
            fragment.show(getChildFragmentManager(), "WheelDialogFragment");

            fragment.setonSelectedListener(new WheelDialogFragment.OnSelectedListener() {
                @Override
                public void onCanceled() {

                }

                @Override
                public void onItemSelected(Object value) {
                    if (value != null && value instanceof String) {
                        if (value instanceof String) {
                            String time = (String) value;
                            MLog.i("value : " + time + "");
                            setLongerTime(time);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setLongerPrice(String price) {
        // Assumes the first list item is the OrderLongerCellModel; its info object is changed in
        // place and the adapter redraws it.
        OrderLongerCellModel orderLongerCellModel = (OrderLongerCellModel) mList.getItem(0);
        OrderLongerInfo data = orderLongerCellModel.getData();
        data.price = price;
        order_longer_pay_des.setText(String.format(mContext.getResources()
                .getString(R.string._order_longer_price_chip_str), price));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * order_longer_pay_des is assigned only in onActivityCreated, so an earlier event just skips
     * the text update.
     */
    @Subscribe(code = 8, threadMode = ThreadMode.MAIN)
    public void longerPriceShowDes(String str) {//_order_longer_price_chip_str
        if (order_longer_pay_des != null) {
            order_longer_pay_des.setText(String.format(mContext.getResources()
                    .getString(R.string._order_longer_price_chip_str), str));
        }
    }

    @Override
    public void setLongerTime(String longer_time) {

        try {
            // The view model turns the chosen hours into interval text, which goes into the
            // description resource; setLongerTime("2") stores "2" as defineDurationStr with that
            // text.
            String format = viewModel.updateTimeInterval(data.getOrderLongerInfo(), Float.valueOf(longer_time));
            String time = String.format(mContext.getResources().getString(R.string._order_longer_description_str), format);
            OrderLongerCellModel orderLongerCellModel = (OrderLongerCellModel) mList.getItem(0);
            OrderLongerInfo data = orderLongerCellModel.getData();
            data.defineDurationStr = longer_time;
            data.beginTimeStr = time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }
}
