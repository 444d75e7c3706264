/*
 * Order list tab that binds an OrderListRequest to a paging list, shows a remote-image empty
 * state, and reacts to row clicks from OrderAdapter. A flag 1 click opens the order detail; a flag
 * 2 click stores the coach uid, checks camera and microphone permission, and only then opens a
 * video chat. The view model holds the order data, and the tab calls notifyDataSetChanged after
 * refreshes so the adapter redraws.
 */
package com.cylebex.lanmei.order.tab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norveza.beyond.MLog;
import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.permission.OnPermission;
import com.norveza.beyond.permission.XPermissions;
import com.norveza.beyond.ui.tab.BasePagingListTab;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IResult;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.order.model.OrderInfo;
import com.cylebex.lanmei.order.model.OrderListCellModel;
import com.cylebex.lanmei.order.model.OrderListRequest;
import com.cylebex.lanmei.order.model.RewardInfo;
import com.cylebex.lanmei.order.view.OrderListView;
import com.cylebex.lanmei.order.viewmodel.OrderListViewModel;
import com.cylebex.lanmei.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LMZOrderTab extends BasePagingListTab<OrderListRequest, OrderListView, OrderListViewModel> implements OrderListView, OnItemClickListener3<OrderListCellModel> {
    public static final String TAG = "OrderTab";
    private ArrayList<RewardInfo> rewardList;
    /**
     * Coach uid from the last flag 2 click, kept in a field because the permission callback runs
     * later and reads it from here.
     */
    private String mChatUID;

    public LMZOrderTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    @Override
    protected OrderListViewModel createViewModel() {
        return new OrderListViewModel();
    }

    @Override
    public void refreshOneOrderList(String uid) {
         // The adapter is null until createAdapter has run; the uid is not used, so every visible
         // row is rebound, not only one.
         if (mAdapter != null) {
             mAdapter.notifyDataSetChanged();
         }
    }


    @Override
    public void goToWebRatePage(String uid) {

    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
    }

    @Override
    protected BaseListAdapter createAdapter(OrderListRequest request) {
        // The tab passes itself as the click listener, which is how row clicks reach onClick.
        return new OrderAdapter(request, this);
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
        MLog.i("----------onActivityCreated()-----------");
    }

    @Override
    public void setData(OrderListRequest data) {
        super.setData(data);
        rewardList = data.getRewardList();

        // The empty state is shown only when the view model has no items and no data has arrived
        // yet; with both a message and an image URL, the image is loaded first and the message is
        // shown once the bitmap is ready. If the list is empty but either text is missing, nothing
        // is shown or hidden.
        if (viewModel.isEmpty() && !viewModel.isDataReady()) {
            if (!TextUtils.isEmpty(data.emptyMessage) && !TextUtils.isEmpty(data.emptyImageUrl)) {
                Phoenix.with(mContext).setUrl(data.emptyImageUrl).setResult(new IResult<Bitmap>() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        showEmptyMessage(bitmap, data.emptyMessage);
                    }
                }).load();
            }
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void refreshOrderList(OrderInfo orderInfo) {
        // The view model applies the change first so the adapter reads updated data when it
        // redraws.
        viewModel.refreshOrderList(orderInfo);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onDestroyView() {
        MLog.i(TAG, "onDestroyView and stopCountDownTimer.");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.i(TAG, "onDestroy and stopCountDownTimer.");
    }

    @Override
    public void onClick(View view, OrderListCellModel t, int position, int flag) {

        // flag 1: open the order detail, flag 2: start a video chat with the order's coach
        if (flag == 1) {
            String orderNo = t.getOrderNo();
            if (!TextUtils.isEmpty(orderNo)) {
                Bundle bundle = new Bundle();
                bundle.putString("order_no", orderNo);
                Navigator.goToOrderDetail(bundle);
            }
        } else if (flag == 2) {
            OrderInfo orderInfo = t.getData();
            mChatUID = orderInfo.coach_uid;
            checkCallVideoPermissions();
        }
    }


    private void checkCallVideoPermissions() {
        if (XPermissions.isHasPermission(mContext, "android.permission.CAMERA", "android.permission.RECORD_AUDIO")) {
            publicVideoChat();
        } else {
            // Requesting permissions needs an Activity, so mContext must be one here or the cast
            // throws ClassCastException.
            XPermissions.with((Activity) mContext)
                    .constantRequest()
                    .permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // A partial grant leaves all false, so the chat is not opened.
                            if (all) {
                                publicVideoChat();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // never means the user blocked future prompts, so the only way forward
                            // is the system settings page; otherwise the failure is just reported.
                            if (never) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    private void publicVideoChat() {
        MLog.i("mChatUID = " + mChatUID);
        // An empty or null coach uid skips navigation, so such a click does nothing beyond the
        // permission check.
        if (!TextUtils.isEmpty(mChatUID)) {
            Navigator.goToVideoChat(1, mChatUID, "order");
        }
    }

}
