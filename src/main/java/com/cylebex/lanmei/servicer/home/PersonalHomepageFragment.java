/*
 * Shows one user's profile space as a vertical ViewPager2 fed by ServiceSpaceViewModel, and turns
 * the page's button events (video call, order, gift, share, block, wish, chat) into navigation,
 * API calls and dialogs. onActivityCreated either reuses the held mServicerSpaceInfo or calls
 * loadData. The view model's result arrives in setData, which gates the medal dialog, rebuilds the
 * edit config, asks for gift config, sets up the toolbar and creates or refreshes
 * HomeViewPagerAdapter. The @Subscribe handlers mostly change mServicerSpaceInfo in place, or
 * clear it, set hasRefreshData and reload; setData pushes new data into an existing adapter only
 * while that flag is set. Gifts are sent through Apis and animated by the two LiveGift managers,
 * and a running gift animation blocks calls and orders.
 */
package com.cylebex.lanmei.servicer.home;

import android.Manifest;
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
import androidx.viewpager2.widget.ViewPager2;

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
import com.cylebex.lanmei.servicer.servicespace.SendGiftDialog;
import com.cylebex.lanmei.servicer.servicespace.ServiceHomePageEventHandler;
import com.cylebex.lanmei.servicer.servicespace.WxBuyDialog;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Plays three roles. It is the view model's ServiceSpaceView, the ServiceHomePageEventHandler
 * handed to the pager adapter (the last constructor argument in setData), and the
 * OnBuyMedalListener of the medal confirm dialog.
 */
