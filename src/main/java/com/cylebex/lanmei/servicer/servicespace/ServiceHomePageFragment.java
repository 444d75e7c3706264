/*
 * Shows one servicer's home page as a vertical pager that the view model fills, and sends the
 * page's buttons to navigation, orders, video calls, gifts, collecting and blocking. Data flows
 * loadData → viewModel.getServiceSpaceInfo → setData, which caches the info in mServicerSpaceInfo,
 * decides on the medal dialog and the toolbar, then builds the adapter once or, when
 * hasRefreshData is set, pushes the new data into it. Many RxBus subscribers either edit that
 * cached info or null it, set hasRefreshData and call loadData, so the next setData updates the
 * existing adapter. Video call requests pass a gift-animation check and a camera and microphone
 * check, then publish picks one of two order calls by mSid. onDestroyView dismisses the held
 * dialogs, and onDestroy releases the gift managers, the video view, the adapter and the headset
 * receiver.
 */
package com.cylebex.lanmei.servicer.servicespace;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.permission.OnPermission;
import com.norveza.beyond.permission.XPermissions;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.statusbar.StatusBarCompat;
import com.norveza.beyond.statusbar.StatusBarFontColorUtils;
import com.norveza.beyond.ui.fragment.MvvmPageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.SyncMessageCount;
import com.cylebex.lanmei.chat.layout.GiftWidget;
import com.cylebex.lanmei.chat.model.HomepageGiftConfig;
import com.cylebex.lanmei.chat.model.SendMessageEvent;
import com.cylebex.lanmei.common.HeadsetPlugReceiver;
import com.cylebex.lanmei.common.model.AjaxResultBlock;
import com.cylebex.lanmei.customer.model.FirstPayAlert;
import com.cylebex.lanmei.customer.model.PriceChanged;
import com.cylebex.lanmei.dialog.BuyMedalConfirmDialog;
import com.cylebex.lanmei.dialog.CommonShareDialog;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.StatusMoreDialogFragment;
import com.cylebex.lanmei.dialog.VideoChatFirstPayInSpaceDialog;
import com.cylebex.lanmei.dialog.WhiteListDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.model.CallbackData;
import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;
import com.cylebex.lanmei.servicer.listener.OnBuyMedalListener;
import com.cylebex.lanmei.servicer.model.ServiceSpaceConfig;
import com.cylebex.lanmei.servicer.model.ServicerSpaceInfo;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.servicer.model.WxBuyBtn;
import com.cylebex.lanmei.servicer.servicespace.view.ServiceSpaceView;
import com.cylebex.lanmei.servicer.servicespace.viewmodel.ServiceSpaceViewModel;
import com.cylebex.lanmei.servicer.wish.model.WishButton;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.status.model.LikeInfo;
import com.cylebex.lanmei.status.model.StatusInfo;
import com.cylebex.lanmei.utils.ClipboardUtils;
import com.cylebex.lanmei.utils.CollectManager;
import com.cylebex.lanmei.utils.PermissionUtil;
import com.cylebex.lanmei.utils.TimeHelper;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.videochat.dialog.VideoChatOrderHintDialog;
import com.cylebex.lanmei.videochat.gift.LiveGiftActionManager;
import com.cylebex.lanmei.videochat.gift.LiveGiftDataManager;
import com.cylebex.lanmei.videochat.gift.LiveGiftLayoutManager;
import com.cylebex.lanmei.videochat.model.CallVideoInfo;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;
import com.cylebex.lanmei.widgets.VerticalViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own page view, pager listener, page event handler and medal dialog listener, so the
 * view model, the adapter and BuyMedalConfirmDialog all call straight back into methods of this
 * class.
 */
