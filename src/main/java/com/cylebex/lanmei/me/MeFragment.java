/*
 * Shows the personal "me" page as a vertical list driven by MeAdapter and filled with a MeBlock
 * that MeViewModel loads from the network or from a cached JSON copy. When data arrives, setData
 * copies the host's new-item counts into the "order" and "wish" menu entries and the coach score
 * flag, then creates or refreshes the adapter. Menu clicks are dispatched after a 100 ms delay to
 * navigation targets, chosen by the entry's type and its id or action. RxBus events with certain
 * codes either clear and reload the data or refresh it quietly.
 */
package com.cylebex.lanmei.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.statusbar.StatusBarCompat;
import com.norveza.beyond.statusbar.StatusBarFontColorUtils;
import com.norveza.beyond.ui.fragment.MvvmPageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.NewOrderCallback;
import com.cylebex.lanmei.common.DatingPageHost;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.MenuInfo;
import com.cylebex.lanmei.dialog.CommonShareDialog;
import com.cylebex.lanmei.me.model.CoachApplyInfo;
import com.cylebex.lanmei.me.model.MeBlock;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.utils.Utils;

public class MeFragment extends MvvmPageFragment<MeBlock, MeView, MeViewModel> implements MeView, OnItemClickListener<MenuInfo>{

    private RecyclerView mRecyclerView;
    /**
     * The block last shown. A non-null value means the page already had data, which
     * onActivityCreated uses to pick a quiet refresh instead of a full load.
     */
    private MeBlock mMeBlock;
    private MeAdapter mAdapter;
    private CommonShareDialog mShareDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    protected MeViewModel createViewModel() {
        return new MeViewModel();
    }

    @Override
    protected void recordState(Bundle bundle) {

    }

    @Override
    protected void restoreState(Bundle bundle) {

    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The status bar calls need an activity, so they are skipped while detached.
        if (getActivity() != null) {
            StatusBarCompat.translucentStatusBar(getActivity());
            StatusBarFontColorUtils.statusBarLightMode(getActivity(), true);
        }

        // When a block from an earlier view is still held, loadData2 refetches it without a
        // loading state and falls back to the cache on error. A first show goes through loadData
        // instead.
        if (mMeBlock != null) {
            viewModel.loadData2();
        } else {
            loadData(false);
        }
    }

    @Override
    public void onDestroyView() {
        // The share dialog is dismissed and released so that it doesn't outlive the view it was
        // shown from.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        super.onDestroyView();
    }

    @Override
    public void loadData(boolean forceRefresh) {
        // Online, the network is always used. Offline, the cached copy is used when one exists,
        // and otherwise the network path still runs so that its error state is shown.
        if (Utils.isNetworkAvailable()) {
            viewModel.loadData();
        } else {
            String cache = AppConfig.meConfig.get();
            if (TextUtils.isEmpty(cache)) {
                viewModel.loadData();
            } else {
                viewModel.loadLocalData();
            }
        }
    }

    @Override
    public void setData(MeBlock meBlock) {
        // The new-item counts come from the host, which must be a DatingPageHost for the cast
        // below. Without a host, the data is dropped.
        if (mPageFragmentHost == null) {
            return;
        }

        MainInfo mainInfo = ((DatingPageHost) mPageFragmentHost).getMainConfig();
        int orderNew = mainInfo.orderNew;
        int wishNew = mainInfo.wish_new;
        // Only entries whose id is "order" or "wish" are changed. For example, orderNew 3 sets
        // has_new to 3 on the "order" entry. menu_top must be non-null.
        for(MenuInfo menuInfo : meBlock.menu_top) {
            if (TextUtils.equals("order", menuInfo.id)) {
                menuInfo.has_new = orderNew;
            } else if (TextUtils.equals("wish", menuInfo.id)) {
                menuInfo.has_new = wishNew;
            }
        }

        mMeBlock = meBlock;
        mMeBlock.coach_score_new = mainInfo.coach_score_new;

        rebindAdapter();
    }

    private void rebindAdapter() {
        // The layout manager and adapter are built on the first call, or when the RecyclerView no
        // longer has an adapter. Otherwise the existing adapter gets the new block.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);

            mAdapter = new MeAdapter(mContext, mMeBlock, this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateAdapterData(mMeBlock);
        }
    }

