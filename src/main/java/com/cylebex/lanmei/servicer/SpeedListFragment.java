/*
 * A fragment that shows a list of speedy orders loaded through SpeedListViewModel, plus a rocket
 * widget and a side panel of luck activities. Taps on list rows come back into onClick, which
 * saves the tapped cell and goes through a location permission check to location(), which either
 * blocks offline cells with a dialog or asks the view model to grab the order. onGrabOrderResult
 * then refreshes the row and shows tips or an alert. setData rebuilds the empty state, the rocket
 * widget and the luck panel after each load. RxBus subscriptions reload or refresh the list, and
 * onDestroyView cancels timers and dismisses any open dialogs.
 */
package com.cylebex.lanmei.servicer;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.permission.OnPermission;
import com.norveza.beyond.permission.Permission;
import com.norveza.beyond.permission.XPermissions;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseListFragment;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.MainActivity;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.DatingPageHost;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.dialog.CityDialogFragment;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.ConfirmDialog2;
import com.cylebex.lanmei.dialog.GrabOrderConfirmDialog;
import com.cylebex.lanmei.dialog.GrabOrderHintDialog;
import com.cylebex.lanmei.guide.ClientGuideFragment;
import com.cylebex.lanmei.home.adapter.LuckActivityAdapter;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.servicer.model.GrabOrderResult;
import com.cylebex.lanmei.servicer.model.LuckActivityInfo;
import com.cylebex.lanmei.servicer.model.PrivilegeAlert;
import com.cylebex.lanmei.servicer.model.Rocket;
import com.cylebex.lanmei.servicer.model.ShowAlert;
import com.cylebex.lanmei.servicer.model.SpeedListCellModel;
import com.cylebex.lanmei.servicer.model.SpeedListInfo;
import com.cylebex.lanmei.servicer.model.SpeedListRequest;
import com.cylebex.lanmei.servicer.model.SpeedOnLineListCellModel;
import com.cylebex.lanmei.servicer.model.SpeedySwitch;
import com.cylebex.lanmei.servicer.model.TopRocket;
import com.cylebex.lanmei.servicer.view.OnSpeedListCallback;
import com.cylebex.lanmei.servicer.view.SpeedListView;
import com.cylebex.lanmei.servicer.viewmodel.SpeedListViewModel;
import com.cylebex.lanmei.servicer.widget.RocketCountDownTimer;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.SharpCountDownTimer;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own list view, divider size provider and item action callback, so the adapter it
 * builds in createAdapter sends row actions straight back into onClick.
 */
public class SpeedListFragment extends BaseListFragment<SpeedListRequest, SpeedListView, SpeedListViewModel> implements SpeedListView, FlexibleDividerDecoration.SizeProvider, OnSpeedListCallback {
    private static final String TAG = "SpeedListFragment";

    private RelativeLayout toolbar_right_icon;
    private ImageView iv_new_msg;
    private FrameLayout fl_content;

    private TextView tvPullRefresh;

    /**
     * Kept with its concrete type as well as in the base class's mAdapter field.
     */
    private SpeedListAdapter mSpeedListAdapter;

    /**
     * Dialogs are held in fields so onDestroyView can dismiss any that are still open and drop the
     * reference.
     */
    private ConfirmDialog mChangeCityDialog;
    private ConfirmDialog mGrabLimitedDialog;
    private ConfirmDialog mGrabLBSLimitedDialog;
    private GrabOrderConfirmDialog mGrabOrderConfirmDialog;
    private ConfirmDialog2 mBuyRocketDialog;
    //抢单弹框
    private GrabOrderHintDialog mGrabOrderHintDialog;

    /**
     * Rocket widget views: mRtGif plays the rocket animation, mCdTv shows the countdown text and
     * mRtStopIv is the stopped image; each branch in initRocketView and setRocket that changes
     * them leaves exactly one of the three visible.
     */
    private LinearLayout mRocketView;
    private GifImageView mRtGif;
    private ImageView mRtTipsIv;
    private ImageView mRtStopIv;
    private TextView mCdTv;
    private View mRocketInView;
    /**
     * At most one rocket timer runs at a time, because every place that creates one first cancels
     * and clears the previous timer.
     */
    private RocketCountDownTimer mRocketCountDownTimer;
    /**
     * Set after the intro page has been opened once; after that, rocket taps go to the purchase
     * flow. It is reset only in onDestroy, so it lasts for the fragment instance and not just its
     * view.
     */
    private boolean mIsRocketClicked = false;