public class ServiceHomePageFragment extends MvvmPageFragment<ServicerSpaceInfo, ServiceSpaceView, ServiceSpaceViewModel>
        implements ServiceSpaceView, ViewPager.OnPageChangeListener, ServiceHomePageEventHandler, OnBuyMedalListener {

    /**
     * Cached page data, set only by setData for non-null data without a callback. Null means
     * nothing is cached yet or a reload is pending, and onActivityCreated then loads instead of
     * rebinding.
     */
    private ServicerSpaceInfo mServicerSpaceInfo;
    /**
     * Rebuilt from mServicerSpaceInfo on each accepted setData; it stays null until then.
     * onActionRight passes it to the edit page when the viewer is the page's owner.
     */
    private ServiceSpaceConfig mServiceSpaceConfig;
    private ServiceHomePageAdapter mPageAdapter;
    private VerticalViewPager mViewPager;
    private ImageView mActionbarRight;
    private Toolbar mToolbar;
    private FrameLayout toolbar_right_icon;
    private FrameLayout mBackView;
    private TextView mActionbarTitle;
    /**
     * Id of the user whose page this is. isSelf compares it with AppConfig.uid, onClickChat parses
     * it as a long, and most view model and navigation calls send it.
     */
    private String mUid;
    /**
     * Sent only by publish, to submitOnLineOrder, when mSid is not "rocket".
     */
    private String mOrderId;
    /**
     * Picks onChooseBtnClick's path: true leads to the permission and publish flow, false to RxBus
     * posts. onActivityCreated forces it to true when mSid is "rocket".
     */
    private boolean mIsVideoOrder;
    /**
     * Source tag for the page. publish chooses addCreateOrder or submitOnLineOrder by it, and
     * loadData and onYueBtnClick send it on.
     */
    private String mSid;

    /**
     * While true, setData may open the medal purchase dialog. It is set false after the dialog is
     * cancelled, a medal VIP or a VIP is bought, or a video is bought, and nothing here sets it
     * true again.
     */
    private boolean showBuyMedalDialog = true;
    /**
     * setData pushes new data into an adapter that already exists only while this is true, and
     * resets it after one use.
     */
    private boolean hasRefreshData = false;
    private int mCurrentItem;
    /**
     * Cached root so onCreateView inflates, finds views and wires listeners only once per fragment
     * instance.
     */
    private View mRootView;
    private VideoChatFirstPayInSpaceDialog mPlayDialog;
    private VideoChatOrderHintDialog mVideoChatOrderHintDialog;
    private BuyMedalConfirmDialog mBuyMedalConfirmDialog;
    private StatusMoreDialogFragment mMoreDialogFragment;
    private SendGiftDialog mSendGiftDialog;
    private WxBuyDialog mWxBuyDialog;
    private ConfirmDialog mWishFillShowDialog; // 完善的提示框
    private CommonShareDialog mShareDialog;
    private WhiteListDialog mCopyDialog;
    private ServiceSpaceViewModel mServiceSpaceViewModel;
    private LiveGiftActionManager mLiveGiftActionManager;
    private LiveGiftLayoutManager mLiveGiftLayoutManager;
    private ConfirmDialog mConfirmDialog;

    /* 手机和蓝牙耳机热拔插广播 */
    private HeadsetPlugReceiver headsetPlugReceiver;

    /**
     * Copies the four extras into fields instead of using getArguments. A missing key gives a null
     * string or false.
     */
    public static ServiceHomePageFragment newInstance(Bundle arguments) {
        ServiceHomePageFragment f = new ServiceHomePageFragment();
        f.mUid = arguments.getString("EXTRA_UID");
        f.mOrderId = arguments.getString("EXTRA_ORDER_ID");
        f.mIsVideoOrder = arguments.getBoolean("EXTRA_IS_VIDEO_ORDER");
        f.mSid = arguments.getString("EXTRA_FROM_SID");
        return f;
    }

    @Override
    public void rebindActionBar() {
        // Hides the host's action bar because the page draws its own toolbar, and setData shows
        // that toolbar only in its no-media case.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    protected void recordState(Bundle outState) {
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_service_home_page;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs setup only on the first call. A later onCreateView after onDestroyView returns the
        // same root with its listeners and gift managers still attached.
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
            // Clicks on the status layout's error view are sent to onErrorViewClicked.
            mStatusLayout.onViewCreated(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onErrorViewClicked();
                }
            });
            mViewPager = (VerticalViewPager) findViewById(R.id.vertical_viewpager);
            mViewPager.setOnPageChangeListener(ServiceHomePageFragment.this);
            mToolbar = (Toolbar) findViewById(R.id.careful_content_toolbar);
            mActionbarTitle = (TextView) findViewById(R.id.actionbar_title);
            mBackView = (FrameLayout) findViewById(R.id.toolbar_left_icon);
            toolbar_right_icon = (FrameLayout) findViewById(R.id.toolbar_right_icon);
            mActionbarRight = (ImageView) findViewById(R.id.iv_right_icon);

            // Back and right toolbar clicks go through RxView.clicks scoped by
            // lifecycleScopeProvider(), so these subscriptions follow the fragment's lifecycle
            // instead of being plain listeners.
            RxView.clicks(mBackView, lifecycleScopeProvider(), new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    onActionBack();
                }
            });

            RxView.clicks(toolbar_right_icon, lifecycleScopeProvider(), new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    onActionRight();
                }
            });
            // The action manager queues gifts to animate and the layout manager draws them on the
            // root view. isRunAnimate on the action manager blocks calls and orders while a gift
            // plays.
            mLiveGiftActionManager = new LiveGiftActionManager();
            mLiveGiftLayoutManager = new LiveGiftLayoutManager(mRootView,mLiveGiftActionManager);
        }
        return mRootView;
    }

    @Override
    protected void destroyView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Attaching this as the view makes view model results arrive through setData, showError
        // and the other ServiceSpaceView methods here.
        if (viewModel != null) {
            viewModel.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the status bar translucent with dark icons, but only while an activity is
        // attached.
        if (getActivity() != null) {
            StatusBarCompat.translucentStatusBar(getActivity());
            StatusBarFontColorUtils.statusBarLightMode(getActivity(), true);
        }
        // Registers at most once per instance; onDestroy unregisters it.
        registerHeadsetPlugReceiver();
        MLog.i("mSid = " + mSid);
        MLog.i("mIsVideoOrder = " + mIsVideoOrder);
        // A "rocket" source forces video order mode, so onChooseBtnClick goes to checkPermissions
        // instead of posting RxBus events.
        if(TextUtils.equals(mSid,"rocket")){//从电话里发单过来
            mIsVideoOrder = true;
        }

        // Cached data, for example after the view is recreated, is bound again without a request;
        // otherwise a progress dialog shows until setData or showError dismisses it.
        if (mServicerSpaceInfo != null) {
            setData(mServicerSpaceInfo);
        } else {
            showProgressDialog(false);
            loadData(false);
        }

        // Runs after the load has started, so the order hint dialog can appear over the page after
        // returning from a video chat.
        callHangup();
    }


    @Override
    protected ServiceSpaceViewModel createViewModel() {
        // Keeps one view model per fragment instance, so each call returns the same object.
        if (mServiceSpaceViewModel == null) {
            mServiceSpaceViewModel = new ServiceSpaceViewModel();
        }
        return mServiceSpaceViewModel;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The result comes back asynchronously through setData or showError.
        viewModel.getServiceSpaceInfo(mUid, mOrderId, mSid);
    }

    @Override
    public void setData(ServicerSpaceInfo data) {
        // Dismissed first so the progress dialog also closes when the data is rejected below.
        dismissProgressDialog();

        // Data carrying a callback is treated like null: the pager is hidden and the cached info
        // is left as it was.
        if (data == null || data.callback != null) {
            mViewPager.setVisibility(View.GONE);
            return;
        }

        mServicerSpaceInfo = data;
        mViewPager.setVisibility(View.VISIBLE);

        CallbackInfo visitIndexLimit = mServicerSpaceInfo.visit_index_limit;
        // The medal dialog opens only while showBuyMedalDialog is true and
        // visit_index_limit.funcName is "showConfirmDialogVip". playVideo is stored on the info
        // handed to the adapter: true in that case, false otherwise.
        if (showBuyMedalDialog && visitIndexLimit != null &&
                TextUtils.equals("showConfirmDialogVip", visitIndexLimit.funcName)) {
            //显示勋章专属购买/送礼页
            mServicerSpaceInfo.playVideo = true;
            mBuyMedalConfirmDialog = new BuyMedalConfirmDialog(mContext, visitIndexLimit);
            mBuyMedalConfirmDialog.setOnBuyMedalListener(this);
            mBuyMedalConfirmDialog.show();
        } else {
            mServicerSpaceInfo.playVideo = false;
        }

        // Built before the adapter so onActionRight always has a config that matches the data just
        // accepted.
        setServiceSpaceConfig();

        // Gift config is fetched on each accepted setData; the reply arrives in setGiftData.
        viewModel.getGiftConfig(mUid, false);

        // The toolbar shows only when videos, facevideo and skill_ret are all null. The right icon
        // is the edit icon on the viewer's own page and the more icon otherwise, matching
        // onActionRight's two branches.
        if (mServicerSpaceInfo.videos == null && mServicerSpaceInfo.facevideo == null &&
                mServicerSpaceInfo.skill_ret == null) {
            mToolbar.setVisibility(View.VISIBLE);

            if (mPageFragmentHost != null) {
                mPageFragmentHost.translucentStatusBar(false);
            }

            if (isSelf()) {
                mActionbarRight.setImageResource(R.drawable.pub_bianji);
            } else {
                mActionbarRight.setImageResource(R.drawable.pub_more);
            }

            if (mServicerSpaceInfo.userinfo != null && !TextUtils.isEmpty(mServicerSpaceInfo.userinfo.nickname)) {
                mActionbarTitle.setText(mServicerSpaceInfo.userinfo.nickname);
            }
        } else {
            mToolbar.setVisibility(View.GONE);
        }

        // isIdAuth is recomputed on each call: true only when is_idcard_auth is 1. The job is
        // copied only when is_job_auth is 1; otherwise userinfo.job keeps its value.
        if (data.userinfo != null) {
            if (mServicerSpaceInfo.idcard_auth != null
                    && mServicerSpaceInfo.idcard_auth.is_idcard_auth == 1) {//身份证认证
                data.userinfo.isIdAuth = true;
            } else {
                data.userinfo.isIdAuth = false;
            }

            if (mServicerSpaceInfo.job_auth != null
                    && mServicerSpaceInfo.job_auth.is_job_auth == 1) {//职业认证
                data.userinfo.job = mServicerSpaceInfo.job_auth.job;
            }
        }

        // The adapter is built once. For example, refreshData sets the flag, nulls the info and
        // reloads, so this setData calls updateData and clears the flag; blackOperateOver's
        // setData with the flag false leaves the adapter as it was.
        if (mPageAdapter == null || mViewPager.getAdapter() == null) {
            mPageAdapter = new ServiceHomePageAdapter(mContext, isSelf(), mSid, mUid, mServicerSpaceInfo, this);
            mViewPager.setAdapter(mPageAdapter);
        } else {
            MLog.e("hasRefreshData = " + hasRefreshData);
            MLog.e("mServicerSpaceInfo.playVideo = " + mServicerSpaceInfo.playVideo);
            if (hasRefreshData) {
                hasRefreshData = false;
                mPageAdapter.updateData(isSelf(), mServicerSpaceInfo);
            }
        }
    }

    /**
     * Sets the like flag of the given feed and then calls addFavor; before the adapter exists the
     * event is ignored.
     */
    @Subscribe(code = 1090, threadMode = ThreadMode.MAIN)
    public void onLikeStatus(LikeInfo likeInfo) {
        MLog.i("likeInfo.feedId = " + likeInfo.feedId);
        MLog.i("likeInfo.flag = " + likeInfo.flag);
        if (mPageAdapter != null) {
            mPageAdapter.changeLike(likeInfo.feedId, likeInfo.flag);
            mPageAdapter.addFavor();
        }
    }

    @Subscribe(code = 1091, threadMode = ThreadMode.MAIN)
    public void setTabTitle(Bundle bundle) {
        // A bundle without "feedCount" sets the tab title with 0.
        int feedCount = bundle.getInt("feedCount", 0);
        if (mPageAdapter != null) {
            mPageAdapter.setTabTitle(feedCount);
        }
    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the video only when the adapter has a video slide view; onPause below mirrors
        // this.
        if (mPageAdapter != null && mPageAdapter.getVideoSlideView() != null) {
            mPageAdapter.getVideoSlideView().onResumeVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPageAdapter != null && mPageAdapter.getVideoSlideView() != null) {
            mPageAdapter.getVideoSlideView().onPauseVideo();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses and drops each held dialog so none outlives the view. The gift managers are
        // only cleared and reset, not nulled, because onCreateView returns the cached root and
        // would not create them again.
        MLog.e("-->onDestroyView");
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        if (mBuyMedalConfirmDialog != null) {
            mBuyMedalConfirmDialog.dismiss();
            mBuyMedalConfirmDialog = null;
        }

        if (mPlayDialog != null) {
            mPlayDialog.dismiss();
            mPlayDialog = null;
        }

        if(mVideoChatOrderHintDialog != null) {
            mVideoChatOrderHintDialog.dismiss();
            mVideoChatOrderHintDialog = null;
        }

        if (mMoreDialogFragment != null) {
            mMoreDialogFragment.dismiss();
            mMoreDialogFragment = null;
        }

        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
        }

        if(mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
        }

        if (mSendGiftDialog != null) {
            mSendGiftDialog.dismiss();
            mSendGiftDialog = null;
        }

        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }

        if (mWishFillShowDialog != null) {
            mWishFillShowDialog.dismiss();
            mWishFillShowDialog = null;
        }

        if (mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }

        if (mWxBuyDialog != null) {
            mWxBuyDialog.dismiss();
            mWxBuyDialog = null;
        }

        if (mCopyDialog != null) {
            mCopyDialog.dismiss();
            mCopyDialog = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the flag set by onCallVideoChat so a later page does not treat a call as started
        // from here.
        AppConfig.hasCallVideoChatFromHome.put(false);
        if(mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
            mLiveGiftActionManager = null;
        }

        if(mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
            mLiveGiftLayoutManager = null;
        }

        // The adapter is released only when it has a video slide view; the pager's adapter is
        // detached either way.
        if (mPageAdapter != null && mPageAdapter.getVideoSlideView() != null) {
            mPageAdapter.getVideoSlideView().onDestroyVideo();
            mPageAdapter = null;
        }

        if (mViewPager != null && mViewPager.getAdapter() != null) {
            mViewPager.setAdapter(null);
        }
        // Pairs with registerHeadsetPlugReceiver; nulling the field prevents a second unregister.
        if (headsetPlugReceiver != null) {
            mContext.unregisterReceiver(headsetPlugReceiver);
            headsetPlugReceiver = null;
        }
        if( mStatusLayout != null ) mStatusLayout = null;

        super.onDestroy();
    }

    @Override
    public void blackOperateOver(int isBlack, String msg) {
        // A non-empty msg is toasted first, whatever the result.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
        // isBlack 1 leaves the page. Any other value is stored as is_black, which decides the
        // first option label of the next showReportBlackMenu.
        if (isBlack == 1) {
            //需要返回上一个页面
            Navigator.goBack();
        } else {
            if (mServicerSpaceInfo != null) {
                mServicerSpaceInfo.is_black = isBlack;
                setData(mServicerSpaceInfo);
            }
        }
    }

    @Override
    public void changeWishSuccess(WishButton wishButton) {
        if (mServicerSpaceInfo != null) {
            mServicerSpaceInfo.wish_btn = wishButton;
            if (mPageAdapter != null) {
                mPageAdapter.updateWishBtn(wishButton);
                // Status 1 is passed to changeFollow as 0 and any other status as it is, for
                // example 2 stays 2.
                int status = wishButton.status == 1 ? 0 : wishButton.status;
                mPageAdapter.changeFollow(wishButton.uid,status);
            }
        }

        // Runs even when nothing is cached, so the skill event is posted whenever reloadKill is 0.
        if( wishButton.reloadKill == 0) {
            RxBus.get().post(3023, "server_show_skill");
        }
    }

    @Override
    public void onCallVideoChat(CallbackInfo callbackInfo) {
        // Only "video_chat" callbacks with data navigate. The flag is set before navigating so
        // callHangup and onDestroy can tell that the call started on this page.
        if (callbackInfo == null) return;
        if (TextUtils.equals("video_chat", callbackInfo.funcName)
                && callbackInfo.funcData != null && callbackInfo.funcData.data != null) {

            AppConfig.hasCallVideoChatFromHome.put(true);

            CallbackData data = callbackInfo.funcData.data;
            Navigator.goToVideoChat(1, data.coach_uid, data.pre_id, data.order_no, "service_space_call");
        }
    }

    @Override
    public void showChongDialog(FirstPayAlert firstPayAlert) {
        // A new dialog is built on each call; the field keeps only the latest for onDestroyView.
        mPlayDialog = new VideoChatFirstPayInSpaceDialog(mContext, firstPayAlert);
        mPlayDialog.show();
    }

    @Override
    public void showPriceChangedDialog(PriceChanged priceChanged) {
        // A price change with an empty msg shows nothing and triggers no reload.
        if (!TextUtils.isEmpty(priceChanged.msg)) {
            showConfirmDialog(priceChanged);
        }
    }

    @Override
    public void showFillConfirmDialog(Bundle bundle) {
        // Confirm opens the url in a web page and dismisses the dialog; cancel only dismisses it.
        // Tapping outside can also close it because it is cancelable.
        final String url = bundle.getString("url");
        bundle.getString("pageName");
        String content = bundle.getString("content");
        String confirmText = bundle.getString("cancelLabel");
        String cancelText = bundle.getString("enterLabel");

        mWishFillShowDialog = new ConfirmDialog(getContext());
        mWishFillShowDialog.setCancelable(true);
        mWishFillShowDialog.setMessage(content)
                .setRightTitle(confirmText)
                .setLeftTitle(cancelText)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                Navigator.goToWebFragment(url);
                dialog.dismiss();
            }
        }).setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });

        mWishFillShowDialog.show();
    }

    /**
     * 重新设置礼物数据
     *
     * @param data
     */
    @Override
    public void setGiftData(HomepageGiftConfig data) {
        //重新设置礼物数据
        if (mServicerSpaceInfo != null) {
            // gift is replaced even when gift_info is null. The list reaches LiveGiftDataManager
            // only when non-empty, and sendGift looks gifts up there by id, so gift_list is
            // expected whenever gift is set.
            mServicerSpaceInfo.gift = data.gift_info;
            if (mServicerSpaceInfo.gift != null && mServicerSpaceInfo.gift.gift_list.size() > 0) {
                LiveGiftDataManager.get().setGiftList(mServicerSpaceInfo.gift.gift_list, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentItem = position;
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentItem = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mServicerSpaceInfo == null) {
            return;
        }

        if (mServicerSpaceInfo.videos == null && mServicerSpaceInfo.facevideo == null) {
            return;
        }

    }

    @Override
    public void onActionBack() {
        Navigator.goBack();
    }

    @Override
    public void onActionRight() {
        // On the viewer's own page this opens the editor with mServiceSpaceConfig, which is null
        // until setData accepts data; otherwise it opens the block and report menu.
        if (isSelf()) {
            Navigator.goToServiceSpaceEditFragment(false, mServiceSpaceConfig, false);
        } else {
            showReportBlackMenu();
        }
    }

    @Override
    public void onJumpClick() {
        if (mViewPager != null) {
            // Scrolls smoothly to the pager's second page, index 1.
            mViewPager.setCurrentItem(1, true);
        }
    }


    @Override
    public void onOfflineUserClick() {
    }


    @Override
    public void onVideoListClick() {
        // The list comes from getVideoList, with the face video first.
        if (mServicerSpaceInfo == null) return;
        Navigator.gotoVideoList(getVideoList(), null, false, false,
                mServicerSpaceInfo.video_free_time, 0);
    }


    @Override
    public void onChooseBtnClick() {
        MLog.i("mIsVideoOrder = " + mIsVideoOrder);//如果是视频邀约，进入视频订单页
        // In video order mode the call is blocked while a gift animates. Otherwise it posts 3026,
        // which closePage here also subscribes to, and then 2020 with the user id.
        if (mIsVideoOrder) {
            if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
                ToastUtils.showToast("正在赠送礼物，不能拨打视频通话");
                return;
            }
            checkPermissions();
        } else {
            RxBus.get().post(3026, "skill_space");
            RxBus.get().post(2020, mUid);
        }
    }


    /**
     * 收藏
     *
     * @param isCollect
     */
    @Override
    public void onWishBtnClick(int isCollect) {
        // Only 1 collects; every other value, 0 or anything else, uncollects.
        if (isCollect == 1) {
            CollectManager.collect(mUid, 1, null);
        } else {
            CollectManager.collect(mUid, 0, null);
        }
    }


    @Override
    public void onYueBtnClick() {
        // Orders are blocked while a gift animation runs; the order page gets this page's mSid.
        if(mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate() ) {
            ToastUtils.showToast("正在赠送礼物，不能下单");
            return;
        }
        Navigator.goToOrderNext(mUid, mSid, false);
    }

    /**
     * 分享
     */
    @Override
    public void onShare() {
        if (mServicerSpaceInfo != null) {
            // The share dialog uses the page's share data, and its result callback does nothing.
            mShareDialog = new CommonShareDialog(mContext, new CommonShareDialog.IShareResult() {
                @Override
                public void onResult(boolean isSuccess) {

                }
            }, mServicerSpaceInfo.share);
            mShareDialog.show();
        }
    }

    @Override
    public void onBuyWx(WxBuyBtn buyBtn) {
        showWxBuyDialog(buyBtn);
    }

    @Override
    public void onCopyWx(String wx) {
        ClipboardUtils.copy(mContext, wx);
        ToastUtils.showToast("已复制");
    }

    @Override
    public void onCallVideo() {
        if(mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate() ) {
            ToastUtils.showToast("正在赠送礼物，不能拨打视频通话");
            return;
        }
        // The "rocket" source is set once the call goes ahead. It stays set, so it also applies
        // to publish and to every later loadData call.
        mSid = "rocket";
        checkPermissions();
    }

    @Override
    public void onPublishOrder() {
        if(mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate() ) {
            ToastUtils.showToast("正在赠送礼物，不能下单");
            return;
        }
        // Unlike onYueBtnClick, this sends "home" as the source, not mSid.
        Navigator.goToOrderNext(mUid, "home", false);
    }

    @Override
    public void onShowGiftPanel() {
        // The panel opens only with a non-empty gift list. Sending with no gift selected shows a
        // banner and keeps the panel open; otherwise the panel closes before sendGift runs.
        if (mServicerSpaceInfo != null && mServicerSpaceInfo.gift != null
                && mServicerSpaceInfo.gift.gift_list.size() > 0) {
            mSendGiftDialog = new SendGiftDialog(mContext, mServicerSpaceInfo.gift);
            mSendGiftDialog.setSendGiftClick(new GiftWidget.OnSendGiftOnClick() {
                @Override
                public void onSend(VideoGiftInfo giftInfo) {
                    if (giftInfo == null) {
                        showBannerTips("请选择一个礼物");
                    } else {
                        if (mSendGiftDialog != null) {
                            mSendGiftDialog.dismiss();
                            mSendGiftDialog = null;
                        }
                        sendGift(giftInfo.gift_id, mUid);
                    }
                }
            });
            mSendGiftDialog.show();
        }
    }

    @Override
    public void onClickChat() {
        // Needs a cached nickname. mUid must be numeric because Long.parseLong throws
        // NumberFormatException otherwise.
        if (mServicerSpaceInfo != null && mServicerSpaceInfo.userinfo != null && !TextUtils.isEmpty(mServicerSpaceInfo.userinfo.nickname)) {
            Bundle bundle = new Bundle();
            bundle.putString("nickname", mServicerSpaceInfo.userinfo.nickname);
            bundle.putLong("chat_uid", Long.parseLong(mUid));
            bundle.putString("sid", "home");
            Navigator.goToChat(bundle); // 进聊天页
        }
    }

    private void checkPermissions() {
        // Both camera and audio recording are required. If they are already granted, publish runs
        // at once; otherwise publish runs only when every requested permission is granted.
        // mContext must be an Activity for the cast below.
        if (XPermissions.isHasPermission(mContext, "android.permission.CAMERA", "android.permission.RECORD_AUDIO")) {
            publish();
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()
                    .permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                publish();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, final boolean never) {
                            // never is true after a permanent denial, so the user is sent to the
                            // settings page; a plain denial only shows a toast.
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

    /**
     * 视频邀约
     */
    private void publish() {

        // Stops when re-verification for video chat is not passed.
        if (!PermissionUtil.againVideoChatVerify()) {//重新视频认证
            return;
        }

        if (viewModel == null || mServicerSpaceInfo == null) {
            return;
        }

        // "rocket", set by onCallVideo or carried in from the source, creates an order priced with
        // call_video_price; any other source submits the online order for mOrderId.
        if (TextUtils.equals(mSid,"rocket")) {
            viewModel.addCreateOrder(mSid, mUid, mServicerSpaceInfo.call_video_price);
        } else {
            viewModel.submitOnLineOrder(mOrderId, mUid);
        }
    }

    /**
     * Builds a fresh list without type 4 entries and puts the face video first, setting its type
     * to 2 on the cached object itself. Example: videos of types 1, 4, 3 plus a face video give
     * face(2), 1, 3.
     */
    private ArrayList<Video> getVideoList() {
        ArrayList<Video> videos = new ArrayList<>();
        if (mServicerSpaceInfo != null) {
            if (mServicerSpaceInfo.videos != null) {
                for (Video video : mServicerSpaceInfo.videos) {
                    if (video.type != 4) {
                        videos.add(video);
                    }
                }
            }
            Video userVideo = mServicerSpaceInfo.facevideo;
            if (userVideo != null) {
                userVideo.type = 2;
                videos.add(0, userVideo);
            }
        }
        return videos;

    }

    @Override
    public boolean onKeyDownEvent(int keyCode) {
        // Volume keys change the music stream with a sound and the system volume UI and return
        // true so the key is consumed; any other key returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager audioManager2 = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                audioManager2.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;
        }
        return false;
    }

    private void showWxBuyDialog(WxBuyBtn buyBtn) {
        mWxBuyDialog = new WxBuyDialog(mContext, buyBtn);
        mWxBuyDialog.show();
    }

    private void setServiceSpaceConfig() {
        // A new config is made on each call, and its fields point at the same objects as the page
        // info.
        mServiceSpaceConfig = new ServiceSpaceConfig();
        if (mServicerSpaceInfo != null) {
            mServiceSpaceConfig.skill_list = mServicerSpaceInfo.skill_list;
            mServiceSpaceConfig.skill_ret = mServicerSpaceInfo.skill_ret;
            mServiceSpaceConfig.up_config = mServicerSpaceInfo.up_config;
            mServiceSpaceConfig.userinfo = mServicerSpaceInfo.userinfo;
            mServiceSpaceConfig.facevideo = mServicerSpaceInfo.facevideo;
            mServiceSpaceConfig.videos = mServicerSpaceInfo.videos;
            mServiceSpaceConfig.idcard_auth = mServicerSpaceInfo.idcard_auth;
            mServiceSpaceConfig.facevideo_example_url = mServicerSpaceInfo.facevideo_example_url;
            if (mServicerSpaceInfo.job_auth != null) {
                //职业认证项
                mServiceSpaceConfig.job_auth = mServicerSpaceInfo.job_auth;
                // userinfo is the same object as the page's userinfo, so job is written there
                // when userinfo exists and the job is authenticated.
                if (mServiceSpaceConfig.userinfo != null && mServicerSpaceInfo.job_auth.is_job_auth == 1) {
                    mServiceSpaceConfig.userinfo.job = mServicerSpaceInfo.job_auth.job;
                }
            }
            mServiceSpaceConfig.home_qa = mServicerSpaceInfo.home_qa;
            mServiceSpaceConfig.skill_url = mServicerSpaceInfo.skill_url;
            mServiceSpaceConfig.wx_sell = mServicerSpaceInfo.wx_sell;
            mServiceSpaceConfig.video_price_config = mServicerSpaceInfo.video_price_config;
            mServiceSpaceConfig.video_free_time = mServicerSpaceInfo.video_free_time;
            mServiceSpaceConfig.video_buy_num = mServicerSpaceInfo.video_buy_num;
            mServiceSpaceConfig.max_video_num = mServicerSpaceInfo.max_video_num;
            mServiceSpaceConfig.pay_video_max_num = mServicerSpaceInfo.pay_video_max_num;
        }
    }

    private boolean isSelf() {
        // AppConfig.uid is turned into a string and compared with mUid, so a null mUid never
        // counts as the viewer's own page.
        return TextUtils.equals(String.valueOf(AppConfig.uid.get()), mUid);
    }


    /**
     * 举报拉黑
     */
    private void showReportBlackMenu() {
        Bundle b = new Bundle();
        String[] options;
        // The first option is block when is_black is 0 and unblock otherwise, including when
        // nothing is cached.
        if (mServicerSpaceInfo != null && mServicerSpaceInfo.is_black == 0) {//可拉黑
            options = new String[]{"拉黑", "举报"};
        } else {
            options = new String[]{"取消拉黑", "举报"};
        }

        b.putStringArray(WhiteListDialogFragment.EXTRA_LIST, options);
        WhiteListDialogFragment fragment = WhiteListDialogFragment.createInstance(b);
        fragment.show(getChildFragmentManager(), "tag");
        fragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void onCancelClicked() {
            }

            @Override
            public void OnItemClicked(int position) {
                // is_black is read again at click time, so position 0 blocks or unblocks by the
                // state at that moment; position 1 sends the cached report_url.
                if (mServicerSpaceInfo == null) {
                    return;
                }
                if (position == 0) {
                    if (mServicerSpaceInfo.is_black == 0) {
                        viewModel.addBlack(mUid, "home");
                    } else {
                        viewModel.cancelBlack(mUid, "home");
                    }
                } else if (position == 1) {
                    //举报
                    viewModel.reportUrl(mServicerSpaceInfo.report_url);
                }
            }
        });
    }


    /**
     * 价格变化提示
     *
     * @param priceChanged
     */
    private void showConfirmDialog(PriceChanged priceChanged) {
        // The dialog is built once per view. Later calls show the same dialog again, with the
        // text from the latest call, until onDestroyView clears it.
        if (mConfirmDialog == null) {
            // Confirming clears the cached info, sets hasRefreshData and reloads, so the new
            // prices reach the existing adapter through setData.
            mConfirmDialog = new ConfirmDialog(mContext);
            mConfirmDialog.setMessage(priceChanged.msg)
                    .setLeftTitle("我知道了")
                    .onlyShowOK()
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            dialog.dismiss();
                            if (mServicerSpaceInfo != null) {
                                mServicerSpaceInfo = null;
                            }
                            hasRefreshData = true;
                            loadData(false);
                        }
                    });
        }
        mConfirmDialog.setMessage(priceChanged.msg);
        mConfirmDialog.show();
    }

    private void registerHeadsetPlugReceiver() {
        // Listens for wired headset plugs, audio becoming noisy and Bluetooth connection and
        // adapter state changes.
        if (headsetPlugReceiver == null) {
            headsetPlugReceiver = new HeadsetPlugReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);//监听蓝牙连接状态
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            mContext.registerReceiver(headsetPlugReceiver, intentFilter);
        }
    }

    /**
     * 刷新页面数据
     */
    @Subscribe(code = 2042, threadMode = ThreadMode.MAIN)
    public void refreshData(String event) {
        // Same reset as other reloads: clearing the info and setting the flag makes setData update
        // the existing adapter.
        if (mServicerSpaceInfo != null) {
            mServicerSpaceInfo = null;
        }
        hasRefreshData = true;
        loadData(false);
    }

    /**
     * 关闭页面
     *
     * @param event
     */
    @Subscribe(code = 3026, threadMode = ThreadMode.MAIN)
    public void closePage(String event) {
        // Leaves the page; onChooseBtnClick posts this same code.
        Navigator.goBack();
    }

    /**
     * 收藏成功
     */
    @Subscribe(code = 1075, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton wishButton) {
        // Logs the button and applies it as a wish change.
        MLog.i("wishButton.uid = " + wishButton.uid);
        MLog.i("wishButton.status = " + wishButton.status);
        changeWishSuccess(wishButton);
    }

    /**
     * 有vip收藏的回调
     *
     * @param result
     */
    @Subscribe(code = 1079, threadMode = ThreadMode.MAIN)
    public void onVipCollectUser(AjaxResultBlock result) {
        // number starts at 0. Status 1 posts wishNew minus 1 and the 1040 event, and status 2
        // posts wishNew plus 1, so wishNew 5 with status 2 posts 6. Status 3 and any other status
        // post 0.
        WishButton wishButton = result.wish_btn;
        if (wishButton != null) {
            int number = 0;//收藏数
            switch (wishButton.status) {
                case 1:
                    number = AppConfig.wishNew.get() - 1;
                    RxBus.get().post(1040, String.valueOf(1040));
                    break;

                case 2:
                    number = AppConfig.wishNew.get() + 1;
                    break;

                case 3:
                    MLog.i("response.wish_btn.status-->" + wishButton.status);
                    break;
            }
            RxBus.get().post(new SyncMessageCount(number));
            changeWishSuccess(wishButton);
        }
    }

    /**
     * 刷新主页数据
     */
    @Subscribe(code = 2009, threadMode = ThreadMode.MAIN)
    public void updateSpaceData(String event) {
        // Same reload as refreshData, and it also posts 1080 with an empty bundle.
        if (mServicerSpaceInfo != null) {
            mServicerSpaceInfo = null;
        }
        hasRefreshData = true;
        loadData(false);

        RxBus.get().post(1080, new Bundle());
    }

    /**
     * 取消拉黑
     */
    @Subscribe(code = 1076, threadMode = ThreadMode.MAIN)
    public void onCancelBlack(String black_uid) {
        // Logs the incoming id, then cancels the block for this page's user, mUid.
        MLog.i("black_uid = " + black_uid);
        MLog.i("mUid = " + mUid);
        if (viewModel != null) {
            viewModel.cancelBlack(mUid, "home");
        }
    }

    /**
     * 购买视频成功回调
     *
     * @param buyVideo
     */
    @Subscribe(code = 1070, threadMode = ThreadMode.MAIN)
    public void onBuyVideoSuccess(Video buyVideo) {
        // Turns off the medal dialog and clears visit_index_limit. Only a video with a matching id
        // is updated, and only then is hasRefreshData set; there is no reload here, so the change
        // reaches the adapter on the next setData.
        MLog.i("refreshData video.has_buy = " + buyVideo.has_buy);
        if (mServicerSpaceInfo != null) {
            showBuyMedalDialog = false;
            mServicerSpaceInfo.playVideo = false;
            mServicerSpaceInfo.visit_index_limit = null;
            List<Video> videos = mServicerSpaceInfo.videos;
            if (videos != null && videos.size() > 0) {

                for (Video video : videos) {
                    if (buyVideo.video_id == video.video_id) {
                        video.has_buy = buyVideo.has_buy;
                        video.buy_num = buyVideo.buy_num;
                        hasRefreshData = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * 充值成功后更新钻石数
     *
     * @param data
     */
    @Subscribe(code = 1082, threadMode = ThreadMode.MAIN)
    public void onDiamondRecharge(Bundle data) {
        // A missing "diamond" key gives 0. The balance is stored as text, and only when the gift
        // list is non-empty.
        int diamond = data.getInt("diamond");
        MLog.i("onDiamondRecharge diamond = " + diamond);
        if (mServicerSpaceInfo != null && mServicerSpaceInfo.gift != null &&
                mServicerSpaceInfo.gift.gift_list.size() > 0) {
            mServicerSpaceInfo.gift.account_money = String.valueOf(diamond);
        }
    }

    /**
     * 充值成功后
     *
     * @param diamond
     */
    @Subscribe(code = 3018, threadMode = ThreadMode.MAIN)
    public void onUserBuyDiamonds(String diamond) {
        MLog.i("onUserBuyDiamonds diamond = " + diamond);
        if (mServicerSpaceInfo != null && mServicerSpaceInfo.gift != null &&
                mServicerSpaceInfo.gift.gift_list.size() > 0) {
            // Stores the balance string as received, under the same gift list check as
            // onDiamondRecharge.
            mServicerSpaceInfo.gift.account_money = diamond;
        }
    }


    /**
     * Sends the gift with source "coach_index" and the current time. When ok is 1 it updates the
     * balance, queues the animation for the gift found in LiveGiftDataManager, and reloads the
     * gift config when the view model asks for it.
     */
    private void sendGift(int giftId, String touid) {
        //开始赠送礼物
        Apis.postGiftSend(String.valueOf(giftId), touid, "coach_index",
                String.valueOf(TimeHelper.getCurrentTime()), new ResponseListener<SendMessageEvent>() {
                    @Override
                    public void onResponse(SendMessageEvent response) {
                        if (response.ok == 1) {
                            //赠送成功后的数据处理
                            if (mServicerSpaceInfo != null && mServicerSpaceInfo.gift != null &&
                                    mServicerSpaceInfo.gift.gift_list.size() > 0) {
                                mServicerSpaceInfo.gift.account_money = response.account_money;
                            }

                            // If setGiftData never stored a list containing this id, no animation
                            // is queued, but the balance is still updated.
                            VideoGiftInfo videoGiftInfo = LiveGiftDataManager.get().getGift(giftId);
                            if (videoGiftInfo != null && mLiveGiftActionManager != null && mLiveGiftLayoutManager != null) {
                                mLiveGiftLayoutManager.initAnimate(videoGiftInfo.animateType);
                                mLiveGiftActionManager.addGift(videoGiftInfo);
                            }

                            if(viewModel.needReLoadGiftConfig()) {
                                viewModel.getGiftConfig(mUid, true);
                            }

                        } else {
                            // A failed send with an empty msg shows nothing.
                            if (!TextUtils.isEmpty(response.msg)) {
                                ToastUtils.showToast(response.msg);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        ToastUtils.showToast(error.getMessage());
                    }
                });
    }

    /* 视频聊天挂断后，提示发布订单 */
    private void callHangup() {
        // The three flags are read in order and each is cleared once checked. For example,
        // GotoOrder true and FromHome false clears GotoOrder only and shows no dialog; the hint
        // shows only when all three are true.
        MLog.i("hasCallVideoChatGotoOrder = " + String.valueOf(AppConfig.hasCallVideoChatGotoOrder.get()));
        MLog.e("==>showGotoPublishOrder = " + String.valueOf(AppConfig.showGotoPublishOrder.get()));
        MLog.i("hasCallVideoChatFromHome = " + String.valueOf(AppConfig.hasCallVideoChatFromHome.get()));
        if (AppConfig.hasCallVideoChatGotoOrder.get()) {//跳转订单后置false
            AppConfig.hasCallVideoChatGotoOrder.put(false);
            if (AppConfig.hasCallVideoChatFromHome.get()) {//从个人主页发单hasCallVideoChatFromHome为true
                AppConfig.hasCallVideoChatFromHome.put(false);

                if (AppConfig.showGotoPublishOrder.get()) {
                    AppConfig.showGotoPublishOrder.put(false);
                    showVideoChatOrderHintDialog();
                }
            }
        }
    }

    private void showVideoChatOrderHintDialog() {
        mVideoChatOrderHintDialog = new VideoChatOrderHintDialog(mContext, new VideoChatOrderHintDialog.OnSelectListener() {
            @Override
            public void onPublish() {//跳转发单
                // Opens the publish page 100 ms after the choice, through the fragment's handler.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.goToPublishHomeFragment();
                    }
                }, 100);
            }

            @Override
            public void onCancel() {

            }
        });
        mVideoChatOrderHintDialog.show();
    }

    /**
     * 删除状态回调
     *
     * @param bundle
     */
    @Subscribe(code = 1094, threadMode = ThreadMode.MAIN)
    public void onDeleteStatusCallback(Bundle bundle) {
        // Removes the feed locally and posts 1096, but only once the adapter exists.
        long feedId = bundle.getLong("feedId");
        if (mPageAdapter != null) {
            mPageAdapter.deleteFeed(feedId);
            RxBus.get().post(1096, new Bundle());
        }
    }

    /**
     * 删除、举报
     *
     * @param bundle
     */
    @Subscribe(code = 1093, threadMode = ThreadMode.MAIN)
    public void onDeleteStatus(Bundle bundle) {
        // Delete makes a request through deleteFeed; report opens the report page for the feed.
        mMoreDialogFragment = StatusMoreDialogFragment.createInstance(bundle, new StatusMoreDialogFragment.OnSelectedListener() {
            @Override
            public void onStatusDelete(long uid, final long feedId) {
                deleteFeed(feedId);
            }

            @Override
            public void onStatusReport(long uid, long feedId) {//举报
                Navigator.goToStatusReport(feedId);
            }
        });
        mMoreDialogFragment.show(getChildFragmentManager(), "showStatusMoreDialog");
    }


    /**
     * 删除動态操作
     *
     * @param feedId
     */
    private void deleteFeed(final long feedId) {
        // On success the feed is removed locally, 1096 is posted, a toast shows, and 1095 is
        // posted with the feedId. On failure the error is shown and the feed stays.
        Apis.deleteFeed(feedId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (mPageAdapter != null) {
                    mPageAdapter.deleteFeed(feedId);
                    RxBus.get().post(1096, new Bundle());
                }
                ToastUtils.showToast("删除成功");

                Bundle data = new Bundle();
                data.putLong("feedId", feedId);
                RxBus.get().post(1095, data);
            }

            @Override
            public void onErrorResponse(Exception error) {
                showErrorMessage(error);
            }
        });
    }

    @Subscribe(code = 1089, threadMode = ThreadMode.MAIN)
    public void onRefreshData(Bundle data) {
        // Posts 1096 at once and refreshes the user's own status list 200 ms later, if the adapter
        // still exists by then.
        RxBus.get().post(1096, new Bundle());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPageAdapter != null) {
                    mPageAdapter.refreshMyStatusData();
                }
            }
        }, 200);
    }

    /**
     * 长按动态，复制
     *
     * @param feed
     */
    @Subscribe(code = 1098, threadMode = ThreadMode.MAIN)
    public void onShowCopyDialog(StatusInfo feed) {
        // Offers a single copy option that puts the feed's content on the clipboard.
        final StatusInfo statusInfo = feed;
        Bundle b = new Bundle();
        String[] string = {"复制"};
        b.putStringArray(WhiteListDialogFragment.EXTRA_LIST, string);
        mCopyDialog = WhiteListDialog.createInstance(b);
        mCopyDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void onCancelClicked() {
            }

            @Override
            public void OnItemClicked(int position) {
                if (position == 0) {//復製
                    ClipboardUtils.copy(mContext, statusInfo.content);
                    ToastUtils.showToast("已复制");
                }
            }
        });
        mCopyDialog.show(getChildFragmentManager(), "showCopyDialog");
    }

    /**
     * 勋章专属开通成功回调，刷新名片信息
     */
    @Subscribe(code = 1103, threadMode = ThreadMode.MAIN)
    public void onBuyMedalVipSuccess(Bundle data) {
        // Turns off the medal dialog and clears the limit, but does not reload. Only wx_sell is
        // refreshed from the user card, and hasRefreshData waits for the next setData.
        MLog.i("-->onBuyMedalVipSuccess");
        MLog.i("mUid = " + mUid);
        showBuyMedalDialog = false;
        if (mServicerSpaceInfo != null) {
            mServicerSpaceInfo.playVideo = false;
            mServicerSpaceInfo.visit_index_limit = null;
            hasRefreshData = true;
        }

        Apis.refreshUserCard(mUid, new ResponseListener<CallVideoInfo>() {
            @Override
            public void onResponse(CallVideoInfo response) {
                if (mServicerSpaceInfo != null && response.chat_card_info != null) {
                    mServicerSpaceInfo.wx_sell = response.chat_card_info.wx_sell;
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                MLog.e("onErrorResponse = "+error.getMessage());
            }
        });
    }


    /**
     * 开通vip回调刷新数据
     * @param data
     */
    @Subscribe(code = 2049, threadMode = ThreadMode.MAIN)
    public void onBuyVipSuccess(Bundle data) {
        // Full reload after a VIP purchase, with the medal dialog turned off for the rest of this
        // instance.
        MLog.e("-->onBuyVipSuccess----------OPEN_BLACK_VIP_SUCCESS--------");
        if (mServicerSpaceInfo != null) {
            mServicerSpaceInfo = null;
        }
        hasRefreshData = true;
        showBuyMedalDialog = false;
        loadData(false);
    }

    /**
     * 取消勋章专属购买弹框
     */
    @Override
    public void onBuyMedalCancel() {
        // Cancelling turns the medal dialog off and pushes the changed info into the adapter at
        // once, without a network reload.
        showBuyMedalDialog = false;
        if (mServicerSpaceInfo != null) {
            mServicerSpaceInfo.playVideo = false;
            mServicerSpaceInfo.visit_index_limit = null;

            if (mPageAdapter != null) {
                mPageAdapter.updateData(isSelf(), mServicerSpaceInfo);
            }
        }
    }

}