public class PersonalHomepageFragment
        extends MvvmPageFragment<ServicerSpaceInfo, ServiceSpaceView, ServiceSpaceViewModel>
        implements ServiceSpaceView, ServiceHomePageEventHandler, OnBuyMedalListener {

    private FrameLayout mBackView;
    private FrameLayout toolbar_right_icon;
    private ImageView mActionbarRight;
    private TextView mActionbarTitle;
    private Toolbar mToolbar;

    private ViewPager2 mViewPager;
    private HomeViewPagerAdapter mPageAdapter;

    private View mRootView;
    private ServiceSpaceViewModel mServiceSpaceViewModel;
    /**
     * Last accepted profile data. Null means not yet loaded or cleared to force a reload. Many
     * handlers below edit its fields in place instead of fetching again.
     */
    private ServicerSpaceInfo mServicerSpaceInfo;
    /**
     * Rebuilt from mServicerSpaceInfo on every accepted setData. onActionRight hands it to the
     * edit screen when the page is the user's own.
     */
    private ServiceSpaceConfig mServiceSpaceConfig;

    /**
     * Profile owner's id. isSelf compares it with the logged-in uid, and onClickChat parses it as
     * a long.
     */
    private String mUid;
    private String mOrderId;
    /**
     * Source id sent with loads and orders. The value "rocket" puts the page in video-order mode,
     * both here and in onCallVideo.
     */
    private String mSid;
    private boolean mIsVideoOrder;

    private WhiteListDialog mCopyDialog;

    private BuyMedalConfirmDialog mBuyMedalConfirmDialog;
    /**
     * Starts true and is only ever set to false: after a medal cancel, a medal purchase, a video
     * purchase or a VIP purchase. Once false, setData never opens the medal dialog again for this
     * fragment.
     */
    private boolean showBuyMedalDialog = true;
    private VideoChatFirstPayInSpaceDialog mPlayDialog;
    private LiveGiftActionManager mLiveGiftActionManager;
    private LiveGiftLayoutManager mLiveGiftLayoutManager;
    private StatusMoreDialogFragment mMoreDialogFragment;

    private SendGiftDialog mSendGiftDialog;
    private VideoChatOrderHintDialog mVideoChatOrderHintDialog;
    private ConfirmDialog mConfirmDialog;
    private ConfirmDialog mWishFillShowDialog;
    private CommonShareDialog mShareDialog;
    private WxBuyDialog mWxBuyDialog;

    private HeadsetPlugReceiver headsetPlugReceiver;

    /**
     * Copies four extras straight into fields. A missing string extra leaves its field null, and a
     * missing EXTRA_IS_VIDEO_ORDER gives false.
     */
    public static PersonalHomepageFragment newInstance(Bundle extras) {
        PersonalHomepageFragment fragment = new PersonalHomepageFragment();
        fragment.mUid = extras.getString("EXTRA_UID");
        fragment.mOrderId = extras.getString("EXTRA_ORDER_ID");
        fragment.mIsVideoOrder = extras.getBoolean("EXTRA_IS_VIDEO_ORDER");
        fragment.mSid = extras.getString("EXTRA_FROM_SID");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        // Hides the host's action bar, because this page draws its own toolbar and back button.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_personal_homepage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is cached. Inflating, view lookup, click wiring and gift-manager creation
        // happen only on the first call, and later calls return the same view. That is why
        // onDestroyView only resets the gift managers and onDestroy releases them.
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);

            // Tapping the status layout's error view runs onErrorViewClicked.
            mStatusLayout.onViewCreated(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onErrorViewClicked();
                }
            });

            mViewPager = (ViewPager2) findViewById(R.id.viewpager2);
            mToolbar = (Toolbar) findViewById(R.id.careful_content_toolbar);
            mActionbarTitle = (TextView) findViewById(R.id.actionbar_title);
            mBackView = (FrameLayout) findViewById(R.id.toolbar_left_icon);
            toolbar_right_icon = (FrameLayout) findViewById(R.id.toolbar_right_icon);
            mActionbarRight = (ImageView) findViewById(R.id.iv_right_icon);

            // The click streams are tied to lifecycleScopeProvider, so their subscriptions follow
            // the fragment lifecycle.
            RxView.clicks(mBackView, lifecycleScopeProvider(), obj -> onActionBack());
            RxView.clicks(toolbar_right_icon, lifecycleScopeProvider(), obj -> onActionRight());

            mLiveGiftActionManager = new LiveGiftActionManager();
            // The layout manager draws into mRootView and takes its queue from the action manager.
            // sendGift drives both, and isRunAnimate on the action manager blocks calls and
            // orders.
            mLiveGiftLayoutManager = new LiveGiftLayoutManager(mRootView, mLiveGiftActionManager);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Attaches this fragment as the view model's ServiceSpaceView, so the view model can call
        // setData, setGiftData, blackOperateOver and the other callbacks implemented here.
        if (viewModel != null) {
            viewModel.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            // Makes the status bar translucent with dark icons, because the pager content runs
            // under it.
            StatusBarCompat.translucentStatusBar(getActivity());

            StatusBarFontColorUtils.statusBarLightMode(getActivity(), true);
        }

        // Registers only once (guarded inside), and onDestroy unregisters it.
        registerHeadsetPlugReceiver();

        MLog.i("mSid = " + mSid);
        MLog.i("mIsVideoOrder = " + mIsVideoOrder);

        // A "rocket" source forces video-order mode, so onChooseBtnClick goes to the permission
        // check and publish instead of posting bus events.
        if (TextUtils.equals(mSid, "rocket")) {
            mIsVideoOrder = true;
        }

        // When the view is recreated while data is still held, it is shown again without a network
        // call. Otherwise a progress dialog is shown and a load starts; setData or showError
        // dismisses the dialog.
        if (mServicerSpaceInfo != null) {
            setData(mServicerSpaceInfo);
        } else {
            showProgressDialog(false);
            loadData(false);
        }

        // Runs once per activity creation to check whether a finished video call should offer the
        // publish-order hint.
        callHangup();
    }

    @Override
    protected void recordState(Bundle bundle) {

    }

    @Override
    protected void restoreState(Bundle bundle) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected ServiceSpaceViewModel createViewModel() {
        // Built lazily and kept, so repeated calls return the same view model.
        if (mServiceSpaceViewModel == null) {
            mServiceSpaceViewModel = new ServiceSpaceViewModel();
        }
        return mServiceSpaceViewModel;
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        // isPullToRefresh is ignored. Each load uses the current mUid, mOrderId and mSid.
        viewModel.getServiceSpaceInfo(mUid, mOrderId, mSid);
    }

    @Override
    public void setData(ServicerSpaceInfo data) {
        // Dismissed first so the progress dialog goes away on the early-return path too.
        dismissProgressDialog();

        // Null data, or data carrying a callback, hides the pager and returns before anything is
        // stored. The previously held mServicerSpaceInfo stays as it was.
        if (data == null || data.callback != null) {
            mViewPager.setVisibility(View.GONE);
            return;
        }

        this.mServicerSpaceInfo = data;
        mViewPager.setVisibility(View.VISIBLE);

        // The medal gate opens only when showBuyMedalDialog is still true and
        // visit_index_limit.funcName equals "showConfirmDialogVip". playVideo is then true while
        // the dialog shows. In every other case it is forced to false.
        CallbackInfo aim = mServicerSpaceInfo.visit_index_limit;
        if (showBuyMedalDialog && aim != null
                && TextUtils.equals("showConfirmDialogVip", aim.funcName)) {
            mServicerSpaceInfo.playVideo = true;
            mBuyMedalConfirmDialog = new BuyMedalConfirmDialog(mContext, mServicerSpaceInfo.visit_index_limit);
            mBuyMedalConfirmDialog.setOnBuyMedalListener(this);
            mBuyMedalConfirmDialog.show();
        } else {
            mServicerSpaceInfo.playVideo = false;
        }

        // Built before the pages so the edit config always mirrors the newest accepted data.
        setServiceSpaceConfig();

        // Gift config is fetched again after each accepted setData, and setGiftData stores the
        // result.
        viewModel.getGiftConfig(mUid, false);

        // The toolbar shows only when videos, facevideo and skill_ret are all null. For example, a
        // profile with no videos and no skills gets the toolbar with the nickname as title; a
        // profile with any of the three hides it.
        if (mServicerSpaceInfo.videos == null
                && mServicerSpaceInfo.facevideo == null
                && mServicerSpaceInfo.skill_ret == null) {
            mToolbar.setVisibility(View.VISIBLE);

            if (mPageFragmentHost != null) {
                mPageFragmentHost.translucentStatusBar(false);
            }

            // The icon follows the same isSelf split as onActionRight: the edit icon leads to the
            // editor, the more icon to the block/report menu.
            if (isSelf()) {
                mActionbarRight.setImageResource(R.drawable.pub_bianji);
            } else {
                mActionbarRight.setImageResource(R.drawable.pub_more);
            }

            if (mServicerSpaceInfo.userinfo != null
                    && !TextUtils.isEmpty(mServicerSpaceInfo.userinfo.nickname)) {
                mActionbarTitle.setText(mServicerSpaceInfo.userinfo.nickname);
            }
        } else {
            mToolbar.setVisibility(View.GONE);
        }

        if (mServicerSpaceInfo.userinfo != null) {
            // isIdAuth is recomputed on every setData: true only when idcard_auth exists with
            // is_idcard_auth == 1. The job title is copied only when job_auth exists with
            // is_job_auth == 1, so otherwise userinfo.job keeps whatever the server sent.
            if (mServicerSpaceInfo.idcard_auth != null && mServicerSpaceInfo.idcard_auth.is_idcard_auth == 1) {
                mServicerSpaceInfo.userinfo.isIdAuth = true;
            } else {
                mServicerSpaceInfo.userinfo.isIdAuth = false;
            }

            if (mServicerSpaceInfo.job_auth != null && mServicerSpaceInfo.job_auth.is_job_auth == 1) {
                mServicerSpaceInfo.userinfo.job = mServicerSpaceInfo.job_auth.job;
            }
        }

        // Once an adapter exists, new data reaches the pages only when hasRefreshData is true, and
        // the flag is cleared here. A call with the flag false, such as the one from
        // blackOperateOver, updates the toolbar state but leaves the adapter untouched.
        if (mPageAdapter != null && mViewPager.getAdapter() != null) {
            MLog.e("hasRefreshData = " + hasRefreshData);
            MLog.e("mServicerSpaceInfo.playVideo = " + mServicerSpaceInfo.playVideo);
            if (hasRefreshData) {
                hasRefreshData = false;
                mPageAdapter.updateData(isSelf(), mServicerSpaceInfo);
            }
        } else {
            // The first accepted data creates the adapter, passing this fragment as the event
            // handler, and lays the pages out vertically.
            mPageAdapter = new HomeViewPagerAdapter(mContext, mSid, mUid, isSelf(), mServicerSpaceInfo, this);
            mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            mViewPager.setAdapter(mPageAdapter);
        }
    }

    /**
     * Bus code 1090: applies the like flag to the matching feed in the adapter and then calls
     * addFavor. It does nothing before the adapter exists.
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
        // Bus code 1091: feedCount defaults to 0 when the bundle lacks it.
        int feedCount = bundle.getInt("feedCount", 0);
        if (mPageAdapter != null) {
            mPageAdapter.setTabTitle(feedCount);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Also dismisses the progress dialog shown by onActivityCreated, because a failed load
        // never reaches setData.
        super.showError(throwable);
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Video playback in the pager's slide view follows the fragment's resume and pause.
        // Nothing happens if the adapter or slide view does not exist yet.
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
        MLog.e("-->onDestroyView");

        // Restores the host's status bar before the view goes, then dismisses each dialog still
        // referenced and nulls its field.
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

        if (mVideoChatOrderHintDialog != null) {
            mVideoChatOrderHintDialog.dismiss();
            mVideoChatOrderHintDialog = null;
        }

        if (mMoreDialogFragment != null) {
            mMoreDialogFragment.dismiss();
            mMoreDialogFragment = null;
        }

        // The gift managers are cleared but kept, because mRootView (which the layout manager
        // draws into) survives and is reused by onCreateView.
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
        }

        if (mLiveGiftLayoutManager != null) {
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

        // super runs last, after the dialogs and gift views are cleaned up.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Resets the cross-screen flag that onCallVideoChat sets, so a later instance's callHangup
        // does not treat a call as coming from this page.
        AppConfig.hasCallVideoChatFromHome.put(false);

        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
            mLiveGiftActionManager = null;
        }

        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
            mLiveGiftLayoutManager = null;
        }

        // The video is destroyed and the adapter reference dropped only when a slide view exists.
        // Otherwise mPageAdapter keeps its reference.
        if (mPageAdapter != null && mPageAdapter.getVideoSlideView() != null) {
            mPageAdapter.getVideoSlideView().onDestroyVideo();
            mPageAdapter = null;
        }

        // Detaches the adapter from the pager in either case.
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            mViewPager.setAdapter(null);
        }

        if (headsetPlugReceiver != null) {
            // Matches the registration in registerHeadsetPlugReceiver, using the same mContext.
            mContext.unregisterReceiver(headsetPlugReceiver);
            headsetPlugReceiver = null;
        }

        if (mStatusLayout != null) {
            mStatusLayout = null;
        }

        super.onDestroy();
    }

    @Override
    public void blackOperateOver(int type, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }

        // Type 1 leaves the page. Any other type is stored as is_black, which decides the first
        // label and action in showReportBlackMenu, and setData runs again on the held data.
        if (type == 1) {
            Navigator.goBack();
        } else {
            if (mServicerSpaceInfo != null) {
                mServicerSpaceInfo.is_black = type;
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
                int follow = wishButton.status;
                if (wishButton.status == 1) {
                    follow = 0;
                }
                mPageAdapter.changeFollow(wishButton.uid, follow);
            }
        }

        // Posted whenever reloadKill is 0, even if no profile data is held.
        if (wishButton.reloadKill == 0)
            RxBus.get().post(3023, "server_show_skill");
    }

    @Override
    public void onCallVideoChat(CallbackInfo data) {
        if (data != null && TextUtils.equals("video_chat", data.funcName)) {
            if (data.funcData != null && data.funcData.data != null) {
                AppConfig.hasCallVideoChatFromHome.put(true);
                CallbackData callbackData = data.funcData.data;
                Navigator.goToVideoChat(1,
                        callbackData.coach_uid,
                        callbackData.pre_id,
                        callbackData.order_no,
                        "service_space_call");
            }
        }
    }

    @Override
    public void showChongDialog(FirstPayAlert firstPayAlert) {
        // Each call builds a new dialog. The field keeps only the latest one, for dismissal in
        // onDestroyView.
        mPlayDialog = new VideoChatFirstPayInSpaceDialog(mContext, firstPayAlert);
        mPlayDialog.show();
    }

    @Override
    public void showPriceChangedDialog(PriceChanged priceChanged) {

        // A price change without a message shows nothing and does not reload.
        if (!TextUtils.isEmpty(priceChanged.msg)) {
            showConfirmDialog(priceChanged);
        }
    }

    @Override
    public void showFillConfirmDialog(Bundle bundle) {

        // The url is opened only on confirm. The enter label goes on the left button and the
        // cancel label on the right, and cancel just closes the dialog.
        String url = bundle.getString("url");
        bundle.getString("pageName");
        String content = bundle.getString("content");
        String cancelLabel = bundle.getString("cancelLabel");
        String enterLabel = bundle.getString("enterLabel");

        mWishFillShowDialog = new ConfirmDialog(getContext());
        mWishFillShowDialog.setCancelable(true);
        mWishFillShowDialog
                .setMessage(content)
                .setRightTitle(cancelLabel)
                .setLeftTitle(enterLabel)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        Navigator.goToWebFragment(url);
                        dialog.dismiss();
                    }
                })
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
        mWishFillShowDialog.show();
    }

    @Override
    public void setGiftData(HomepageGiftConfig data) {
        if (mServicerSpaceInfo != null) {
            mServicerSpaceInfo.gift = data.gift_info;

            // The shared gift list is filled only when the list is non-empty. sendGift looks the
            // gift id up there to animate it, and gift_list must be non-null whenever gift is.
            if (mServicerSpaceInfo.gift != null && mServicerSpaceInfo.gift.gift_list.size() > 0) {
                LiveGiftDataManager.get().setGiftList(mServicerSpaceInfo.gift.gift_list, false);
            }
        }
    }

    @Override
    public void onActionBack() {
        Navigator.goBack();
    }

    @Override
    public void onActionRight() {
        if (isSelf()) {
            // Opens the editor with the config built in setServiceSpaceConfig. Before the first
            // setData that config is still null.
            Navigator.goToServiceSpaceEditFragment(false, mServiceSpaceConfig, false);
        } else {
            showReportBlackMenu();
        }
    }

    @Override
    public void onJumpClick() {
        if (mViewPager != null) {
            // Jumps to the pager's second page with animation.
            mViewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void onVideoListClick() {
        if (mServicerSpaceInfo != null) {
            // Passes the filtered list from getVideoList together with the free viewing time.
            Navigator.gotoVideoList(getVideoList(), null, false, false, mServicerSpaceInfo.video_free_time, 0);
        }
    }

    @Override
    public void onChooseBtnClick() {
        MLog.i("mIsVideoOrder = " + mIsVideoOrder);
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

    @Override
    public void onWishBtnClick(int status) {
        // Status 1 collects with 1; any other status collects with 0.
        if (status == 1) {
            CollectManager.collect(mUid, 1, null);
        } else {
            CollectManager.collect(mUid, 0, null);
        }
    }

    @Override
    public void onYueBtnClick() {
        if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
            ToastUtils.showToast("正在赠送礼物，不能下单");
            return;
        }
        // Orders with the current mSid, which is "rocket" after onCallVideo. onPublishOrder always
        // sends "home".
        Navigator.goToOrderNext(mUid, mSid, false);
    }

    @Override
    public void onShare() {
        if (mServicerSpaceInfo != null) {
            // The share dialog's callback ignores its flag. The dialog is kept in a field for
            // onDestroyView.
            mShareDialog = new CommonShareDialog(mContext, flag -> {
            }, mServicerSpaceInfo.share);
            mShareDialog.show();
        }
    }

    @Override
    public void onBuyWx(WxBuyBtn wx_buy_btn) {
        showWxBuyDialog(wx_buy_btn);
    }

    @Override
    public void onCopyWx(String wx_sell) {
        // Copies wx_sell as given and confirms with a toast.
        ClipboardUtils.copy(mContext, wx_sell);
        ToastUtils.showToast("已复制");
    }

    @Override
    public void onCallVideo() {
        // Blocked while a gift animation runs. In that case mSid is left unchanged and no
        // permission request is made.
        if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
            ToastUtils.showToast("正在赠送礼物，不能拨打视频通话");
            return;
        }

        // Once the call goes ahead, mSid stays "rocket" for the rest of this fragment's life. That
        // makes publish() create an order via addCreateOrder, and every later loadData sends
        // "rocket" as the sid.
        mSid = "rocket";
        checkPermissions();
    }

    @Override
    public void onPublishOrder() {
        // Same gift-animation guard as onYueBtnClick, but the order always uses the "home" source.
        if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
            ToastUtils.showToast("正在赠送礼物，不能下单");
            return;
        }
        Navigator.goToOrderNext(mUid, "home", false);
    }

    @Override
    public void onShowGiftPanel() {
        if (mServicerSpaceInfo != null) {
            // The panel opens only when the held gift list is non-empty.
            if (mServicerSpaceInfo.gift != null && mServicerSpaceInfo.gift.gift_list.size() > 0) {
                mSendGiftDialog = new SendGiftDialog(mContext, mServicerSpaceInfo.gift);
                mSendGiftDialog.setSendGiftClick(new GiftWidget.OnSendGiftOnClick() {
                    @Override
                    public void onSend(VideoGiftInfo data) {
                        // Sending with no gift selected shows a banner and keeps the panel open.
                        // Otherwise the panel closes before the request starts.
                        if (data == null) {
                            showBannerTips("请选择一个礼物");
                        } else {
                            if (mSendGiftDialog != null) {
                                mSendGiftDialog.dismiss();
                                mSendGiftDialog = null;
                            }
                            sendGift(data.gift_id, mUid);
                        }
                    }
                });
                mSendGiftDialog.show();
            }
        }
    }

    @Override
    public void onClickChat() {
        // Needs a held, non-empty nickname. mUid must parse as a decimal long, because
        // Long.parseLong throws NumberFormatException otherwise.
        if (mServicerSpaceInfo != null && mServicerSpaceInfo.userinfo != null
                && !TextUtils.isEmpty(mServicerSpaceInfo.userinfo.nickname)) {
            Bundle args = new Bundle();
            args.putString("nickname", mServicerSpaceInfo.userinfo.nickname);
            args.putLong("chat_uid", Long.parseLong(mUid));
            args.putString("sid", "home");
            Navigator.goToChat(args);
        }
    }

    @Override
    public void onOfflineUserClick() {

    }

    private void checkPermissions() {
        // Both camera and microphone must be granted. If they already are, publish runs at once.
        if (XPermissions.isHasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            publish();
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()
                    .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // A partial grant does nothing. Only a grant of both permissions
                            // continues to publish.
                            if (isAll) {
                                publish();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // A permanent denial sends the user to the app's permission settings.
                            // Any other denial only shows a toast.
                            if (quick) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    private void publish() {
        // Nothing is sent if the video-chat check fails, the view model is gone or no profile data
        // is held.
        if (PermissionUtil.againVideoChatVerify() && viewModel != null && mServicerSpaceInfo != null) {
            // The "rocket" source creates a new order priced at call_video_price. Any other source
            // submits the existing order from EXTRA_ORDER_ID, which is null if that extra was
            // missing.
            if (TextUtils.equals(mSid, "rocket")) {
                viewModel.addCreateOrder(mSid, mUid, mServicerSpaceInfo.call_video_price);
            } else {
                viewModel.submitOnLineOrder(mOrderId, mUid);
            }
        }
    }

    private ArrayList<Video> getVideoList() {
        // Builds a new list on each call, dropping videos of type 4. For example, videos of types
        // [1, 4, 3] plus a face video give [face(type 2), 1, 3]. Setting type on the face video
        // changes the held object itself.
        ArrayList<Video> videoList = new ArrayList<>();
        if (mServicerSpaceInfo != null) {
            if (mServicerSpaceInfo.videos != null) {
                for (Video video : mServicerSpaceInfo.videos) {
                    if (video.type != 4) {
                        videoList.add(video);
                    }
                }
            }

            // the face video always leads the list
            Video facevideo = mServicerSpaceInfo.facevideo;
            if (facevideo != null) {
                facevideo.type = 2;
                videoList.add(0, facevideo);
            }
        }
        return videoList;
    }

    @Override
    public boolean onKeyDownEvent(int keyCode) {
        // The volume keys adjust the music stream with the system UI and a feedback sound, and
        // return true so the key is consumed. Any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            }
            return true;
        }
        return false;
    }

    private void showWxBuyDialog(WxBuyBtn wx_buy_btn) {
        // A new dialog each time. The field keeps the latest one so onDestroyView can dismiss it.
        mWxBuyDialog = new WxBuyDialog(mContext, wx_buy_btn);
        mWxBuyDialog.show();
    }

    private void setServiceSpaceConfig() {
        // A new config on every call, filled with references from the held data, so edits to
        // userinfo through either object show in both.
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
            // job_auth is copied only when present. The job title also lands in the shared
            // userinfo when is_job_auth is 1.
            if (mServicerSpaceInfo.job_auth != null) {
                mServiceSpaceConfig.job_auth = mServicerSpaceInfo.job_auth;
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
        // False when mUid is null, since String.valueOf never returns null.
        return TextUtils.equals(String.valueOf(AppConfig.uid.get()), mUid);
    }

    private void showReportBlackMenu() {
        Bundle extras = new Bundle();
        String[] list;

        // The first label depends on is_black. It shows the un-block variant whenever is_black is
        // non-zero or no data is held.
        if (mServicerSpaceInfo != null && mServicerSpaceInfo.is_black == 0) {
            list = new String[]{"拉黑", "举报"};
        } else {
            list = new String[]{"取消拉黑", "举报"};
        }

        extras.putStringArray(WhiteListDialogFragment.EXTRA_LIST, list);
        WhiteListDialogFragment mFragment = WhiteListDialogFragment.createInstance(extras);
        mFragment.show(getChildFragmentManager(), "tag");
        mFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int which) {

                // The click is read again at tap time. With no data held it does nothing.
                if (mServicerSpaceInfo == null) {
                    return;
                }

                // Item 0 toggles the block state using the current is_black. Item 1 opens the held
                // report_url.
                if (which == 0) {
                    if (mServicerSpaceInfo.is_black == 0) {
                        viewModel.addBlack(mUid, "home");
                    } else {
                        viewModel.cancelBlack(mUid, "home");
                    }
                } else if (which == 1) {
                    viewModel.reportUrl(mServicerSpaceInfo.report_url);
                }
            }

            @Override
            public void onCancelClicked() {
            }
        });
    }

    private void showConfirmDialog(PriceChanged priceChanged) {
        // The dialog is built once. Each call sets the message from the current PriceChanged and
        // shows it.
        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmDialog(mContext);
            mConfirmDialog.setMessage(priceChanged.msg)
                    .setLeftTitle("我知道了")
                    .onlyShowOK()
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            // Confirming drops the held data and reloads with hasRefreshData set,
                            // so the new prices reach the existing adapter through updateData.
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
        // Listens for wired headset plugging, audio becoming noisy, and Bluetooth connection and
        // adapter state changes. The null check keeps it to one registration per instance.
        if (headsetPlugReceiver == null) {
            headsetPlugReceiver = new HeadsetPlugReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            mContext.registerReceiver(headsetPlugReceiver, intentFilter);
        }
    }

    /**
     * Set by handlers that want the next setData to push data into an existing adapter, and
     * cleared by setData when it does. onBuyVideoSuccess and onBuyMedalVipSuccess set it without
     * reloading, so their changes wait for the next setData.
     */
    private boolean hasRefreshData = false;

    /**
     * Bus code 2042: clears the held data and reloads, letting the result refresh the adapter.
     */
    @Subscribe(code = 2042, threadMode = ThreadMode.MAIN)
    public void refreshData(String refresh) {
        if(mServicerSpaceInfo != null)
            mServicerSpaceInfo = null;

        hasRefreshData = true;
        loadData(false);
    }

    /**
     * Bus code 3026 leaves the page. onChooseBtnClick posts the same code.
     */
    @Subscribe(code = 3026, threadMode = ThreadMode.MAIN)
    public void closePage(String data) {
        Navigator.goBack();
    }

    @Subscribe(code = 1075, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton wishButton) {
        MLog.i("wishButton.uid = " + wishButton.uid);
        MLog.i("wishButton.status = " + wishButton.status);

        changeWishSuccess(wishButton);
    }

    @Subscribe(code = 1079, threadMode = ThreadMode.MAIN)
    public void onVipCollectUser(AjaxResultBlock response) {
        if (response.wish_btn != null) {
            int message_count = 0;
            switch (response.wish_btn.status) {
                case 1:
                    message_count = AppConfig.wishNew.get() - 1;

                    RxBus.get().post(1040, String.valueOf(1040));
                    break;
                case 2:
                    message_count = AppConfig.wishNew.get() + 1;
                    break;
                case 3:
                    MLog.i("response.wish_btn.status-->" + response.wish_btn.status);
                    break;
            }

            RxBus.get().post(new SyncMessageCount(message_count));

            changeWishSuccess(response.wish_btn);
        }
    }

    @Subscribe(code = 2009, threadMode = ThreadMode.MAIN)
    public void updateSpaceData(String data) {
        if(mServicerSpaceInfo != null)
            mServicerSpaceInfo = null;

        hasRefreshData = true;
        loadData(false);
        RxBus.get().post(1080, new Bundle());
    }

    @Subscribe(code = 1076, threadMode = ThreadMode.MAIN)
    public void onCancelBlack(String black_uid) {
        MLog.i("black_uid = " + black_uid);
        MLog.i("mUid = " + mUid);
        if (viewModel != null) {
            viewModel.cancelBlack(mUid, "home");
        }
    }

    @Subscribe(code = 1070, threadMode = ThreadMode.MAIN)
    public void onBuyVideoSuccess(Video video) {
        MLog.i("refreshData video.has_buy = " + video.has_buy);
        if (mServicerSpaceInfo != null) {
            showBuyMedalDialog = false;
            mServicerSpaceInfo.playVideo = false;
            mServicerSpaceInfo.visit_index_limit = null;

            List<Video> mVideoList = mServicerSpaceInfo.videos;
            if (mVideoList != null && mVideoList.size() > 0) {
                for (Video item : mVideoList) {
                    if (video.video_id == item.video_id) {
                        item.has_buy = video.has_buy;
                        item.buy_num = video.buy_num;
                        hasRefreshData = true;
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(code = 1082, threadMode = ThreadMode.MAIN)
    public void onDiamondRecharge(Bundle bundle) {
        int diamond = bundle.getInt("diamond");
        MLog.i("onDiamondRecharge diamond = " + diamond);

        if (mServicerSpaceInfo != null) {
            if (mServicerSpaceInfo.gift != null && mServicerSpaceInfo.gift.gift_list.size() > 0) {
                mServicerSpaceInfo.gift.account_money = String.valueOf(diamond);
            }
        }
    }

    @Subscribe(code = 3018, threadMode = ThreadMode.MAIN)
    public void onUserBuyDiamonds(String diamond) {
        MLog.i("onUserBuyDiamonds diamond = " + diamond);

        if (mServicerSpaceInfo != null) {
            if (mServicerSpaceInfo.gift != null && mServicerSpaceInfo.gift.gift_list.size() > 0) {
                mServicerSpaceInfo.gift.account_money = diamond;
            }
        }
    }

    /**
     * Posts the gift with the "coach_index" source and the current time. On ok == 1 it updates the
     * balance, queues the animation if the gift is known locally, and refetches gift config when
     * the view model asks for it. Any other result shows the server message, if there is one.
     */
    private void sendGift(final int giftId, String uid) {

        Apis.postGiftSend(String.valueOf(giftId),
                uid,
                "coach_index",
                String.valueOf(TimeHelper.getCurrentTime()),
                new ResponseListener<SendMessageEvent>() {
                    @Override
                    public void onResponse(SendMessageEvent sendMessageEvent) {
                        if (sendMessageEvent.ok == 1) {

                            if (mServicerSpaceInfo != null) {
                                if (mServicerSpaceInfo.gift != null && mServicerSpaceInfo.gift.gift_list.size() > 0) {
                                    mServicerSpaceInfo.gift.account_money = sendMessageEvent.account_money;
                                }
                            }

                            VideoGiftInfo gift = LiveGiftDataManager.get().getGift(giftId);
                            if (gift != null) {
                                // Both managers are nulled in onDestroy, so a response arriving
                                // after that skips the animation but still updates the balance.
                                if (mLiveGiftActionManager != null && mLiveGiftLayoutManager != null) {
                                    mLiveGiftLayoutManager.initAnimate(gift.animateType);
                                    mLiveGiftActionManager.addGift(gift);
                                }
                            }

                            if (viewModel.needReLoadGiftConfig()) {
                                viewModel.getGiftConfig(mUid, true);
                            }
                        } else {
                            if (!TextUtils.isEmpty(sendMessageEvent.msg)) {
                                ToastUtils.showToast(sendMessageEvent.msg);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        // A network error shows the exception's message as a toast.
                        ToastUtils.showToast(error.getMessage());
                    }
                });
    }

    private void callHangup() {
        // Each flag is cleared as soon as it is read as true, so the hint shows at most once per
        // call. For example, GotoOrder true with FromHome false clears only GotoOrder and shows
        // nothing.
        MLog.i("hasCallVideoChatGotoOrder = " + AppConfig.hasCallVideoChatGotoOrder.get());
        MLog.e("==>showGotoPublishOrder = " + AppConfig.showGotoPublishOrder.get());
        MLog.i("hasCallVideoChatFromHome = " + AppConfig.hasCallVideoChatFromHome.get());

        if (AppConfig.hasCallVideoChatGotoOrder.get()) {
            AppConfig.hasCallVideoChatGotoOrder.put(false);

            if (AppConfig.hasCallVideoChatFromHome.get()) {
                AppConfig.hasCallVideoChatFromHome.put(false);

                if (AppConfig.showGotoPublishOrder.get()) {
                    AppConfig.showGotoPublishOrder.put(false);
                    showVideoChatOrderHintDialog();
                }
            }
        }
    }

    private void showVideoChatOrderHintDialog() {
        // Publish opens the publish screen after a 100 ms delay through mHandler. Cancel does
        // nothing.
        mVideoChatOrderHintDialog = new VideoChatOrderHintDialog(mContext, new VideoChatOrderHintDialog.OnSelectListener() {
            @Override
            public void onPublish() {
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

    @Subscribe(code = 1094, threadMode = ThreadMode.MAIN)
    public void onDeleteStatusCallback(Bundle bundle) {
        long feedId = bundle.getLong("feedId");
        if (mPageAdapter != null) {
            mPageAdapter.deleteFeed(feedId);
            RxBus.get().post(1096, new Bundle());
        }
    }

    @Subscribe(code = 1093, threadMode = ThreadMode.MAIN)
    public void onDeleteStatus(Bundle bundle) {
        mMoreDialogFragment = StatusMoreDialogFragment.createInstance(bundle, new StatusMoreDialogFragment.OnSelectedListener() {
            @Override
            public void onStatusDelete(long userId, long feedId) {
                deleteFeed(feedId);
            }

            @Override
            public void onStatusReport(long userId, long feedId) {
                Navigator.goToStatusReport(feedId);
            }
        });

        mMoreDialogFragment.show(getChildFragmentManager(), "showStatusMoreDialog");
    }

    private void deleteFeed(long feedId) {
        // On success it removes the feed locally (posting code 1096 only if the adapter exists),
        // always shows a toast, and posts code 1095 with the feedId. Failures go to
        // showErrorMessage.
        Apis.deleteFeed(feedId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (mPageAdapter != null) {
                    mPageAdapter.deleteFeed(feedId);
                    RxBus.get().post(1096, new Bundle());
                }
                ToastUtils.showToast("删除成功");
                Bundle bundle = new Bundle();
                bundle.putLong("feedId", feedId);
                RxBus.get().post(1095, bundle);
            }

            @Override
            public void onErrorResponse(Exception error) {
                showErrorMessage(error);
            }
        });
    }

    @Subscribe(code = 1089, threadMode = ThreadMode.MAIN)
    public void onRefreshData(Bundle bundle) {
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

    @Subscribe(code = 1098, threadMode = ThreadMode.MAIN)
    public void onShowCopyDialog(StatusInfo statusInfo) {

        Bundle extras = new Bundle();
        String[] list = new String[]{"复制"};
        extras.putStringArray(WhiteListDialogFragment.EXTRA_LIST, list);
        mCopyDialog = WhiteListDialog.createInstance(extras);

        mCopyDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int which) {
                if (which == 0) {
                    ClipboardUtils.copy(mContext, statusInfo.content);
                    ToastUtils.showToast("已复制");
                }
            }

            @Override
            public void onCancelClicked() {
            }
        });
        mCopyDialog.show(getChildFragmentManager(), "showCopyDialog");
    }

    @Subscribe(code = 1103, threadMode = ThreadMode.MAIN)
    public void onBuyMedalVipSuccess(Bundle bundle) {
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
                MLog.e("onErrorResponse = " + error.getMessage());
            }
        });
    }

    @Subscribe(code = 2049, threadMode = ThreadMode.MAIN)
    public void onBuyVipSuccess(Bundle data) {
        MLog.e("-->onBuyVipSuccess----------OPEN_BLACK_VIP_SUCCESS--------");
        if (mServicerSpaceInfo != null) {
            mServicerSpaceInfo = null;
        }

        hasRefreshData = true;
        showBuyMedalDialog = false;
        loadData(false);
    }

    @Override
    public void onBuyMedalCancel() {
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