    @Override
    public void onItemClick(View itemView, final MenuInfo data, int position) {
        // The action runs 100 ms later on mHandler, not at once inside the click.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Type 1 entries are matched by id, and most pass their action on. An unknown id
                // opens its action as a web page. Type 2 entries are matched by action, and any
                // other type does nothing.
                if (data.type == 1) {
                    if ("wallet".equals(data.id)) {//钱包
                        Navigator.goToWalletFragment("", data.action);
                    } else if ("vip".equals(data.id)) {//会员俱乐部
                        Navigator.goToVipClub("", data.action);
                    } else if ("feedback".equals(data.id)) {//意见反馈
                        Navigator.goToFeedbackFragment("", data.action);
                    } else if ("faq".equals(data.id)) {//常见问题
                        Navigator.goToCommonQuestionFragment("", data.action);
                    } else if ("order_set".equals(data.id)) {//接单设置
                        Navigator.goToOrderReceivingSetting("", data.action);
                    } else if ("reg_share".equals(data.id)) {//注册分享
                        Navigator.goToRegisterShare("", data.action);
                    } else if ("grow".equals(data.id)) {//服务成长
                        // The "new" mark is cleared on the model before navigating, and it is only
                        // drawn once the adapter next rebinds.
                        data.has_new = 0;
                        Navigator.goToServiceGrow("", data.action);
                    } else {
                        Navigator.goToWebFragment(data.action, "");
                    }
                } else if (data.type == 2) {
                    if ("order".equals(data.action)) {//订单查看
                        // Posts a NewOrderCallback with 0 on RxBus before opening the order list.
                        RxBus.get().post(new NewOrderCallback(0));
                        Navigator.goToOrderList();
                    } else if ("setting".equals(data.action)) {//系统设置
                        Navigator.goToSetting();
                    } else if ("apply".equals(data.action)) {//认证陪玩
                        checkCoachApply();
                    } else if ("wish".equals(data.action)) {//心愿列表
                        Navigator.goToWishList();
                    } else if ("chat".equals(data.action)) {//在线客服
                        // Chat opens only for a positive chat_uid, and passes a fixed nickname
                        // together with that uid.
                        if (data.chat_uid > 0) {
                            Bundle args = new Bundle();
                            args.putString("nickname", "客服");
                            args.putLong("chat_uid", data.chat_uid);
                            Navigator.goToChat(args);
                        }
                    } else if ("share".equals(data.action)) {//邀请好友
                        // The share dialog needs both a block and its share config. The result
                        // callback is empty, and the dialog is kept in a field so that
                        // onDestroyView can dismiss it.
                        if (mMeBlock != null && mMeBlock.share != null) {
                            mShareDialog = new CommonShareDialog(mContext, new CommonShareDialog.IShareResult() {
                                @Override
                                public void onResult(boolean isSuccess) {
                                }
                            }, mMeBlock.share);
                            mShareDialog.show();
                        }
                    }
                }
            }
        }, 100);
    }

    /**
     * Asks the server whether the coach application can go on. If ok is 1, the returned face path
     * and URL are saved when non-empty and the video authentication page opens. Otherwise the
     * server message is toasted, if there is one.
     */
    public void checkCoachApply() {
        Apis.checkCoachApply(new ResponseListener<CoachApplyInfo>() {
            @Override
            public void onResponse(CoachApplyInfo coachApplyInfo) {
                if(coachApplyInfo.ok == 1){
                    if (!TextUtils.isEmpty(coachApplyInfo.face_path)){
                        AppConfig.facePath.put(coachApplyInfo.face_path);
                    }
                    if (!TextUtils.isEmpty(coachApplyInfo.face_url)){
                        AppConfig.faceUrl.put(coachApplyInfo.face_url);
                    }
                    Navigator.goToUserApplyVideoAuthFragment();
                } else {
                    if (!TextUtils.isEmpty(coachApplyInfo.msg)) {
                        ToastUtils.showToast(coachApplyInfo.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                // A failed request still opens the video authentication page, with no face data
                // saved.
                Navigator.goToUserApplyVideoAuthFragment();
            }
        });
    }

    /**
     * Applies the same count merge as setData, but with the given values. It does nothing until a
     * block has been loaded.
     */
    public void showNewMsg(int orderNew, int wishNew, int coach_score_new) {
        if (mMeBlock != null) {
            for(MenuInfo menuInfo : mMeBlock.menu_top) {
                if (TextUtils.equals("order", menuInfo.id)) {
                    menuInfo.has_new = orderNew;
                } else if (TextUtils.equals("wish", menuInfo.id)) {
                    menuInfo.has_new = wishNew;
                }
            }

            mMeBlock.coach_score_new = coach_score_new;

            rebindAdapter();
        }
    }

    /**
     * Codes 1080, 1103 and 2049 first clear the view model's in-memory block. Without that,
     * loadData would just resend the old block instead of fetching a new one.
     */
    @Subscribe(code = 1080, threadMode = ThreadMode.MAIN)
    public void onUpdateData(Bundle bundle) {
        if (viewModel != null) {
            viewModel.clearData();
            viewModel.loadData();
        }
    }

    @Subscribe(code = 1103, threadMode = ThreadMode.MAIN)
    public void onBuyMedalVipSuccess(Bundle bundle) {
        MLog.i("-->onBuyMedalVipSuccess");
        if (viewModel != null) {
            viewModel.clearData();
            viewModel.loadData();
        }
    }

    @Subscribe(code = 2049, threadMode = ThreadMode.MAIN)
    public void onBuyVipSuccess(Bundle bundle) {
        MLog.i("-->onBuyVipSuccess");
        if (viewModel != null) {
            viewModel.clearData();
            viewModel.loadData();
        }
    }

    /**
     * Code 4008 skips clearing because loadData2 always goes to the network.
     */
    @Subscribe(code = 4008, threadMode = ThreadMode.MAIN)
    public void onReloadData(String data) {
        if (viewModel != null) {
            viewModel.loadData2();
        }
    }
}
