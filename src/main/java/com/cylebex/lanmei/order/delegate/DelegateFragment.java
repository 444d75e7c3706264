/*
 * Shows the servicers an order would be entrusted to and its total price, then places that order
 * on a tap. onActivityCreated reads the servicer ids and the user id from the arguments, loads the
 * summary through Apis.getOrderConfigDelegate and fills the page in show. The confirm button runs
 * createOrder, which posts the same two ids; when the reply has ok == 1 it posts RxBus event 6 and
 * goes back. mCreating stops a second tap from sending another order while one is in flight.
 */
package com.cylebex.lanmei.order.delegate;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.order.model.DelegateOrderInfo;
import com.cylebex.lanmei.order.model.OrderDetailUser;

import java.util.HashMap;

/**
 * Entrust an order ("order_delegate"): shows the servicers ("coach_uids") that would serve the
 * user "for_uid" and the total price; agreeing places the order, which the server charges.
 */
public class DelegateFragment extends BasePageFragment {

    private String mCoachUids;
    private String mForUid;
    private boolean mCreating;

    /**
     * Sets the ids on the instance and also keeps the bundle as arguments, which onActivityCreated
     * reads again; null params leave both ids null.
     */
    public static DelegateFragment newInstance(Bundle params) {
        DelegateFragment fragment = new DelegateFragment();
        if (params != null) {
            fragment.mCoachUids = params.getString("coach_uids");
            fragment.mForUid = params.getString("for_uid");
            fragment.setArguments(params);
        }
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_delegate_fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.delegate_order_title));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mCoachUids = args.getString("coach_uids");
            mForUid = args.getString("for_uid");
        }
        findViewById(R.id.tv_delegate_confirm).setOnClickListener(v -> createOrder());
        showProgressDialog();
        Apis.getOrderConfigDelegate(mCoachUids, mForUid, new ResponseListener<DelegateOrderInfo>() {
            @Override
            public void onResponse(DelegateOrderInfo info) {
                dismissProgressDialog();
                // The reply can arrive after the view is gone, and show touches views, so it is
                // skipped then.
                if (getView() != null) {
                    show(info);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
    }

    private void show(DelegateOrderInfo info) {
        StringBuilder names = new StringBuilder();
        if (info.user_list != null) {
            for (OrderDetailUser user : info.user_list) {
                // Nicknames are joined with a comma and a space, e.g. users A and B give "A, B"; a
                // null list leaves the text empty.
                names.append(names.length() > 0 ? ", " : "").append(user.nickname);
            }
        }
        ((TextView) findViewById(R.id.tv_delegate_users)).setText(names);
        ((TextView) findViewById(R.id.tv_delegate_price)).setText(getString(R.string.delegate_order_price,
                TextUtils.isEmpty(info.delegate_total_price) ? "0" : info.delegate_total_price));
        showBannerTips(info.msg);
    }

    private void createOrder() {
        // Both callbacks clear this flag, so another attempt is possible only after the last one
        // has answered.
        if (mCreating) {
            return;
        }
        mCreating = true;
        HashMap<String, String> params = new HashMap<>();
        // Only ids that are present go into the request; a missing one is left out rather than
        // sent as null.
        if (mCoachUids != null) {
            params.put("coach_uids", mCoachUids);
        }
        if (mForUid != null) {
            params.put("for_uid", mForUid);
        }
        Apis.createOrderDelegate(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                mCreating = false;
                showBannerTips(response.msg);
                // Only ok == 1 counts as placed; any other reply just shows its msg and the page
                // stays open.
                if (response.ok == 1) {
                    RxBus.get().post(6, "");
                    Navigator.goBack();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                mCreating = false;
                showBannerTips(error.getMessage());
            }
        }, params);
    }
}
