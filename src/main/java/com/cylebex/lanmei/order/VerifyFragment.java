/*
 * Confirms an order before payment, showing the order's details and the coaches chosen for it. The
 * list is loaded from a VerifyRequest built from the order id; setData copies the returned coach
 * list into userList and shows or hides the pay controls. A bus event with code 55 replaces that
 * coach list and recomputes the price of the second list item. The pay button sends the order id
 * and the coaches' uids to the view model.
 */
package com.cylebex.lanmei.order;

import android.os.Bundle;
import android.view.View;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseListFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.order.model.OrderDetailInfo;
import com.cylebex.lanmei.order.model.OrderDetailUser;
import com.cylebex.lanmei.order.model.VerifyInfo;
import com.cylebex.lanmei.order.model.VerifyRequest;
import com.cylebex.lanmei.order.view.VerifyView;
import com.cylebex.lanmei.order.viewmodel.VerifyViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class VerifyFragment extends BaseListFragment<VerifyRequest, VerifyView, VerifyViewModel>
        implements VerifyView, OnItemClickListener3 {

    private static final String TAG = "VerifyFragment";

    private String order_id;
    private View order_verify_pay;

    public static VerifyFragment newInstance(Bundle bundle) {
        VerifyFragment verifyFragment = new VerifyFragment();
        verifyFragment.order_id = bundle.getString("order_id");
        verifyFragment.setArguments(bundle);
        return verifyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The order id is read back from the arguments so it survives recreation; getList
            // builds the request from it.
            order_id = getArguments().getString("order_id");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string._verify_order_title));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.verify_fragment;
    }

    @Override
    protected VerifyRequest getList() {
        return new VerifyRequest(order_id);
    }

    @Override
    protected VerifyViewModel createViewModel() {
        return new VerifyViewModel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        order_verify_pay = findViewById(R.id.order_verify_pay);
        order_detail_bottom_Layout = findViewById(R.id.order_detail_bottom_Layout);

        // Clicks are bound to the fragment's lifecycle scope, and each click sends whatever
        // userList holds at that moment.
        RxView.clicks(order_verify_pay, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.payOrder(order_id, bornCoachUids(userList));
            }
        });

    }

    private View order_detail_bottom_Layout;

    /**
     * Filled by setData from the server and replaced by each code 55 event.
     */
    ArrayList<OrderDetailUser> userList = new ArrayList<OrderDetailUser>();

    /**
     * Joins the coach uids into a bracketed list: uids 7 and 9 give "[7,9]", and an empty list
     * gives "[]".
     */
    public String bornCoachUids(ArrayList<OrderDetailUser> list) {

        StringBuilder builder = new StringBuilder();
        builder.append("[");

        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i).coach_uid);
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    @Subscribe(code = 55, threadMode = ThreadMode.MAIN)
    public void event(ArrayList<OrderDetailUser> users) {

        userList.clear();
        userList.addAll(users);

        try {
            // Item 1 is expected to hold the order's details.
            OrderDetailInfo orderDetailInfo = (OrderDetailInfo) mList.getItem(1);

            if (orderDetailInfo != null) {
                // Price is coach_price times the number of coaches, cut to an int: "150.5" with 3
                // coaches gives 451.5, stored as "451".
                orderDetailInfo.price = String.valueOf((int) (Float.valueOf(orderDetailInfo.coach_price) * users.size()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(VerifyRequest data) {
        super.setData(data);

        try {
            // Any failure here, such as missing response data, skips the coach list and visibility
            // updates.
            VerifyInfo verifyInfo = mList.getOrderDetailInfoList();
            userList.clear();
            userList.addAll(verifyInfo.user_list);
            // show_pay == 0 hides both the pay button and the bottom bar; any other value shows
            // them.
            order_verify_pay.setVisibility(verifyInfo.show_pay == 0 ? View.GONE : View.VISIBLE);
            order_detail_bottom_Layout.setVisibility(verifyInfo.show_pay == 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    public void onClick(View view, Object data, int position, int id) {

        if (data != null) {
            try {
                OrderDetailInfo orderDetailInfo = (OrderDetailInfo) data;

                // Only items with a non-zero shop_id open the store detail page.
                if (orderDetailInfo.shop_id != 0) {
                    Navigator.goToStoreDetail(String.valueOf(orderDetailInfo.shop_id), 1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
