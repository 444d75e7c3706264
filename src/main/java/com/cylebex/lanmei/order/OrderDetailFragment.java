/*
 * Shows one order's details as a list fragment and drives the row of action buttons and the reward
 * tip banner under it. The order number comes from the arguments, getList turns it into an
 * OrderDetailRequest, and the loaded request returns through setData, which caches the reward
 * list, order info and coach uid and then rebuilds the buttons. Button clicks, list item clicks
 * and RxBus events lead to confirm dialogs, the evaluation dialog or Navigator screens. Order
 * completion, a matching code 42 event, code 2033 and a successful red packet all refresh the page
 * through loadData(true). Every dialog is kept in a field, and onDestroyView dismisses and clears
 * them after stopping the view model's countdown timer.
 */
package com.cylebex.lanmei.order;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseListFragment;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.dialog.CarefulTipsDialog;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.ConfirmDialog2;
import com.cylebex.lanmei.dialog.RewardRedEnvelopeDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.order.model.ButtonInfo;
import com.cylebex.lanmei.order.model.OrderDetailCellModel;
import com.cylebex.lanmei.order.model.OrderDetailInfo;
import com.cylebex.lanmei.order.model.OrderDetailInfoMode;
import com.cylebex.lanmei.order.model.OrderDetailRequest;
import com.cylebex.lanmei.order.model.RewardInfo;
import com.cylebex.lanmei.order.view.OrderDetailCallback;
import com.cylebex.lanmei.order.view.OrderDetailView;
import com.cylebex.lanmei.order.view.SpacesItemDecoration;
import com.cylebex.lanmei.order.viewmodel.OrderDetailViewModel;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.DeviceUtils;
import com.cylebex.lanmei.utils.SharpCountDownTimer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 订单详情界面
 */
public class OrderDetailFragment extends BaseListFragment<OrderDetailRequest, OrderDetailView, OrderDetailViewModel> implements OrderDetailView, OrderDetailCallback {

    /**
     * Log tag passed to MLog for this fragment's lifecycle and event messages.
     */
    private static final String TAG = "OrderDetailFragment";

    /**
     * Order number of the displayed order; it builds the request and is passed to the complete,
     * evaluate, extend and red packet calls.
     */
    private String order_no;

    /**
     * Read from the "type" argument together with order_no.
     */
    private String mFromType;

    /**
     * Built lazily by showCompleteConfirmDlg and then reused, so its message and listeners are set
     * only once.
     */
    private ConfirmDialog mCompleteOrderDialog;

    /**
     * Built lazily by showSystemPhoneDialog; its message and confirm listener capture the order
     * info present at first build, and later shows reuse them.
     */
    private ConfirmDialog mCallCsDialog;

    /**
     * Built on the first code 2005 event; its confirm listener keeps the OrderDetailInfo from that
     * first event even when later events carry another one.
     */
    private ConfirmDialog mCallDialog;

    /**
     * Replaced by a new instance on every code 67 event.
     */
    private CarefulTipsDialog mCarefulTipsDialog;

    /**
     * Created anew on each showPayMoneyDialog call, overwriting the previous reference.
     */
    private ConfirmDialog2 mPayMoneyDialog;

    /**
     * Created anew on each order_reward click, but only when rewardList has entries.
     */
    private RewardRedEnvelopeDialog mRewardRedEnvelopeDialog;

    /**
     * Latest response model taken from the request in setData.
     */
    private OrderDetailInfoMode orderDetailInfo;

    /**
     * Reward choices from the last setData; an order_reward click opens nothing when this is null
     * or empty.
     */
    private ArrayList<RewardInfo> rewardList;

    /**
     * Coach uid from the last loaded order; show_new_order navigates only when it is non-empty.
     */
    private String coach_uid;

    /**
     * Fields are set directly for immediate use, and the bundle is also stored as arguments so
     * onCreate can restore them when the system recreates the fragment without this factory.
     */
    public static OrderDetailFragment newInstance(Bundle bundle) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.order_no = bundle.getString("order_no");
        fragment.mFromType = bundle.getString("type");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds a fixed set of button slots; setData casts every used child to DrawableCenterButton.
     */
    private LinearLayout orderEditBtnLayout;
    private RelativeLayout rlRewardTips;
    private ImageView ivCloseRewardTips;

