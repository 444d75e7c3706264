/*
 * Shows a paged list of orders and ties each row's buttons, long presses and RxBus events to
 * navigation, dialogs, network calls or view-model updates. OrderListViewModel holds the rows, the
 * per-order timestamps and the shared countdown timer, and this tab passes timer and timestamp
 * calls straight through to it. Most handlers first change the view model, or reload through
 * loadData, and then ask mAdapter to redraw, so rows are drawn from the updated data. Paying a
 * reward takes three steps: the red-envelope picker, then a confirm dialog with the chosen price,
 * then Apis.sendRedPacket, which on success hides that order's reward button.
 */
package com.cylebex.lanmei.order.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.tab.BasePagingListTab;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.OrderListStatusCallback;
import com.cylebex.lanmei.common.model.AjaxResultBlock;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.ConfirmDialog2;
import com.cylebex.lanmei.dialog.DialogFactory;
import com.cylebex.lanmei.dialog.RewardRedEnvelopeDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.order.DialogHelper;
import com.cylebex.lanmei.order.model.ButtonInfo;
import com.cylebex.lanmei.order.model.OrderDetailInfo;
import com.cylebex.lanmei.order.model.OrderInfo;
import com.cylebex.lanmei.order.model.OrderListCellModel;
import com.cylebex.lanmei.order.model.OrderListRequest;
import com.cylebex.lanmei.order.model.RewardInfo;
import com.cylebex.lanmei.order.view.OrderListCallback;
import com.cylebex.lanmei.order.view.OrderListView;
import com.cylebex.lanmei.order.viewholder.OrderListVHProvider;
import com.cylebex.lanmei.order.viewholder.OrderOnLineListVHProvider;
import com.cylebex.lanmei.order.viewmodel.OrderListViewModel;
import com.cylebex.lanmei.utils.SharpCountDownTimer;
import com.cylebex.lanmei.web.model.ParamUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderTab extends BasePagingListTab<OrderListRequest, OrderListView, OrderListViewModel>
        implements OrderListView, OnItemClickListener<OrderListCellModel>,
        OrderListCallback, FlexibleDividerDecoration.SizeProvider {

    public static final String TAG = "OrderTab";

    /**
     * Kept in a field so its own listeners can dismiss it; each call to showPayMoneyDialog builds
     * a new one and replaces it.
     */
    private ConfirmDialog2 mPayMoneyDialog;
    private RewardRedEnvelopeDialog mRewardRedEnvelopeDialog;

    /**
     * Taken from the latest request in setData and used only by button code 9; when null or empty,
     * that button opens no dialog.
     */
    private ArrayList<RewardInfo> rewardList;

    public OrderTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    @Override
    protected OrderListViewModel createViewModel() {
        return new OrderListViewModel();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        setBackground(R.color.app_background_color);
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
    }

    /**
     * The empty view is handled only while the model has no rows and no data is ready yet; in
     * every other case it is hidden.
     */
    @Override
    public void setData(OrderListRequest data) {
        super.setData(data);
        this.rewardList = data.getRewardList();

        if (viewModel.isEmpty() && !viewModel.isDataReady()) {
            // Both the message and the image URL must be present, or no empty view is shown at
            // all; the message appears only after Phoenix has loaded the bitmap, so it shows up
            // asynchronously.
            if (!TextUtils.isEmpty(data.emptyMessage)
                    && !TextUtils.isEmpty(data.emptyImageUrl)) {
                Phoenix.with(mContext)
                        .setUrl(data.emptyImageUrl)
                        .setResult(new IResult<Bitmap>() {
                            @Override
                            public void onResult(Bitmap result) {
                                showEmptyMessage(result, data.emptyMessage);
                            }
                        }).load();
            }
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void refreshOrderList(OrderInfo orderInfo) {
        viewModel.refreshOrderList(orderInfo);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves the view model as it is and redraws every row, so the orderId argument does not
     * narrow the refresh.
     */
    @Override
    public void refreshOneOrderList(String orderId) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the detail page only for orders whose is_detail is 1, passing the order number and
     * category type. Any exception, such as a cell without data, is caught and only printed.
     */
    @Override
    public void onItemClick(View view, OrderListCellModel d, int position) {
        try {
            MLog.i("d.getData().order_no: " + d.getData().order_no);

            if (d.getData().is_detail == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("order_no", d.getData().order_no);
                bundle.putString("type", d.getData().category_type);
                Navigator.goToOrderDetail(bundle);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with a code that tells which control in the row was tapped. OrderViewHolder sends
     * code 1 when the whole row is tapped and code 2 for its next button, so a tap on next opens
     * pay_url in a web page, and a row tap opens the store page only when gym_id is not 0.
     */
    @Override
    public void onClick(View v, OrderListCellModel d, int position, int code) {
        MLog.i("onClick-->code = " + code);

        if(code == 3) {
            //验收完成，弹出相应dialog
            showCompleteConfirmDlg(d.getData().order_no);
        } else if (code == 1) {
            if (d != null) {
                OrderInfo orderInfo = d.getData();
                if (orderInfo.gym_id != 0) {
                    Navigator.goToStoreDetail(String.valueOf(orderInfo.gym_id), 1);
                }
            }
        } else if (code == 2) {
            if (d != null && d.getData() != null && !TextUtils.isEmpty(d.getData().pay_url)) {
                Navigator.goToWebFragment(d.getData().pay_url);
            }
        } else if (code == 4) {
            if (d != null) {
                event(d.getData());
            }
        } else if (code == 5) {
            if (d != null) {
                OrderInfo orderInfo = d.getData();
                if (mPageHost != null) {
                    DialogHelper.showEvaluateServicerDialog(orderInfo.order_no, 2,
                            mPageHost.getChildFragmentManager());
                }
            }
        } else if (code == 6) {
            if (d != null) {
                OrderInfo orderInfo = d.getData();
                if (mPageHost != null) {
                    DialogHelper.showEvaluateServicerDialog(orderInfo.order_no, 1,
                            mPageHost.getChildFragmentManager());
                }
            }
        } else if(code == 7) {
            if(d != null) {
                OrderInfo orderInfo = d.getData();
                if(orderInfo != null) {
                    // Sends the button's postData to the button's own URL; a non-empty reply
                    // message is posted on RxBus code 27, and a failure shows the exception
                    // message as a banner.
                    ButtonInfo buttonInfo = orderInfo.button_list_cell;
                    if(buttonInfo != null) {
                        HashMap<String, String> params= ParamUtils.bornPostParam(buttonInfo.postData);
                        Apis.ajaxRequest(buttonInfo.url, params, new ResponseListener<AjaxResultBlock>() {
                            @Override
                            public void onResponse(AjaxResultBlock info) {
                                if (!TextUtils.isEmpty(info.msg)){
                                    RxBus.get().post(27,info.msg);
                                }
                            }

                            @Override
                            public void onErrorResponse(Exception e) {
                                showBannerTips(e.getMessage());
                            }
                        });
                    }
                }
            }

        } else if(code == 8) { //评价
            if(d != null) {
                OrderInfo orderInfo = d.getData();
                // Shows the tips of every button whose action is show_rate, so two matching
                // buttons give two banners.
                for (int i = 0; i < orderInfo.button_list.size(); i++) {
                    if(TextUtils.equals(orderInfo.button_list.get(i).action, "show_rate")){
                        showBannerTips(orderInfo.button_list.get(i).tips);
                    }
                }
            }
        } else if(code == 9) {
            if(rewardList != null && rewardList.size() > 0) {
                // The price chosen in the red-envelope dialog, together with this row's order
                // number, is passed to the payment confirm dialog.
                mRewardRedEnvelopeDialog = new RewardRedEnvelopeDialog(mContext, rewardInfo -> {
                    MLog.i("rewardInfo.price = " + rewardInfo.price);

                    showPayMoneyDialog(d.getData().order_no, rewardInfo.price);
                });

                mRewardRedEnvelopeDialog.setRewardList(rewardList);
                mRewardRedEnvelopeDialog.show();
            }
        }
    }

    @Override
    public SharpCountDownTimer getCountDownTimer() {
        return viewModel.getSharpCountDownTimer();
    }

    @Override
    public String getTimeStamp(String orderId) {
        return viewModel.getTimeStamp(orderId);
    }

    @Override
    public void putTimeStamp(String orderId, String timeStamp) {
        viewModel.putTimeStamp(orderId, timeStamp);
    }

    /**
     * Every gap between rows is 10dp turned into pixels, for example 30 px on a screen with
     * density 3.
     */
    @Override
    public int dividerSize(int position, RecyclerView parent) {
        return DensityUtil.dip2px(mContext, 10);
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemClickListener3(this);
    }

    /**
     * Confirming closes the dialog and asks the view model to complete the order; cancelling only
     * closes it.
     */
    public void showCompleteConfirmDlg(String order_no) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessage(mContext.getString(R.string._order_detail_complete_confirm_des_str));
        dialog.setLeftTitle(mContext.getString(R.string._order_detail_complete_str));
        dialog.setRightTitle(mContext.getString(R.string._order_detail_wrong_tips_str));
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                viewModel.completeOrder(order_no);
            }
        });
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle bundle = super.onSaveInstanceState();
        if (viewModel != null) {
            // Saves the view model's counter bundle under "timeStamp" so the row countdowns can be
            // restored together with the tab.
            bundle.putBundle("timeStamp", viewModel.mListCounters);
        }
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        try {
            // The key is checked first so that a state saved without counters keeps the current
            // ones; any exception, such as a null state, is caught and printed.
            if (state.containsKey("timeStamp")) {
                viewModel.mListCounters = state.getBundle("timeStamp");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before the base class tears the view down, so it does not keep
        // ticking for rows that are gone.
        viewModel.stopCountDownTimer();
        MLog.i(TAG, "onDestroyView and stopCountDownTimer.");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.i(TAG, "onDestroy and stopCountDownTimer.");
    }

    //是否刷新订单列表的某一条
    @Subscribe
    public void refreshCellList(OrderListStatusCallback action) {

        MLog.i(TAG, "refreshCellList");

        if(action != null && TextUtils.equals(action.from, "add_create_order")) { //移除下一单按钮
            viewModel.hideNextOrderButton(action.order_no);
        } else if(action != null && TextUtils.equals(action.from, "add_comment")) { //移除评论按钮
            viewModel.hideCommentButton(action.order_no, "show_rate");
        } else if (action != null && TextUtils.equals(action.key_do, "order_list")) {
            MLog.i(TAG, "callback : "+action);

            //延迟后刷新整个列表
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData(true);
                }
            }, 200);
        } else if (action != null && TextUtils.equals(action.action, "cancel_order")) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadData(true);
                }
            }, 200);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void decorateRecyclerView() {
        final GestureDetectorCompat detectorCompat = new GestureDetectorCompat(mContext,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                        if (mRecyclerView == null) {
                            return;
                        }
                        View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (childView != null) {
                            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(childView);
                            if (viewHolder instanceof OrderListVHProvider.OrderViewHolder) {
                                OrderListCellModel cellData = ((OrderListVHProvider.OrderViewHolder) viewHolder).getHolderData();
                                if (cellData != null) {
                                    OrderInfo orderInfo = cellData.getData();
                                    if (orderInfo != null && orderInfo.is_delete == 1) {
                                        DialogFactory.showDelMenu(orderInfo, mContext);
                                    }
                                }
                            } else if (viewHolder instanceof OrderOnLineListVHProvider.OrderViewHolder) {
                                OrderListCellModel cellData = ((OrderOnLineListVHProvider.OrderViewHolder) viewHolder).getHolderData();
                                if (cellData != null) {
                                    OrderInfo orderInfo = cellData.getData();
                                    if (orderInfo != null && orderInfo.is_delete == 1) {
                                        DialogFactory.showDelMenu(orderInfo, mContext);
                                    }
                                }
                            }
                        }
                    }
                });
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detectorCompat.onTouchEvent(e);
                // Returning false lets taps and scrolls still reach the rows; the detector only
                // watches the events.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                detectorCompat.onTouchEvent(e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Returns true as soon as a button with action show_rate is found; a null or empty button list
     * gives false.
     */
    public boolean hasRateButton(OrderInfo orderInfo) {
        boolean hasShowRate = false;
        if (orderInfo.button_list != null && orderInfo.button_list.size() > 0) {
            for (int i = 0; i < orderInfo.button_list.size(); i++) {
                if (TextUtils.equals(orderInfo.button_list.get(i).action, "show_rate")) {
                    hasShowRate = true;
                    break;
                }
            }
        }
        return hasShowRate;
    }

    /**
     * Reloads the list through loadData(true); the order number it receives is not used.
     */
    @Subscribe(code = 10, threadMode = ThreadMode.MAIN)
            public void refreshOrderListByRequest(String ordrNo) {
        MLog.i(TAG, "refreshOrderListByRequest");
        loadData(true);
    }

    /**
     * The view model merges the detail into its rows, and then every row is redrawn.
     */
    @Subscribe(code = 53, threadMode = ThreadMode.MAIN)
    public void refreshOrderListByCell(OrderDetailInfo orderDetailInfo) {
        MLog.i(TAG, "refreshOrderListByCell");
        viewModel.refreshOrderListByCell(orderDetailInfo);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(code = 42, threadMode = ThreadMode.MAIN)
    public void showUserRate(String ordNo) {
        // Hides the button whose action is show_user_rate for that order, then redraws all rows.
        viewModel.hideCommentButton(ordNo, "show_user_rate");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void goToWebRatePage(String orderNo) {
        if (mPageHost != null) {
            DialogHelper.showEvaluateServicerDialog(orderNo, 1,
                    mPageHost.getChildFragmentManager());
        }
    }

    //订单页面里的联系商户
    @Subscribe(code = 2005, threadMode = ThreadMode.MAIN)
    public void event(OrderInfo orderInfo) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessage(mContext.getResources().getString(R.string._order_detail_call_phone_str));
        dialog.setLeftTitle(mContext.getString(R.string.call));
        dialog.setRightTitle(mContext.getString(R.string.cancel));
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                viewModel.callPhoneRequest(orderInfo);
            }
        });
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //删除一条订单
    @Subscribe(code = 25, threadMode = ThreadMode.MAIN)
    public void delOneOrder(OrderInfo orderInfo) {
        viewModel.delOneOrder(orderInfo);
    }

    /**
     * 改变订单状态
     * @param ordNo
     */
    @Subscribe(code = 34, threadMode = ThreadMode.MAIN)
    public void exChangeOrderStatus(String ordNo) {
        MLog.i(TAG, "exChangeOrderStatus order_no = "+ordNo);
        refreshOneOrderList(ordNo);
    }

    @Subscribe(code = 2033, threadMode = ThreadMode.MAIN)
    public void finishComment(String ordNo) {
        MLog.e("OBSERVABLE_COMMENT_FINISH");
        mAdapter.notifyItemChanged(viewModel.getOrderIndex(ordNo));
    }

    /**
     * On a successful payment, the order's order_reward button is hidden and only its row is
     * redrawn, which needs both mAdapter and viewModel. Server and error messages are shown only
     * when they are not empty.
     */
    private void showPayMoneyDialog(String order_no, String price) {
        mPayMoneyDialog = new ConfirmDialog2(mContext);
        mPayMoneyDialog.setMessage("即将从您的账户中扣除"+price+"元");
        mPayMoneyDialog.setLeftTitle("取消");
        mPayMoneyDialog.setRightTitle("确定");
        mPayMoneyDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 dialog) {
                mPayMoneyDialog.dismiss();
            }
        });

        mPayMoneyDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 dialog) {
                mPayMoneyDialog.dismiss();
                Apis.sendRedPacket(order_no, price, new ResponseListener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo info) {
                        if (mAdapter != null && viewModel != null) {
                            viewModel.hideCommentButton(order_no, "order_reward");
                            mAdapter.notifyItemChanged(viewModel.getOrderIndex(order_no));
                        }
                        if (!TextUtils.isEmpty(info.msg)) {
                            showBannerTips(info.msg);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        if(!TextUtils.isEmpty(e.getMessage())) {
                            showBannerTips(e.getMessage());
                        }
                    }
                });
            }
        });

        mPayMoneyDialog.show();
    }
}