    /**
     * The cell from the latest tap; location() reads it later, possibly after an asynchronous
     * permission request has finished.
     */
    private SpeedListCellModel mSpeedListCellModel;

    private RecyclerView mRecyclerLuckActivity;
    private LuckActivityAdapter mLuckActivityAdapter;
    private FrameLayout flLuckActivityPanel;
    /**
     * Set on each setData; the scroll listener reads it to decide whether the luck panel should
     * animate at all.
     */
    private ArrayList<LuckActivityInfo> mLuckActivityList;



    public static SpeedListFragment newInstance() {
        return new SpeedListFragment();
    }

    @Override
    public void rebindActionBar() {
        // Passes false to the host's toggleActionBar; does nothing when no host is attached.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setLuckActivityScrollListener below uses mRecyclerView, so that field must already be
        // set when this runs after super.
        super.onViewCreated(view, savedInstanceState);
        fl_content = findViewById(R.id.fl_content);
        // 右上角图标
        toolbar_right_icon = findViewById(R.id.toolbar_right_icon);
        // 新消息图标
        iv_new_msg = findViewById(R.id.iv_new_msg);
        mRocketView = findViewById(R.id.ll_rt);
        mRtTipsIv = findViewById(R.id.iv_rt_tips);
        mRtStopIv = findViewById(R.id.iv_stop_rt);
        mRtGif = findViewById(R.id.gif_rt);
        mCdTv = findViewById(R.id.tv_cd);
        mRocketInView = findViewById(R.id.ll_rocket);
        flLuckActivityPanel = findViewById(R.id.fl_luck_activity_panel);
        mRecyclerLuckActivity = findViewById(R.id.recycler_luck_activity);
        setLuckActivityScrollListener();

        tvPullRefresh = findViewById(R.id.tv_pull_refresh);

        // Tapping the "new data" hint runs the same steps as a forced cancel: hide the hint, jump
        // to the top, then refresh.
        RxView.clicks(tvPullRefresh, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hidePullRefreshView();
                scrollToTop();
                autoRefresh();
            }
        });
        RxView.clicks(toolbar_right_icon, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The host is cast to DatingPageHost, so this toggle only works when the attached
                // host is one.
                if (mPageFragmentHost == null) {
                    return;
                }

                boolean isWaitGrabPage = ((DatingPageHost) mPageFragmentHost).isWaitGrabPage();
                MLog.i(TAG, "isWaitGrabPage = " + isWaitGrabPage);

                if (isWaitGrabPage) {
                    // 等待抢单页 去 首页
                    ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(false);
                } else {
                    // 首页  去 等待抢单页
                    ((DatingPageHost) mPageFragmentHost).showCustomerHomePage(false);
                }
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MLog.i("onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // Passes false to the host's translucentStatusBar; skipped when no host is attached.
        if (mPageFragmentHost != null) mPageFragmentHost.translucentStatusBar(false);
    }

    /**
     * A one-time guide: it only runs while showClientOrNot is 0 and sets it to 1 first. Because
     * the flag is written before the activity check, a call with no attached activity skips the
     * guide for good.
     */
    @Subscribe(code = 48, threadMode = ThreadMode.MAIN)
    public void showGuide(String msg) {
        if (AppConfig.showClientOrNot.get() == 0) {
            AppConfig.showClientOrNot.put(1);
            if (getActivity() != null) {
                // The activity is cast to MainActivity. The anchor's on-screen position and its
                // size are passed to ClientGuideFragment.
                ImageView imageView = ((MainActivity) getActivity()).getAnchorView();
                int[] destPosition = new int[2];
                imageView.getLocationOnScreen(destPosition);
                new ClientGuideFragment(destPosition, imageView.getWidth(), imageView.getHeight()).show(
                        getChildFragmentManager(), "speedGuideFragment");
            }
        }
    }

    @Subscribe(code = 2031, threadMode = ThreadMode.MAIN)
    public void changeCity(String msg) {
        // A city change posted on the bus reloads the list with fromOnCreate set to true.
        loadData(true);
    }

    @Subscribe(code = 46, threadMode = ThreadMode.MAIN)
    public void cancelOrderForce(String msg) {
        // Hides the hint, scrolls to the top and refreshes, so the list shows fresh data after a
        // forced cancel.
        hidePullRefreshView();
        scrollToTop();
        autoRefresh();
    }

    @Subscribe(code = 50, threadMode = ThreadMode.MAIN)
    public void updateSpeedySwitch(String msg) {
        // Reloads the list after the speedy switch changes; the hint is hidden first so it does
        // not linger over the new data.
        hidePullRefreshView();
        loadData(true);
    }

    @Subscribe(code = 49, threadMode = ThreadMode.MAIN)
    public void updateServiceCity(Bundle bundle) {
        // A null bundle is ignored. Null prov or city values are copied in as they are.
        if (bundle != null) {
            String prov = bundle.getString("prov");
            String city = bundle.getString("city");
            MLog.i(TAG, "prov =" + prov);
            MLog.i(TAG, "city =" + city);

            // Patches the cached response in place so later reads, such as showCityDialog
            // prefilling the picker, see the new city even before the reload returns.
            SpeedListInfo response = mList.getResponse();
            if (response != null) {
                response.service_prov = prov;
                response.service_city = city;
            }
            List<IModel> models = mList.getItems();
            // Only the first SpeedySwitch row is updated; the loop stops there.
            for (IModel model : models) {
                if (model instanceof SpeedySwitch) {
                    SpeedySwitch switch_model = (SpeedySwitch) model;
                    switch_model.service_city = city;
                    switch_model.service_prov = prov;
                    break;
                }
            }

            // The view model is told about the city first, then the list is reloaded.
            viewModel.serviceCitySet(prov, city);

            hidePullRefreshView();
            loadData(true);
        }
    }

    @Subscribe(code = 43, threadMode = ThreadMode.MAIN)
    public void showCityDialog(String from) {
        SpeedListInfo response = mList.getResponse();
        // Does nothing until a response has loaded, because the picker is prefilled from the
        // response's province and city.
        if (response != null) {
            CityDialogFragment cityDialogFragment = CityDialogFragment.createInstance(
                    response.service_prov, response.service_city);
            // 49 is the bus code that updateServiceCity subscribes to.
            cityDialogFragment.setFromCode(49);
            cityDialogFragment.show(getFragmentManager(), "tag");
        }
    }

    @Override
    public void loadData(boolean fromOnCreate) {
        // 加载数据
        if (viewModel != null && UserManager.get().isLogin()) {
            viewModel.loadListData(fromOnCreate);
        }
    }

    @Override
    protected SpeedListRequest getList() {
        // 抢单列表
        return new SpeedListRequest();
    }

    @Override
    protected void setOnItemClickListeners() {
        // Registers this fragment as the third click listener, which is how row actions reach
        // onClick(View, SpeedListCellModel, int, int).
        super.setOnItemClickListeners();
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    protected SpeedListViewModel createViewModel() {
        return new SpeedListViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(SpeedListRequest list) {
        mSpeedListAdapter = new SpeedListAdapter(list, this);

        return mSpeedListAdapter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_speedy_list;
    }

    @Override
    protected void addItemDecoration() {
        // Dividers take their size from dividerSize, and the last row gets one too.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.nav_view_background_color)
                .sizeProvider(this)
                .showLastDivider()
                .build());
    }

    @Override
    public int dividerSize(int i, RecyclerView recyclerView) {
        // The same height for every row; the position and the RecyclerView argument are ignored.
        return mContext.getResources().getDimensionPixelSize(R.dimen.horizontal_divider_height);
    }

    @Override
    public void setData(SpeedListRequest list) {
        // super runs first so that mList and viewModel hold the new data before the empty state,
        // rocket and luck panel are worked out.
        super.setData(list);

        // The "new data" hint is hidden only on a pull to refresh; other loads leave it as it was.
        if (list.isPullToRefresh()) {
            hidePullRefreshView();
        }
        if (viewModel.isEmpty()) {
            showEmptyMessage(fl_content,
                    R.drawable.blank_page_qiangdan,
                    viewModel.getEmptyMessage());
        } else {
            hideEmptyView();
        }
        if (mList.getResponse().rocket != null) {
            mRocketView.setVisibility(View.VISIBLE);
            initRocketView(mList.getResponse().rocket);
            // The click handler reads mList.getResponse().rocket when the tap happens, so it uses
            // whatever rocket the newest response holds, including one replaced by the top-rocket
            // call.
            RxView.clicks(mRocketInView, lifecycleScopeProvider(), new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    initRocketClicked(mList.getResponse().rocket);
                }
            });
        } else {
            mRocketView.setVisibility(View.GONE);
        }

        // A new layout manager and adapter are set on each load. A null or empty list hides the
        // panel, and the scroll listener then skips its animations.
        mLuckActivityList = list.getLuckActivityList();
        if (mLuckActivityList != null && mLuckActivityList.size() > 0) {
            flLuckActivityPanel.setVisibility(View.VISIBLE);
            mRecyclerLuckActivity.setLayoutManager(new LinearLayoutManager(mContext));
            mLuckActivityAdapter = new LuckActivityAdapter(mContext, mLuckActivityList);
            mRecyclerLuckActivity.setAdapter(mLuckActivityAdapter);
        } else {
            flLuckActivityPanel.setVisibility(View.GONE);
        }
    }

    private void initRocketView(Rocket rocket) {
        // 火箭显示
        if (AppConfig.showRocketTips.get()) {
            if (TextUtils.isEmpty(rocket.intro_url) || rocket.type != 1) {
                mRtTipsIv.setVisibility(View.GONE);
            } else {
                mRtTipsIv.setVisibility(View.VISIBLE);
            }
        } else {
            mRtTipsIv.setVisibility(View.GONE);
        }
        // Three states: type 1 is idle and can be tapped (animated gif), type 2 is cooling down
        // (countdown text), and any other type shows the stopped image.
        if (rocket.type == 1) {
            // 可以点击置顶
            mRtStopIv.setVisibility(View.GONE);
            mRtGif.setVisibility(View.VISIBLE);
            mCdTv.setVisibility(View.GONE);
            // If loading the gif fails, the error is printed and the view keeps its previous
            // drawable.
            try {
                GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.rocket1);
                mRtGif.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (rocket.type == 2) {
            mRtStopIv.setVisibility(View.GONE);
            mRtGif.setVisibility(View.GONE);
            mCdTv.setVisibility(View.VISIBLE);
            // Loads rocket1 into the hidden gif view so it already holds the idle animation when
            // onCountOver makes it visible.
            try {
                GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.rocket1);
                mRtGif.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mRocketCountDownTimer != null) {
                mRocketCountDownTimer.cancel();
                mRocketCountDownTimer = null;
            }
            // countdown is in seconds and is converted to milliseconds with int math; for example,
            // 90 becomes 90000.
            mRocketCountDownTimer = new RocketCountDownTimer(rocket.countdown * 1000, mCdTv, new RocketCountDownTimer.ICountFinish() {
                @Override
                public void onCountOver() {
                    mRtStopIv.setVisibility(View.GONE);
                    mRtGif.setVisibility(View.VISIBLE);
                    mCdTv.setVisibility(View.GONE);
                }
            });
            mRocketCountDownTimer.start();
        } else {
            mRtStopIv.setVisibility(View.VISIBLE);
            mRtGif.setVisibility(View.GONE);
            mCdTv.setVisibility(View.GONE);
        }
        // Closing the tips clears intro_url on this same rocket object, so later taps skip the
        // intro page and go straight to the purchase path in initRocketClicked. It also saves
        // showRocketTips as false so the tips stay hidden on later loads.
        RxView.clicks(mRtTipsIv, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                rocket.intro_url = "";
                mRtTipsIv.setVisibility(View.GONE);
                viewModel.mIsNeedRefresh = false;
                AppConfig.showRocketTips.put(false);
            }
        });
    }

    private void initRocketClicked(Rocket rocket) {
        // The first tap on a rocket with an intro URL opens that page. Any tap after that, or any
        // tap when the URL is empty, asks the server for a top rocket.
        if (mIsRocketClicked || TextUtils.isEmpty(rocket.intro_url)) {
            // 点击购买
            Apis.getTopRocket(new ResponseListener<TopRocket>() {
                @Override
                public void onResponse(TopRocket topRocket) {
                    MLog.i("response.ok = " + topRocket.ok);
                    // ok 1 applies the returned rocket and stores it in the cached response. ok 2
                    // asks for confirmation before buying. Any other value does nothing.
                    if (topRocket.ok == 1) {
                        // 可以置顶
                        setRocket(topRocket);
                        // Stored after setRocket has updated the views, so the next rocket tap
                        // reads this new rocket.
                        mList.getResponse().rocket = topRocket.rocket;
                    } else if (topRocket.ok == 2) {
                        mBuyRocketDialog = new ConfirmDialog2(mContext);
                        mBuyRocketDialog.setMessage(topRocket.tip_msg);
                        mBuyRocketDialog.setLeftTitle("取消");
                        mBuyRocketDialog.setRightTitle("确定");
                        mBuyRocketDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
                            @Override
                            public void onCancel(ConfirmDialog2 dialog) {
                                mBuyRocketDialog.dismiss();
                            }
                        });
                        mBuyRocketDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                            @Override
                            public void onConfirm(ConfirmDialog2 dialog) {
                                mBuyRocketDialog.dismiss();
                                // The bought rocket is only applied to the views; mList's cached
                                // response keeps its earlier rocket.
                                Apis.buyTopRocket(new ResponseListener<TopRocket>() {
                                    @Override
                                    public void onResponse(TopRocket response) {
                                        setRocket(response);
                                    }

                                    @Override
                                    public void onErrorResponse(Exception exception) {
                                        // Errors show a banner only when they carry a non-empty
                                        // message.
                                        if (!TextUtils.isEmpty(exception.getMessage())) {
                                            showBannerTips(exception.getMessage());
                                        }
                                    }
                                });
                            }
                        });
                        mBuyRocketDialog.show();
                    }
                }

                @Override
                public void onErrorResponse(Exception exception) {
                    if (!TextUtils.isEmpty(exception.getMessage())) {
                        showBannerTips(exception.getMessage());
                    }
                }
            });
        } else {
            // Sets the view model's mIsNeedRefresh flag before leaving for the web page, and marks
            // the intro as seen so the next tap buys.
            viewModel.mIsNeedRefresh = true;
            //  其他页面显示
            Navigator.goToWebFragment(rocket.intro_url);
            mIsRocketClicked = true;
        }
    }

    @Override
    public void onClick(View view, SpeedListCellModel model, int position, int action) {
        // Saved before branching because the grab path can finish later, after the permission
        // callback.
        mSpeedListCellModel = model;
        // Online cells respond to action 0 (grab) and action 1 (limited). Other cells also respond
        // to 2 (open the store) and 3 (open the chat). Any other action code is ignored.
        if (model instanceof SpeedOnLineListCellModel) {
            if (action == 0) {
                //抢单
                locationPermissionCheck();
            } else if (action == 1) {
                // 限抢
                showLimitedDialog();
            }

        } else {
            if (action == 0) {
                //抢单
                locationPermissionCheck();
            } else if (action == 1) {
                showLimitedDialog();
            } else if (action == 2) {
                //去店铺
                Navigator.goToStoreDetail(model.getShopId(), 1);
            } else if (action == 3) {
                // The chat screen receives the cell's chat id and nickname under these keys.
                Bundle bundle = new Bundle();
                bundle.putLong("chat_uid", model.getChatId());
                bundle.putString("nickname", model.getNickName());
                Navigator.goToChat(bundle);
            }
        }
    }

    private void showLimitedDialog() {
        // 限抢提示
        if (viewModel != null) {
            PrivilegeAlert alert = viewModel.getPrivilegeAlert();
            if (alert != null) {
                mGrabLimitedDialog = new ConfirmDialog(mContext);
                mGrabLimitedDialog.setTitle(alert.title);
                mGrabLimitedDialog.setMessage(alert.content);
                mGrabLimitedDialog.setLeftTitle(alert.enter_lable);
                // A single-button dialog whose confirm action only dismisses it.
                mGrabLimitedDialog.onlyShowOK();
                mGrabLimitedDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
                mGrabLimitedDialog.show();
            }
        }
    }

    @Override
    public void onGrabOrderResult(GrabOrderResult result) {
        if (result != null) {
            int status = result.status;
            // speedy_id is what gets passed to refresh as the row id.
            int chat_id = result.speedy_id;
            String status_tips = result.status_tips;
            int is_show_hi = result.is_show_hi;
            switch (status) {
                case 0:
                    viewModel.refresh(chat_id, status, status_tips, is_show_hi);
                    break;
                case 1:
                    showBannerTips(result.msg);
                    viewModel.refresh(chat_id, status, status_tips, is_show_hi);
                    break;
                case 2:
                    showBannerTips(result.msg);
                    viewModel.refresh(chat_id, status, status_tips, is_show_hi);
                    break;
                case 3:
                    viewModel.refresh(chat_id, status, status_tips, is_show_hi);
                    break;
                case 4:
                    // 弹框提示
                    showBannerTips(result.msg);
                    viewModel.refresh(chat_id, status, status_tips, is_show_hi);
                    ShowAlert alert = result.show_alert;
                    if (alert != null) {
                        // The hint dialog is built once from the first alert and reused, so later
                        // status-4 results show the first alert's content until the view is
                        // destroyed.
                        if (mGrabOrderHintDialog == null) {
                            mGrabOrderHintDialog = new GrabOrderHintDialog(mContext, alert);
                        }
                        mGrabOrderHintDialog.show();
                    }
                    break;
                default:
                    showBannerTips(result.msg);

            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the view model's timer and the rocket timer and dismisses every held dialog before
        // super.onDestroyView, so no countdown keeps updating views that are gone.
        MLog.i(TAG, "onDestroyView");
        if (viewModel != null) viewModel.stopCountDownTimer();
        if (mRocketCountDownTimer != null) {
            mRocketCountDownTimer.cancel();
            mRocketCountDownTimer = null;
        }
        if (mGrabOrderConfirmDialog != null) {
            mGrabOrderConfirmDialog.dismiss();
            mGrabOrderConfirmDialog = null;
        }
        if (mGrabOrderHintDialog != null) {
            mGrabOrderHintDialog.dismiss();
            mGrabOrderHintDialog = null;
        }
        if (mChangeCityDialog != null) {
            mChangeCityDialog.dismiss();
            mChangeCityDialog = null;
        }
        if (mGrabLimitedDialog != null) {
            mGrabLimitedDialog.dismiss();
            mGrabLimitedDialog = null;
        }
        if (mGrabLBSLimitedDialog != null) {
            mGrabLBSLimitedDialog.dismiss();
            mGrabLBSLimitedDialog = null;
        }
        if (mBuyRocketDialog != null) {
            mBuyRocketDialog.dismiss();
            mBuyRocketDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.i(TAG, "onCreate");
        // Two seconds after creation, posts an empty bundle on bus code 1101 through mHandler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.get().post(1101, new Bundle());
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        MLog.i(TAG, "onDestroy");
        // Resetting here means a new instance starts by showing the rocket intro page again.
        mIsRocketClicked = false;
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment does not consume the back press.
        return false;
    }

    @Override
    public boolean onMenuBackClick(MenuItem item) {
        // Returns true for the menu back item.
        return true;
    }

    @Subscribe(code = 1010, threadMode = ThreadMode.MAIN)
    public void orderbyPayTips(String msg) {
        // Bus code 1010 triggers a refresh without hiding the hint or scrolling.
        autoRefresh();
    }

    /**
     * Shows the hint and moves translationY from minus 48dp to plus 48dp and then back to its
     * current value over 800 ms. At a density of 2, for example, that is -96px, then 96px, then
     * the current offset.
     */
    public void showRefreshView() {
        if (tvPullRefresh != null) {
            // Does nothing before the views are bound.
            tvPullRefresh.setVisibility(View.VISIBLE);
            float curTranslationY = tvPullRefresh.getTranslationY();
            MLog.i("curTranslationY = " + curTranslationY);
            float pixelsOffset = DensityUtil.dipToPixels(mContext, 48);
            ObjectAnimator animator = ObjectAnimator.ofFloat(tvPullRefresh, "translationY", -pixelsOffset, pixelsOffset, curTranslationY);
            animator.setDuration(800);
            animator.start();
        }
    }

    /**
     * Unlike showRefreshView, this does not check for null, so it must only run after
     * onViewCreated has bound tvPullRefresh.
     */
    public void hidePullRefreshView() {
        if (tvPullRefresh.getVisibility() == View.VISIBLE) {
            tvPullRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public SharpCountDownTimer getCountDownTimer() {
        if (viewModel != null)
            return viewModel.getSharpCountDownTimer();
        return null;
    }

    @Subscribe(code = 1061, threadMode = ThreadMode.MAIN)
    public void onHideSoftInput(String msg) {
        // Hides the soft keyboard after a 50 ms delay instead of right away.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftKeyboard();
            }
        }, 50);
    }

    @Subscribe(code = 1077, threadMode = ThreadMode.MAIN)
    public void refreshSpeedyData(Bundle bundle) {
        // Only logs; the bundle is not read.
        MLog.e("==================" + "refreshSpeedyData" + "================");
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Plays a flip-in when this fragment enters on an open transition and a flip-out when it
        // leaves on a close transition. Every other case falls back to the default animator.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter == true) {
                Animator animatorFlip = AnimatorInflater.loadAnimator(mContext, R.animator.card_flip_left_in);
                animatorFlip.setTarget(this);
                return animatorFlip;
            }
        } else if (FragmentTransaction.TRANSIT_FRAGMENT_CLOSE == transit) {
            if (enter == false) {
                Animator animatorFlip = AnimatorInflater.loadAnimator(mContext, R.animator.card_flip_right_out);
                animatorFlip.setTarget(this);
                return animatorFlip;
            }
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    private void setRocket(TopRocket response) {
        // Type 2 depends on succ_top: 0 starts the countdown, 1 plays the launch animation once
        // and then counts down, and any other value only shows the tips. Type 3 shows the stopped
        // image with tips, and any other type returns to the idle gif.
        if (response.rocket.type == 2) {
            if (response.rocket.succ_top == 0) {
                mRtStopIv.setVisibility(View.GONE);
                mRtGif.setVisibility(View.GONE);
                mCdTv.setVisibility(View.VISIBLE);
                if (mRocketCountDownTimer != null) {
                    mRocketCountDownTimer.cancel();
                    mRocketCountDownTimer = null;
                }
                // Same conversion as in initRocketView: countdown seconds times 1000 gives the
                // timer length in milliseconds.
                mRocketCountDownTimer = new RocketCountDownTimer(response.rocket.countdown * 1000, mCdTv, new RocketCountDownTimer.ICountFinish() {
                    @Override
                    public void onCountOver() {
                        mRtStopIv.setVisibility(View.GONE);
                        mRtGif.setVisibility(View.VISIBLE);
                        mCdTv.setVisibility(View.GONE);
                    }
                });
                mRocketCountDownTimer.start();
            } else if (response.rocket.succ_top == 1) {
                // 可以点击置顶
                mRtStopIv.setVisibility(View.GONE);
                mRtGif.setVisibility(View.VISIBLE);
                mCdTv.setVisibility(View.GONE);
                try {
                    // The launch gif rocket2 is shown first, and the countdown only starts once it
                    // reports a completed loop.
                    GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.rocket2);
                    gifDrawable.addAnimationListener(new AnimationListener() {

                        @Override
                        public void onAnimationCompleted(int loopNumber) {
                            // After the launch, the countdown text replaces the gif and the
                            // server's tips appear as a banner.
                            mRtStopIv.setVisibility(View.GONE);
                            mRtGif.setVisibility(View.GONE);
                            mCdTv.setVisibility(View.VISIBLE);
                            showBannerTips(response.rocket.tips);

                            // Loads the idle rocket1 gif into the now-hidden view, ready for when
                            // the countdown finishes.
                            try {
                                GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.rocket1);
                                mRtGif.setImageDrawable(gifDrawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (mRocketCountDownTimer != null) {
                                mRocketCountDownTimer.cancel();
                                mRocketCountDownTimer = null;
                            }
                            mRocketCountDownTimer = new RocketCountDownTimer(response.rocket.countdown * 1000,
                                    mCdTv, new RocketCountDownTimer.ICountFinish() {
                                @Override
                                public void onCountOver() {
                                    mRtStopIv.setVisibility(View.GONE);
                                    mRtGif.setVisibility(View.VISIBLE);
                                    mCdTv.setVisibility(View.GONE);
                                }
                            });
                            mRocketCountDownTimer.start();
                        }
                    });
                    // The drawable is attached after its listener so the completion callback is in
                    // place before playback.
                    mRtGif.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                showBannerTips(response.rocket.tips);
            }
        } else if (response.rocket.type == 3) {
            mRtStopIv.setVisibility(View.VISIBLE);
            mRtGif.setVisibility(View.GONE);
            mCdTv.setVisibility(View.GONE);
            showBannerTips(response.rocket.tips);
        } else {
            // 可以点击置顶
            mRtStopIv.setVisibility(View.GONE);
            mRtGif.setVisibility(View.VISIBLE);
            mCdTv.setVisibility(View.GONE);
            try {
                GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.rocket1);
                mRtGif.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void locationPermissionCheck() {
        // When the location group is already granted, the grab goes ahead at once; otherwise a
        // request is made first.
        if (!XPermissions.isHasPermission(mContext, Permission.Group.LOCATION)) {
            // mContext is cast to Activity for the permission request.
            XPermissions.with((Activity) mContext)
                    .constantRequest()
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // isAll is not checked, so a partial grant of the location group still
                            // goes on to the grab.
                            location();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // A quick denial opens the app's permission settings; any other denial
                            // is only logged and the grab is dropped.
                            if (quick) {
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                MLog.i("获取权限失败");
                            }
                        }
                    });
        } else {
            location();
        }
    }

    private void location() {
        // Only cells that are not online go through the offline-limit check. When
        // mGrabOrderOfflineLimit is true, a dialog is shown instead of grabbing.
        if (!(mSpeedListCellModel instanceof SpeedOnLineListCellModel)) {
            if (AppConfig.mGrabOrderOfflineLimit.get()) {
                // 开关打开 提示无法抢单
                mGrabOrderConfirmDialog = new GrabOrderConfirmDialog(mContext);
                mGrabOrderConfirmDialog.show();
                return;
            }
        }

        // The grab is sent with the saved cell's speedy id; nothing is sent if no cell has been
        // tapped yet or there is no view model.
        if (mSpeedListCellModel != null && viewModel != null) {
            viewModel.grabOrder(mSpeedListCellModel.getSpeedyId());
        }
    }

    private void setLuckActivityScrollListener() {
        // While the list scrolls, the luck panel slides 60dp to the right over 200 ms; when
        // scrolling stops it slides back to 0 over 500 ms. At a density of 3, for example, 60dp is
        // 180px. translationY stays at 0 in both cases.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                MLog.i("onScrollStateChanged newState = " + newState);
                // State 0 is RecyclerView's idle state. Any non-zero state counts as scrolling.
                if (newState == 0) {//停止滑动
                    if (mLuckActivityList != null && mLuckActivityList.size() > 0) {
                        if (flLuckActivityPanel.getVisibility() == View.GONE) {
                            flLuckActivityPanel.setVisibility(View.VISIBLE);
                        }
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationX",
                                DensityUtil.dipToPixels(mContext, 60), 0);
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationY",
                                0, 0);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animator1, animator2);
                        animatorSet.setDuration(500);
                        animatorSet.start();
                    }
                } else {
                    //滑动中
                    if (mLuckActivityList != null && mLuckActivityList.size() > 0) {
                        // Skips starting a new slide-out while the panel is already shifted, so
                        // repeated state changes during one scroll do not restart it.
                        if (flLuckActivityPanel.getTranslationX() > 0) {
                            return;
                        }
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationX",
                                0, DensityUtil.dipToPixels(mContext, 60));
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationY",
                                0, 0);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(animator1, animator2);
                        animatorSet.setDuration(200);
                        animatorSet.start();
                    }
                }
            }
        });
    }

}