    /**
     * Shows the action bar with title, back arrow and a customer service icon; tapping the icon
     * opens the phone dialog only when DeviceUtils.isSimCard is true and otherwise does nothing.
     */
    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string._detail_title));
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.displayActionBarRightIcon(R.drawable.pub_kefu, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (DeviceUtils.isSimCard(mContext))
                        showSystemPhoneDialog();
                }
            });
        }
    }

    @Override
    protected OrderDetailRequest getList() {
        // The base list loads this request and hands the filled object back to setData.
        return new OrderDetailRequest(order_no);
    }

    @Override
    protected OrderDetailViewModel createViewModel() {
        return new OrderDetailViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_detail_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are restored before super.onCreate so they hold values even when the fragment
        // was rebuilt through the no-arg constructor.
        Bundle args = getArguments();
        if (args != null) {
            order_no = args.getString("order_no");
            mFromType = args.getString("type");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setData writes to these three views, so they must be found before any data is bound.
        orderEditBtnLayout = (LinearLayout) findViewById(R.id.order_edit_btns);
        rlRewardTips = (RelativeLayout) findViewById(R.id.rl_reward_tips);
        ivCloseRewardTips = (ImageView) findViewById(R.id.iv_close_reward_tips);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MLog.i(TAG, "onActivityCreated");

    }

    @Override
    protected void addItemDecoration() {
        // The 50dp spacing is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(), 50.0f)));
    }

    @Override
    public void setData(final OrderDetailRequest request) {
        MLog.i(TAG, "setData");
        super.setData(request);

        rewardList = request.getRewardList();
        orderDetailInfo = request.mOrderDetailInfo;
        if (orderDetailInfo != null && orderDetailInfo.order_list != null) {
            RxBus.get().post(53, orderDetailInfo.order_list);
            coach_uid = request.mOrderDetailInfo.order_list.coach_uid;
            OrderDetailInfo order_list = orderDetailInfo.order_list;

            if (order_list.button_list != null && order_list.button_list.size() > 0) {
                orderEditBtnLayout.setVisibility(View.VISIBLE);
                int show = 0;
                boolean is_show_request_user_rate = false;
                boolean is_show_user_rate = false;
                boolean is_show_finish = false;
                // Every slot is hidden first, so buttons left from an earlier load do not remain
                // when fewer buttons arrive.
                int count = orderEditBtnLayout.getChildCount();
                // ver walks button_list from 0 while i walks the slots from show.
                int ver = 0;
                for (int i = 0; i < count; i++) {
                    orderEditBtnLayout.getChildAt(i).setVisibility(View.INVISIBLE);
                }
                // buttons are right-aligned: the last button_list.size() children are used
                show = count - order_list.button_list.size();
                // Set to 1 when a show_extend button is present; it only chooses the tip banner
                // background below.
                int tiao = 0;
                for (int i = show; i < count; i++) {
                    final ButtonInfo buttonInfo = order_list.button_list.get(ver);
                    final DrawableCenterButton mCenterButton = (DrawableCenterButton) orderEditBtnLayout.getChildAt(i);
                    mCenterButton.setVisibility(View.VISIBLE);
                    mCenterButton.setText(buttonInfo.title);
                    // The click handler reads the ButtonInfo from this tag when the click happens.
                    mCenterButton.setTag(buttonInfo);
                    // Style and icon are reset on every pass because the same views are reused
                    // across reloads.
                    mCenterButton.setBackgroundResource(R.drawable.btn_border_grey888888_r20);
                    mCenterButton.setGravity(Gravity.CENTER_VERTICAL);
                    mCenterButton.setTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    // Clears any icon; only show_phone and show_chat get a left icon again.
                    setTextViewPic(mCenterButton, 0);

                    if (TextUtils.equals("show_phone", buttonInfo.action)) {
                        setTextViewPic(mCenterButton, R.drawable.diangdan_dianhua);
                    } else if (TextUtils.equals("show_chat", buttonInfo.action)) {
                        setTextViewPic(mCenterButton, R.drawable.dingdan_chat);
                    } else if (TextUtils.equals("show_user_rate", buttonInfo.action) || TextUtils.equals("show_rate", buttonInfo.action) ||
                            TextUtils.equals("open", buttonInfo.action) || TextUtils.equals("request", buttonInfo.action) || TextUtils.equals("show_extend", buttonInfo.action)
                            || TextUtils.equals("show_finish", buttonInfo.action) || TextUtils.equals("show_new_order", buttonInfo.action) || TextUtils.equals("order_reward", buttonInfo.action)) {
                        // In the listed actions, is_red selects the style: 1 gives a red fill with
                        // white text, 2 a grey fill with white text, anything else the default
                        // grey border.
                        mCenterButton.setGravity(Gravity.CENTER);


                        if (buttonInfo.is_red == 1) {
                            mCenterButton.setBackgroundResource(R.drawable.btn_all_red_r20);
                            mCenterButton.setTextColor(ContextCompat.getColor(mContext, R.color.white_text));
                        } else if (buttonInfo.is_red == 2) {
                            mCenterButton.setBackgroundResource(R.drawable.btn_all_grey_r20);
                            mCenterButton.setTextColor(ContextCompat.getColor(mContext, R.color.white_text));
                        } else {
                            mCenterButton.setBackgroundResource(R.drawable.btn_border_grey888888_r20);
                            mCenterButton.setTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                        }

                        // The next three flags and tiao feed the reward tip banner decision after
                        // the loop.
                        if (TextUtils.equals("show_rate", buttonInfo.action)) {
                            is_show_request_user_rate = true;
                        }

                        if (TextUtils.equals("order_reward", buttonInfo.action)) {
                            is_show_user_rate = true;
                        }

                        if (TextUtils.equals("show_finish", buttonInfo.action)) {
                            is_show_finish = true;
                        }

                        if (TextUtils.equals("show_extend", buttonInfo.action)) {
                            tiao = 1;
                        }
                    }

                    // A click subscription tied to the fragment's lifecycle scope is attached on
                    // every setData pass.
                    RxView.clicks(mCenterButton, lifecycleScopeProvider(), new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ButtonInfo tag = (ButtonInfo) mCenterButton.getTag();
                            if (TextUtils.equals("show_phone", tag.action)) {
                            } else if (TextUtils.equals("show_chat", tag.action)) {
                            } else if (TextUtils.equals("show_finish", tag.action)) {
                                // show_finish asks for confirmation before viewModel.completeOrder
                                // runs.
                                showCompleteConfirmDlg();
                            } else if (TextUtils.equals("show_user_rate", tag.action)) {
                                // show_user_rate and show_rate open the same evaluation dialog and
                                // differ only in the second argument, 2 here and 1 below.
                                DialogHelper.showEvaluateServicerDialog(order_no, 2, getChildFragmentManager());

                            } else if (TextUtils.equals("show_rate", tag.action)) {
                                DialogHelper.showEvaluateServicerDialog(order_no, 1, getChildFragmentManager());
                            } else if (TextUtils.equals("request", tag.action)) {
                            } else if (TextUtils.equals("show_new_order", tag.action)) {
                                if (!TextUtils.isEmpty(coach_uid)) {
                                    // Opens the next order screen for the same coach, with
                                    // "order_detail" as the source.
                                    Navigator.goToOrderNext(coach_uid, "order_detail", false);
                                }
                            } else if (TextUtils.equals("open", tag.action)) {
                                Navigator.goToWebFragment(tag.url);
                            } else if (TextUtils.equals("show_extend", tag.action)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("order_no", order_no);
                                // Only the order number is passed to the extend screen.
                                Navigator.goToOrderLonger(bundle);
                            } else if (TextUtils.equals("order_reward", tag.action)) {
                                // Any order_reward click turns the tip flag off for good, even
                                // when there are no reward choices.
                                AppConfig.showRewardTips.put(false);
                                if (rewardList != null && rewardList.size() > 0) {
                                    // Choosing a reward in this dialog leads to a payment
                                    // confirmation for that reward's price.
                                    mRewardRedEnvelopeDialog = new RewardRedEnvelopeDialog(mContext, new RewardRedEnvelopeDialog.OnCancelListener() {
                                        @Override
                                        public void onCancel(RewardInfo rewardInfo) {
                                            MLog.i("rewardInfo.price = " + rewardInfo.price);
                                            showPayMoneyDialog(order_no, rewardInfo.price);
                                        }
                                    });
                                    mRewardRedEnvelopeDialog.setRewardList(rewardList);
                                    mRewardRedEnvelopeDialog.show();
                                }
                            }
                        }
                    });

                    ver++;
                } //end for

                // The banner needs the stored flag on, an order_reward button, and a show_rate or
                // show_finish button. Example: show_finish plus order_reward without show_extend
                // uses the second background; adding show_extend (tiao = 1) switches to the first.
                if (AppConfig.showRewardTips.get() && (is_show_request_user_rate || is_show_finish) && is_show_user_rate) {
                    rlRewardTips.setVisibility(View.VISIBLE);
                    if (is_show_finish && tiao == 0) {
                        rlRewardTips.setBackgroundResource(R.drawable.dingdanxiangqing_dashangtishikuang2);
                    } else {
                        rlRewardTips.setBackgroundResource(R.drawable.dingdanxiangqing_dashangtishikuang);
                    }
                    // Closing the banner hides it and persists the flag off, so later loads keep
                    // it hidden.
                    ivCloseRewardTips.setOnClickListener(v -> {
                        rlRewardTips.setVisibility(View.GONE);
                        AppConfig.showRewardTips.put(false);
                    });
                } else {
                    rlRewardTips.setVisibility(View.GONE);
                }


            } else {
                // With no buttons, both the button row and the banner are hidden.
                orderEditBtnLayout.setVisibility(View.GONE);
                rlRewardTips.setVisibility(View.GONE);
            }

            // When AppConfig.hasReview is set, both are hidden whatever the code above decided.
            if (AppConfig.hasReview.get()) {
                orderEditBtnLayout.setVisibility(View.GONE);
                rlRewardTips.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Each RxBus handler in this class runs on the main thread, because it touches dialogs or
     * reloads the list.
     */
    @Subscribe(code = 2005, threadMode = ThreadMode.MAIN)
    public void onCallPhone(OrderDetailInfo orderDetailInfo) {
        showCallDialog(orderDetailInfo);
    }

    @Subscribe(code = 67, threadMode = ThreadMode.MAIN)
    public void showCarefulTips(OrderDetailInfo orderDetailInfo) {
        // Built from carefully_tips, replacing whatever instance the field held.
        mCarefulTipsDialog = new CarefulTipsDialog(getContext(), orderDetailInfo.carefully_tips);
        if (!mCarefulTipsDialog.isShowing()) {
            mCarefulTipsDialog.show();
        }
    }

    @Subscribe(code = 42, threadMode = ThreadMode.MAIN)
    public void showHideUserRate(String orderNo) {
        MLog.i(TAG, "showHideUserRate");
        String no = orderNo;
        if (TextUtils.equals(no, order_no)) {
            loadData(true);
        }
    }

    @Override
    public void onClick(View view, OrderDetailCellModel data, int position, int type) {
        if (data != null && data.getData() != null) {
            OrderDetailInfo orderDetailInfo = data.getData();
            if (orderDetailInfo.gym_id != 0) {
                Navigator.goToStoreDetail(String.valueOf(orderDetailInfo.gym_id), 1);
            } else if (orderDetailInfo.shop_id != 0) {
                Navigator.goToStoreDetail(String.valueOf(orderDetailInfo.shop_id), 1);
            }
        }
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        // Registers this fragment as the adapter's row click handler so onClick above receives row
        // taps.
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    public SharpCountDownTimer getCountDownTimer() {
        // The countdown timer and the per-order timestamps in the following methods all live in
        // the view model.
        return viewModel.getSharpCountDownTimer();
    }

    @Override
    public String getTimeStamp(String orderNo) {
        return viewModel.getTimeStamp(orderNo);
    }

    @Override
    public void putTimeStamp(String orderNo, String timeStamp) {
        viewModel.putTimeStamp(orderNo, timeStamp);
    }

    @Override
    public void onCompleteOrder() {
        RxBus.get().post(1056, order_no);

        DialogHelper.showEvaluateServicerDialog(order_no, 1, getChildFragmentManager());
    }

    @Subscribe(code = 1056, threadMode = ThreadMode.MAIN)
    public void onCallbackCompleteOrder(String orderNo) {
        MLog.i(TAG, "onCallbackCompleteOrder");
        loadData(true);
    }


    /**
     * Any code 2033 event reloads the page; the content argument is not read.
     */
    @Subscribe(code = 2033, threadMode = ThreadMode.MAIN)
    public void finishComment(String content) {
        MLog.i(TAG, "finishComment");
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped and every dialog dismissed and nulled, so the lazy builders create
        // fresh dialogs if the view is recreated.
        viewModel.stopCountDownTimer();

        if (mCarefulTipsDialog != null) {
            mCarefulTipsDialog.dismiss();
            mCarefulTipsDialog = null;
        }

        if (mCompleteOrderDialog != null) {
            mCompleteOrderDialog.dismiss();
            mCompleteOrderDialog = null;
        }

        if (mCallCsDialog != null) {
            mCallCsDialog.dismiss();
            mCallCsDialog = null;
        }

        if (mCallDialog != null) {
            mCallDialog.dismiss();
            mCallDialog = null;
        }

        if (mPayMoneyDialog != null) {
            mPayMoneyDialog.dismiss();
            mPayMoneyDialog = null;
        }

        if (mRewardRedEnvelopeDialog != null) {
            mRewardRedEnvelopeDialog.dismiss();
            mRewardRedEnvelopeDialog = null;
        }

        // The base class teardown runs after this fragment's own cleanup.
        super.onDestroyView();
    }

    public void showSystemPhoneDialog() {
        // Reads from mList, the base list's current request, and returns silently when there is no
        // order info or no service phone number.
        OrderDetailInfoMode orderDetailInfoMode = mList.mOrderDetailInfo;
        if (orderDetailInfoMode == null) {
            return;
        }
        final OrderDetailInfo orderDetailInfo = orderDetailInfoMode.order_list;
        if (orderDetailInfo == null
                || TextUtils.isEmpty(orderDetailInfo.system_phone)) {
            return;
        }

        if (mCallCsDialog == null) {
            mCallCsDialog = new ConfirmDialog(getContext());

            mCallCsDialog.setMessage(orderDetailInfo.system_phone);
            mCallCsDialog.setLeftTitle(getContext().getString(R.string.call));
            mCallCsDialog.setRightTitle(getContext().getString(R.string.cancel));
            mCallCsDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    String phone = orderDetailInfo.system_phone;
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // The new-task flag is added because the activity is started from the Context
                    // rather than from the fragment.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });
            mCallCsDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        }

        if (!mCallCsDialog.isShowing()) {
            mCallCsDialog.show();
        }
    }

    /**
     * Confirming dismisses the dialog and asks the view model to complete the order; cancelling
     * only dismisses it.
     */
    public void showCompleteConfirmDlg() {
        if (mCompleteOrderDialog == null) {
            mCompleteOrderDialog = new ConfirmDialog(getContext());

            mCompleteOrderDialog.setMessage(getContext().getResources().getString(R.string._order_detail_complete_confirm_des_str));
            mCompleteOrderDialog.setLeftTitle(getContext().getString(R.string._order_detail_complete_str));
            mCompleteOrderDialog.setRightTitle(getContext().getString(R.string._order_detail_wrong_tips_str));
            mCompleteOrderDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    viewModel.completeOrder(order_no);
                }
            });
            mCompleteOrderDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        }

        if (!mCompleteOrderDialog.isShowing()) {
            mCompleteOrderDialog.show();
        }
    }

    /**
     * Confirming asks the view model to run the call request with the captured order info;
     * cancelling only dismisses it.
     */
    private void showCallDialog(final OrderDetailInfo orderDetailInfo) {
        if (mCallDialog == null) {
            mCallDialog = new ConfirmDialog(getContext());

            mCallDialog.setMessage(getContext().getResources().getString(R.string._order_detail_call_phone_str));
            mCallDialog.setLeftTitle(getContext().getString(R.string.call));
            mCallDialog.setRightTitle(getContext().getString(R.string.cancel));
            mCallDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    // Uses the OrderDetailInfo captured when the dialog was first built.
                    viewModel.callPhoneRequest(orderDetailInfo);
                }
            });
            mCallDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        }

        if (!mCallDialog.isShowing()) {
            mCallDialog.show();
        }
    }

    /**
     * A resId of 0 clears all compound drawables; any other id is set as the left drawable only.
     */
    private void setTextViewPic(TextView textView, int resId) {
        Resources res = mContext.getResources();
        if (resId == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = res.getDrawable(resId);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * The message shows the price string exactly as received from RewardInfo; no amount is parsed
     * or checked here.
     */
    private void showPayMoneyDialog(String order_no, String price) {
        mPayMoneyDialog = new ConfirmDialog2(mContext);
        mPayMoneyDialog.setMessage("即将从您的账户中扣除" + price + "元");
        mPayMoneyDialog.setLeftTitle("取消");
        mPayMoneyDialog.setRightTitle("确定");
        // Both listeners dismiss through the field and ignore the dialog argument.
        mPayMoneyDialog.setOnCancelListener((Dialog) -> {
            mPayMoneyDialog.dismiss();
        });
        mPayMoneyDialog.setOnConfirmListener((Dialog) -> {
            mPayMoneyDialog.dismiss();
            // On success the order is reloaded and any non-empty server message is shown; on error
            // only a non-empty error message is shown and nothing is reloaded.
            Apis.sendRedPacket(order_no, price, new ResponseListener<BaseInfo>() {
                @Override
                public void onResponse(BaseInfo response) {
                    loadData(true);
                    if (!TextUtils.isEmpty(response.msg)) {
                        showBannerTips(response.msg);
                    }
                }

                @Override
                public void onErrorResponse(Exception error) {
                    if (!TextUtils.isEmpty(error.getMessage())) {
                        showBannerTips(error.getMessage());
                    }
                }
            });
        });

        mPayMoneyDialog.show();
    }

}
