/*
 * Feed tab that shows discover posts through StatusAdapter, backed by a DiscoverViewModel whose
 * DiscoverListRequest comes from the tab data. Post views report taps to onClick with an integer
 * code, and that code picks navigation, a RxBus post, the copy dialog or a like. A like either
 * goes straight to CollectManager or first opens LikePayDiamondDialog, depending on AppConfig, and
 * that dialog's confirm callback performs the like. Like results come back on RxBus code 1090,
 * update the model, then redraw. When offline, loading falls back to cached data, and both dialogs
 * are dismissed when the view or the tab is destroyed.
 */
package com.cylebex.lanmei.status.tab;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.norveza.beyond.MLog;
import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.tab.BasePagingListTab;
import com.cylebex.lanmei.customer.model.BannerInfo;
import com.cylebex.lanmei.dialog.LikePayDiamondDialog;
import com.cylebex.lanmei.dialog.WhiteListDialog;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.home.home.model.HomeCategoryInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.status.model.LikeInfo;
import com.cylebex.lanmei.status.model.StatusInfo;
import com.cylebex.lanmei.utils.ClipboardUtils;
import com.cylebex.lanmei.utils.CollectManager;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.utils.Utils;

public class DiscoverTab
        extends BasePagingListTab<DiscoverListRequest, DiscoverView, DiscoverViewModel>
        implements DiscoverView,
        OnItemClickListener3<StatusInfo>,
        OnFlowerTouchListener,
        OnBannerClickListener, OnItemClickListener<CoachUserInfo>,
        LikePayDiamondDialog.OnLikePayDiamondListener {

    public DiscoverTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    @Override
    protected DiscoverViewModel createViewModel() {
        return new DiscoverViewModel();
    }

    /**
     * The tab itself is passed four times, once for each role: post click listener, user click
     * listener, flower touch listener and banner click listener.
     */
    @Override
    protected BaseListAdapter createAdapter(DiscoverListRequest list) {
        return new StatusAdapter(
                list,
                this,
                this,
                this,
                this);
    }

    /**
     * The request must be set on the view model before loadData runs, because every view model
     * call works on that list. Only tab type 0 asks for an automatic refresh.
     */
    @Override
    public void onActivityCreated() {
        viewModel.setList((DiscoverListRequest) mTabData.dataSource);
        MLog.i("mTabData.type = " + mTabData.type);
        loadData(mTabData.type == 0);
    }

    /**
     * When offline, the tab shows cached data if any exists, and otherwise lets the base class
     * load so its own empty or error handling runs. When online, it always defers to the base
     * class.
     */
    @Override
    public void loadData(boolean needAutoRefresh) {
        // 网络连接失败
        if (!Utils.isNetworkAvailable()) {
            if (viewModel != null) {
                boolean hasLocalData = viewModel.hasLocalData();
                if (hasLocalData) {
                    viewModel.loadCacheData();
                } else {
                    super.loadData(needAutoRefresh);
                }
            }

            // The banner warning is shown only for auto-refresh loads, so a load without
            // auto-refresh stays silent while offline.
            if (needAutoRefresh) {
                showBannerTips("网络连接失败，请检查你的网络");
            }

            return;
        }

        super.loadData(needAutoRefresh);
    }

    /**
     * Forces a reload with refresh true, then scrolls the list back to the first item.
     */
    public void refreshData() {
        if (viewModel != null) {
            viewModel.loadListData(true);
        }
        scrollToTop();
    }

    /**
     * Reloads only when the view model holds no items, so an already filled list is left as it is.
     */
    public void refreshData2() {
        if (viewModel.hasData())
            return;
        if (viewModel != null) {
            viewModel.loadListData(true);
        }
    }

    /**
     * The sex filter is stored in the request before the refresh, so the next load uses the new
     * filter.
     */
    public void loadDataByGender(int sex) {
        if (viewModel != null) {
            viewModel.setSex(sex);
        }
        pullRefresh();
    }

    /**
     * autoRefresh runs on mHandler 100 ms after scrollToTop has been issued, not in the same call.
     */
    public void pullRefresh() {
        scrollToTop();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                autoRefresh();
            }
        }, 100);
    }

    /**
     * The network check comes first, so no code does anything while offline. Codes: 0 opens the
     * author's service space, 1 posts the uid and feedId on RxBus code 1092, 2 opens chat, 3 opens
     * ordering, 4 opens the post detail, 6 offers copy, and 7 likes. Any other code, such as 5,
     * does nothing.
     */
    @Override
    public void onClick(View view, StatusInfo statusInfo, int position, int code) {
        MLog.i("code = " + code);

        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
            return;
        }

        if (code == 0) {
            Navigator.goToServiceSpaceFragment(String.valueOf(statusInfo.uid), "feed");

        } else if (code == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("uid", statusInfo.uid);
            bundle.putLong("feedId", statusInfo.feed_id);
            RxBus.get().post(1092, bundle);

        } else if (code == 2) {
            Bundle bundle = new Bundle();
            bundle.putLong("chat_uid", statusInfo.uid);
            bundle.putString("nickname", statusInfo.nickname);
            bundle.putString("sid", "feed");
            Navigator.goToChat(bundle);

        } else if (code == 3) {
            Navigator.goToOrderNext(String.valueOf(statusInfo.uid), "feed", false);

        } else if (code == 4) {
            Navigator.goToStatusDetail(statusInfo.feed_id, "feedList", statusInfo);

        } else if (code == 6) {
            // The copy dialog opens only when the post has text.
            if (!TextUtils.isEmpty(statusInfo.content)) {
                showCopyDialog(statusInfo); // 复制
            }

        } else if (code == 7) {
            // 点赞操作
            if (AppConfig.showLikePayDiamondDialog.get()) {
                mLikePayDiamondDialog = new LikePayDiamondDialog(mContext, statusInfo, this);
                mLikePayDiamondDialog.show();
            } else {
                CollectManager.like(statusInfo.feed_id);
            }
        }
    }

    /**
     * Runs on the main thread. changeLike returns false when the liked post is not in this list,
     * and in that case the adapter is not redrawn.
     */
    @Subscribe(code = 1090, threadMode = ThreadMode.MAIN)
    public void onLikeStatus(LikeInfo likeInfo) {
        if (viewModel != null && viewModel.changeLike(likeInfo) && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The back-to-top view is always hidden on this tab.
     */
    @Override
    public void setBackToTopView() {
        if (mBackToTopView != null) {
            mBackToTopView.setVisibility(View.GONE);
        }
    }

    /**
     * Kept so that onDestroyView can dismiss a copy dialog that is still showing.
     */
    private WhiteListDialog mCopyDialog;

    /**
     * The dialog has a single entry, so position 0 is the only case that copies the post's content
     * to the clipboard and shows a toast.
     */
    private void showCopyDialog(StatusInfo statusInfo) {
        Bundle bundle = new Bundle();
        String[] strings = {"复制"};
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);
        mCopyDialog = WhiteListDialog.createInstance(bundle);
        mCopyDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) { // 复制
                    ClipboardUtils.copy(mContext, statusInfo.content);
                    ToastUtils.showToast("已复制");
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        // Without a page host the dialog is created but never shown.
        if (mPageHost != null) {
            mCopyDialog.show(mPageHost.getChildFragmentManager(), "showCopyDialog");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCopyDialog != null) {
            mCopyDialog.dismiss();
            mCopyDialog = null;
        }
    }

    /**
     * Set only on the pay-diamond like path and dismissed in onDestroy.
     */
    private LikePayDiamondDialog mLikePayDiamondDialog;

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy runs.
        if (mLikePayDiamondDialog != null) {
            mLikePayDiamondDialog.dismiss();
            mLikePayDiamondDialog = null;
        }
        super.onDestroy();
    }

    /**
     * A tap on a suggested user opens that user's service space, but only when the device is
     * online.
     */
    @Override
    public void onItemClick(View view, CoachUserInfo coachUserInfo, int position) {
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
            return;
        }
        Navigator.goToServiceSpaceFragment(coachUserInfo.coach_uid, "feed");
    }

    @Override
    public void onIconClick(HomeCategoryInfo categoryInfo, int position) {

    }

    @Override
    public void onBannerClicked(BannerInfo bannerInfo, int position) {

    }

    /**
     * The pay-diamond dialog's confirm callback; it performs the same like as the direct path, and
     * a null post is ignored.
     */
    @Override
    public void onLikePayDiamondConfirm(StatusInfo statusInfo) {
        if (statusInfo != null) {
            CollectManager.like(statusInfo.feed_id);
        }
    }

    /**
     * Forwards the touch's raw screen Y to the page host, which must implement StatusTabHost or
     * the cast fails. It returns false so the event is not reported as handled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mPageHost != null) {
            ((StatusTabHost) mPageHost).onFlowerRawY(event.getRawY());
        }
        return false;
    }

    /**
     * If the host is currently showing its wait-grab page, that page is hidden instead of opening
     * the publish screen.
     */
    @Override
    public void onEnterPublishHome() {
        if (mPageHost != null && mPageHost.isWaitGrabPage()) {
            mPageHost.showWaitGrabPage(false);
        } else {
            Navigator.goToPublishHomeFragment();
        }
    }
}
