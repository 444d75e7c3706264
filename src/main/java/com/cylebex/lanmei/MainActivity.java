package com.cylebex.lanmei;

import android.Manifest;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.actionbar.NavActionBar;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.permission.OnPermission;
import com.norveza.beyond.permission.XPermissions;
import com.norveza.beyond.router.FragmentSwitcher;
import com.norveza.beyond.router.SwitchersProvider;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.BaseActivity;
import com.norveza.beyond.ui.fragment.BaseFragment;
import com.google.gson.Gson;
import com.cylebex.lanmei.album.photo.PhotoBrowseActivity;
import com.cylebex.lanmei.callback.AccountException;
import com.cylebex.lanmei.callback.LoginCallback;
import com.cylebex.lanmei.callback.LogoutCallback;
import com.cylebex.lanmei.callback.MessageCountCallback;
import com.cylebex.lanmei.callback.NewOrderCallback;
import com.cylebex.lanmei.callback.RegisterCallback;
import com.cylebex.lanmei.callback.ResetMessageCount;
import com.cylebex.lanmei.callback.SyncMessageCount;
import com.cylebex.lanmei.common.DatingPageHost;
import com.cylebex.lanmei.common.LaunchMarketDetail;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.common.main.MainView;
import com.cylebex.lanmei.common.main.MainViewModel;
import com.cylebex.lanmei.common.model.InitConfig;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.MenuInfo;
import com.cylebex.lanmei.common.model.UpgradeEntity;
import com.cylebex.lanmei.common.usecase.DialogUseCase;
import com.cylebex.lanmei.common.usecase.ICallbackUseCase;
import com.cylebex.lanmei.common.usecase.INotifyEventUseCase;
import com.cylebex.lanmei.common.usecase.NotifyEventUseCase;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.HomeDialog;
import com.cylebex.lanmei.dialog.NewUserGuideDialog;
import com.cylebex.lanmei.home.adapter.NavBottomViewAdapter;
import com.cylebex.lanmei.home.home.HomeTabListFragment;
import com.cylebex.lanmei.home.viewholder.BottomMenuViewHolder;
import com.cylebex.lanmei.me.MeFragment;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.okhttp.OKDownload;
import com.cylebex.lanmei.network.okhttp.listener.SimpleDownloadListener;
import com.cylebex.lanmei.push.model.PushMessageInfo;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.statistics.InstallUtil;
import com.cylebex.lanmei.update.IUpgrade;
import com.cylebex.lanmei.utils.DeviceUtils;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.video.VideoPlayActivity;
import com.cylebex.lanmei.videochat.model.AgoraReceiveEntity;
import com.cylebex.lanmei.voice.callback.AudioPlayerListener;
import com.cylebex.lanmei.voice.tool.AudioTool;
import com.cylebex.lanmei.web.WebPageHost;
import com.cylebex.lanmei.web.model.WebPlayVoiceEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The single activity: every page is a fragment shown here, opened by its registered name.
 * Pages stack up: the page below is hidden and paused (its view kept), the back key asks the top
 * page first, then closes it, and closes the app at the first page. The app starts at "splash";
 * after login or register (or at start when logged in) the main config is loaded and the main
 * page shows: the tab bar of the config's bottom menu (home and me when it has none), whose
 * selected tab is the first page.
 */
public class MainActivity extends BaseActivity implements DatingPageHost, WebPageHost, MainView,
        INotifyEventUseCase, ICallbackUseCase, IUpgrade {

    private static final String TAG = "MainActivity";

    private static final String PAGE_SPLASH = "splash";
    private static final String PAGE_WAIT_GRAB = "wait_grab";
    private static final String PAGE_SPEEDY_LIST = "speedy_list";
    private static final String PAGE_REGISTER_GUIDE = "register_guide";
    private static final String PAGE_VIDEO_CHAT_CALLING = "video_chat_calling";
    private static final String PAGE_VIDEO_CHAT_CALLED = "video_chat_called";
    private static final String TAB_HOME = "home";
    private static final String TAB_ME = "me";
    private static final String TAB_MSG = "msg";

    private static final String STATE_PAGE_NAMES = "main_page_names";
    private static final String STATE_TAB_INDEX = "main_tab_index";

    private static final long BANNER_TIPS_DURATION = 2000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // The page stack, bottom first: registered names and their fragments. Fragment tags are
    // "name#index", so the stack can be found again after the activity is recreated.
    private final ArrayList<String> mPageNames = new ArrayList<>();
    private final ArrayList<Fragment> mPages = new ArrayList<>();
    // Pages that asked for fullscreen; it applies while one of them is on top.
    private final Set<Fragment> mFullscreenPages = new HashSet<>();

    private NavActionBar mActionBar;
    private TextView mTitleView;
    private TextView mRightTextView;
    private ImageView mRightImageView;
    private View mTabBar;
    private View mTabBarDivider;
    private ImageView mTabAnchor;
    private TextView mBannerTips;

    // The bottom menu of the main page and the tab shown; empty before login.
    private final ArrayList<MenuInfo> mTabs = new ArrayList<>();
    private int mTabIndex;
    private NavBottomViewAdapter mTabAdapter;
    // Unread chat messages: the message tab's dot.
    private int mUnread;

    private MainViewModel viewModel;
    private NotifyEventUseCase mNotifyEventUseCase;
    private DialogUseCase mDialogUseCase;
    private AudioTool mAudioTool;
    // The home pop-up of the main config and the new-user guide, while shown.
    private HomeDialog mHomeDialog;
    private NewUserGuideDialog mGuideDialog;

    // A published speedy dating waits to be grabbed: the wait-grab page is the home.
    private boolean mWaitGrab;

    private final Runnable mHideBannerTips = new Runnable() {
        @Override
        public void run() {
            mBannerTips.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Navigator.setHost(this);

        mActionBar = findViewById(R.id.main_action_bar);
        mTitleView = mActionBar.findViewById(R.id.beyond_action_bar_title);
        mRightTextView = mActionBar.findViewById(R.id.beyond_action_bar_right_text);
        mRightImageView = mActionBar.findViewById(R.id.beyond_action_bar_right_image);
        mTabBar = findViewById(R.id.main_tab_bar);
        mTabBarDivider = findViewById(R.id.main_tab_bar_divider);
        mTabAnchor = findViewById(R.id.main_tab_anchor);
        mBannerTips = findViewById(R.id.main_banner_tips);
        RecyclerView tabList = findViewById(R.id.main_tab_list);
        mTabAdapter = new NavBottomViewAdapter(this, mTabs, (view, menu, position) -> selectTab(position)) {
            @Override
            public void onBindViewHolder(BottomMenuViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setSelected(position == mTabIndex);
            }
        };
        tabList.setAdapter(mTabAdapter);

        // The back arrow does what the back key does.
        mActionBar.displayActionBarBack(false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        viewModel = new MainViewModel();
        viewModel.attachView(this);
        mNotifyEventUseCase = new NotifyEventUseCase(this);
        mDialogUseCase = new DialogUseCase(this);

        loadInitConfig();
        if (savedInstanceState == null) {
            openRootPage(PAGE_SPLASH, null, null);
            // The start config: its photo upload settings serve sign-up's avatar.
            Apis.initApp(new ResponseListener<InitConfig>() {
                @Override
                public void onResponse(InitConfig config) {
                    BlueberryApp.get().setInitUploadConfig(config.up_config);
                }

                @Override
                public void onErrorResponse(Exception error) {
                }
            });
            if (UserManager.get().isLogin()) {
                viewModel.loadData(MainViewModel.LOGIN);
            }
            // A new install is reported (until a report goes through), once per process.
            InstallUtil.get(this).sendInstallInfoOrNot(DeviceUtils.getDatingVersion());
            // A newer version: the upgrade dialog (forced or not) leads to the app market.
            Apis.checkUpdate(new ResponseListener<BaseInfo>() {
                @Override
                public void onResponse(BaseInfo info) {
                    if (info.upgrade != null) {
                        mDialogUseCase.showUpgradeDialog(info.upgrade, MainActivity.this);
                    }
                }

                @Override
                public void onErrorResponse(Exception error) {
                }
            });
        } else {
            restorePages(savedInstanceState);
            if (getMainConfig() != null) {
                setTabs(getMainConfig());
                mTabIndex = savedInstanceState.getInt(STATE_TAB_INDEX);
            }
            onTopPageChanged();
        }
    }

    /**
     * The app's init config: the agreement links and the upload config used before login.
     */
    private void loadInitConfig() {
        Apis.initApp(new ResponseListener<InitConfig>() {
            @Override
            public void onResponse(InitConfig config) {
                if (config.ok == 1) {
                    AppConfig.userAgreementUrl.put(config.user_agreements_url);
                    AppConfig.privacyProtocolsUrl.put(config.privacy_protocols_url);
                    AppConfig.defaultLoginType.put(config.defaultLoginType);
                    BlueberryApp.get().setInitUploadConfig(config.up_config);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                MLog.e(TAG, "init config: " + e.getMessage());
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Notification taps come back here (singleTask) and are routed by their "type".
        mNotifyEventUseCase.execute(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_PAGE_NAMES, mPageNames);
        outState.putInt(STATE_TAB_INDEX, mTabIndex);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mAudioTool != null) {
            mAudioTool.stopMp3();
        }
        mDialogUseCase.dismiss();
        if (mHomeDialog != null && mHomeDialog.isShowing()) {
            mHomeDialog.dismiss();
        }
        if (mGuideDialog != null && mGuideDialog.isShowing()) {
            mGuideDialog.dismiss();
        }
        mNotifyEventUseCase.destroy();
        viewModel.detachView();
        Navigator.clearHost(this);
        super.onDestroy();
    }

    // ------------------------------------------------------------------ page stack

    /**
     * Opens the page registered under pageName on top of the current one.
     */
    public void openPage(String pageName, Uri uri, Bundle params) {
        Fragment page = createPage(pageName, uri, params);
        if (page == null || !canChangePages()) {
            return;
        }
        Fragment top = getTopPage();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (top != null) {
            // The page below keeps its view but is paused until it shows again; popping the entry
            // undoes both.
            ft.hide(top).setMaxLifecycle(top, Lifecycle.State.STARTED);
        }
        ft.add(R.id.main_page_container, page, pageName + "#" + mPages.size());
        if (top != null) {
            ft.addToBackStack(pageName);
        }
        ft.commitAllowingStateLoss();
        pushPage(pageName, page);
    }

    /**
     * Makes the page the only one: every other page is closed.
     */
    public void openRootPage(String pageName, Uri uri, Bundle params) {
        openRootPage(pageName, createPage(pageName, uri, params));
    }

    private void openRootPage(String pageName, Fragment page) {
        if (page == null || !canChangePages()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (mPages.size() > 1) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (!mPages.isEmpty()) {
            ft.remove(mPages.get(0));
        }
        ft.add(R.id.main_page_container, page, pageName + "#0");
        ft.commitAllowingStateLoss();
        mFullscreenPages.clear();
        mPages.clear();
        mPageNames.clear();
        pushPage(pageName, page);
    }

    /**
     * Closes the top page; at the first page the app closes.
     */
    public void goBack() {
        if (mPages.size() <= 1) {
            finish();
            return;
        }
        if (!canChangePages()) {
            return;
        }
        getSupportFragmentManager().popBackStack();
        mFullscreenPages.remove(mPages.remove(mPages.size() - 1));
        mPageNames.remove(mPageNames.size() - 1);
        onTopPageChanged();
    }

    /**
     * Closes every page above the first one (the home page once logged in); after the welcome
     * guide, the main page opens in its place.
     */
    public void goHome() {
        if (PAGE_REGISTER_GUIDE.equals(mPageNames.get(0))) {
            selectTab(0);
            return;
        }
        if (mPages.size() <= 1 || !canChangePages()) {
            return;
        }
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        while (mPages.size() > 1) {
            mFullscreenPages.remove(mPages.remove(mPages.size() - 1));
            mPageNames.remove(mPageNames.size() - 1);
        }
        onTopPageChanged();
    }

    private Fragment createPage(String pageName, Uri uri, Bundle params) {
        FragmentSwitcher switcher = SwitchersProvider.getSwitcher(pageName);
        if (switcher == null) {
            MLog.e(TAG, "no page registered as " + pageName);
            return null;
        }
        // Pages read their arguments from the bundle: none (a tab, a menu) is an empty one.
        Fragment page = switcher.generateInstance(uri, params != null ? params : new Bundle());
        if (page == null) {
            MLog.e(TAG, "page " + pageName + " has no fragment");
        }
        return page;
    }

    /**
     * Page changes after the state was saved would be lost; they are skipped.
     */
    private boolean canChangePages() {
        if (getSupportFragmentManager().isStateSaved()) {
            MLog.e(TAG, "page change skipped: activity state already saved");
            return false;
        }
        return true;
    }

    private void pushPage(String pageName, Fragment page) {
        mPageNames.add(pageName);
        mPages.add(page);
        onTopPageChanged();
    }

    private void restorePages(Bundle savedInstanceState) {
        ArrayList<String> names = savedInstanceState.getStringArrayList(STATE_PAGE_NAMES);
        if (names == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < names.size(); i++) {
            Fragment page = fm.findFragmentByTag(names.get(i) + "#" + i);
            if (page != null) {
                mPageNames.add(names.get(i));
                mPages.add(page);
            }
        }
    }

    private Fragment getTopPage() {
        return mPages.isEmpty() ? null : mPages.get(mPages.size() - 1);
    }

    /**
     * Bars back to their plain state for the page now on top; the page sets them up again in its
     * rebindActionBar, which runs once the change is carried out.
     */
    private void onTopPageChanged() {
        mActionBar.displayActionBarLeftText(null, null);
        mActionBar.displayActionBarRightText(null, null);
        mActionBar.displayActionBarRightImage(0, null);
        mRightTextView.setTextColor(ContextCompat.getColor(this, R.color.beyond_action_bar_text));
        mRightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mRightImageView.setPadding(0, 0, 0, 0);
        mTitleView.setOnClickListener(null);
        mTitleView.setClickable(false);
        toggleTabBar(mPages.size() == 1 && indexOfTab(mPageNames.get(0)) >= 0);
        applyFullscreen();
    }

    private void applyFullscreen() {
        if (mFullscreenPages.contains(getTopPage())) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment top = getTopPage();
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressed()) {
            return;
        }
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment top = getTopPage();
        if (top instanceof BaseFragment && ((BaseFragment) top).onKeyDownEvent(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ------------------------------------------------------------------ PageFragmentHost

    @Override
    public void toggleActionBar(boolean visible) {
        mActionBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setActionBarTitle(String title) {
        mActionBar.setActionBarTitle(title);
    }

    @Override
    public void setTitleOnClickListener(View.OnClickListener listener) {
        mTitleView.setOnClickListener(listener);
    }

    @Override
    public void displayActionBarBack(boolean visible) {
        mActionBar.displayActionBarBack(visible);
    }

    @Override
    public void displayActionBarRightText(String text, View.OnClickListener listener) {
        mRightTextView.setTextColor(ContextCompat.getColor(this, R.color.beyond_action_bar_text));
        mRightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mActionBar.displayActionBarRightText(text, listener);
    }

    @Override
    public void displayActionBarRightText(String text, int textColor, View.OnClickListener listener) {
        displayActionBarRightText(text, listener);
        mRightTextView.setTextColor(ContextCompat.getColor(this, textColor));
    }

    @Override
    public void displayActionBarRightIcon(int icon, View.OnClickListener listener) {
        mRightImageView.setPadding(0, 0, 0, 0);
        mActionBar.displayActionBarRightImage(icon, listener);
    }

    @Override
    public void displayActionBarRightIconWithPadding(int icon, int paddingDp, View.OnClickListener listener) {
        mActionBar.displayActionBarRightImage(icon, listener);
        int padding = dp(paddingDp);
        mRightImageView.setPadding(padding, padding, padding, padding);
    }

    /**
     * The right text with the icon to its left.
     */
    @Override
    public void displayActionBarRightIconText(String text, int icon, View.OnClickListener listener) {
        displayActionBarRightText(text, listener);
        mRightTextView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        mRightTextView.setCompoundDrawablePadding(dp(4));
    }

    @Override
    public void toggleTabBar(boolean visible) {
        mTabBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTabBarDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void translucentStatusBar(boolean transparent) {
        translucentStatusBar(this, transparent);
    }

    /**
     * Fullscreen for the page on top while it stays on top (it asks in onActivityCreated).
     */
    @Override
    public void showFullscreen() {
        Fragment top = getTopPage();
        if (top != null) {
            mFullscreenPages.add(top);
        }
        applyFullscreen();
    }

    /**
     * Called by a page leaving fullscreen, also from its onDestroyView once it is closed: drops
     * the request of the page on top and of the pages no longer open.
     */
    @Override
    public void clearFullscreen() {
        mFullscreenPages.retainAll(mPages);
        mFullscreenPages.remove(getTopPage());
        applyFullscreen();
    }

    /**
     * The page name the top page's switcher reports (a tab's action for a main tab), or null with
     * no page.
     */
    @Override
    public String getCurrentPage() {
        if (mPageNames.isEmpty()) {
            return null;
        }
        String name = mPageNames.get(mPageNames.size() - 1);
        FragmentSwitcher switcher = SwitchersProvider.getSwitcher(name);
        return switcher == null ? name : switcher.getPageName();
    }

    // ------------------------------------------------------------------ DatingPageHost

    @Override
    public MainInfo getMainConfig() {
        return BlueberryApp.get().getMainConfig();
    }

    @Override
    public boolean isWaitGrabPage() {
        return mWaitGrab;
    }

    @Override
    public void showWaitGrabPage(boolean finish) {
        mWaitGrab = true;
        if (finish && mPages.size() > 1) {
            goBack();
        }
        if (!PAGE_WAIT_GRAB.equals(getCurrentPage())) {
            openPage(PAGE_WAIT_GRAB, null, null);
        }
    }

    /**
     * The customer's home: the home tab, with every page above it closed.
     */
    @Override
    public void showCustomerHomePage(boolean finish) {
        goHome();
        if (indexOfTab(TAB_HOME) >= 0) {
            selectTab(indexOfTab(TAB_HOME));
        }
    }

    /**
     * The servicer's home: the grab list, above the main page.
     */
    @Override
    public void showServerHomePage(boolean finish) {
        if (!PAGE_SPEEDY_LIST.equals(getCurrentPage())) {
            openPage(PAGE_SPEEDY_LIST, null, null);
        }
    }

    @Override
    public void showSplashPage() {
        if (mPages.size() == 1 && PAGE_SPLASH.equals(mPageNames.get(0))) {
            return;
        }
        openRootPage(PAGE_SPLASH, null, null);
    }

    // ------------------------------------------------------------------ MainView

    /**
     * The config of the logged-in user is stored by the view model; the main page shows, on its
     * first tab. After registering, the welcome guide shows first and the main page once it is
     * done (goHome).
     */
    @Override
    public void onMenuIndexSuccess(MainInfo mainInfo, int type) {
        mWaitGrab = mainInfo.speeding == 1;
        setTabs(mainInfo);
        mUnread = mainInfo.msgUnread + mainInfo.notificationUnread;
        showBadges();
        if (type == MainViewModel.REGISTER && mainInfo.reg_wel_info != null) {
            Bundle params = new Bundle();
            params.putParcelable("guide", mainInfo.reg_wel_info);
            openRootPage(PAGE_REGISTER_GUIDE, null, params);
            return;
        }
        selectTab(0);
        if (mainInfo.homepage_layer != null) {
            // The home pop-up, once as the main page opens (not on refreshes).
            mHomeDialog = new HomeDialog(this, mainInfo.homepage_layer);
            mHomeDialog.show();
        }
    }

    /**
     * The tabs: the entries of the bottom menu this host can show, else home and me.
     */
    private void setTabs(MainInfo mainInfo) {
        mTabs.clear();
        mTabIndex = 0;
        if (mainInfo.menuBottom != null) {
            for (MenuInfo menu : mainInfo.menuBottom) {
                if (menu != null && menu.action != null && (TAB_HOME.equals(menu.action)
                        || TAB_ME.equals(menu.action) || SwitchersProvider.getSwitcher(menu.action) != null)) {
                    mTabs.add(menu);
                }
            }
        }
        if (mTabs.isEmpty()) {
            mTabs.add(tab(TAB_HOME, R.string.main_tab_home));
            mTabs.add(tab(TAB_ME, R.string.main_tab_me));
        }
        ((GridLayoutManager) ((RecyclerView) findViewById(R.id.main_tab_list)).getLayoutManager())
                .setSpanCount(mTabs.size());
        mTabAdapter.notifyDataSetChanged();
    }

    private MenuInfo tab(String action, int title) {
        MenuInfo menu = new MenuInfo();
        menu.id = action;
        menu.action = action;
        menu.title = getString(title);
        return menu;
    }

    private int indexOfTab(String action) {
        for (int i = 0; i < mTabs.size(); i++) {
            if (mTabs.get(i).action.equals(action)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the tab at index as the only page (unless it is shown already).
     */
    private void selectTab(int index) {
        String action = mTabs.get(index).action;
        if (mPages.size() == 1 && action.equals(mPageNames.get(0))) {
            return;
        }
        mTabIndex = index;
        mTabAdapter.notifyDataSetChanged();
        Fragment page = TAB_HOME.equals(action) ? HomeTabListFragment.newInstance()
                : TAB_ME.equals(action) ? MeFragment.newInstance() : createPage(action, null, null);
        openRootPage(action, page);
    }

    @Override
    public void onMenuIndexError(Exception ex) {
        showBannerTips(ex.getMessage());
    }

    /**
     * A refresh: the view model has stored the new config, which pages read when they show.
     */
    @Override
    public void onUpdateData(MainInfo mainInfo) {
        mWaitGrab = mainInfo.speeding == 1;
        mUnread = mainInfo.msgUnread + mainInfo.notificationUnread;
        showBadges();
    }

    /**
     * The dots of the tab bar: unread messages and system notices on the message tab, new orders
     * or wishes on me.
     */
    private void showBadges() {
        MainInfo info = getMainConfig();
        for (MenuInfo tab : mTabs) {
            if (TAB_MSG.equals(tab.action)) {
                tab.unreadMessageCount = mUnread;
                tab.has_new = mUnread > 0 ? 1 : 0;
            } else if (TAB_ME.equals(tab.action) && info != null) {
                tab.has_new = info.orderNew + info.wish_new > 0 ? 1 : 0;
            }
        }
        mTabAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCount(MessageCountCallback callback) {
        // A message of the chat that is open is read as it comes.
        if (callback.add && callback.chatUid == BlueberryApp.get().getCurrentChatUID()) {
            return;
        }
        mUnread = Math.max(0, mUnread + (callback.add ? callback.count : -callback.count));
        showBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetMessageCount(ResetMessageCount callback) {
        mUnread = 0;
        showBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncMessageCount(SyncMessageCount count) {
        MainInfo info = getMainConfig();
        if (info != null && count.type == 0) {
            info.wish_new = count.wishNew;
        } else if (info != null) {
            info.orderNew = count.orderNew;
        }
        showBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewOrder(NewOrderCallback callback) {
        if (getMainConfig() != null) {
            getMainConfig().orderNew = callback.count;
        }
        showBadges();
    }

    /**
     * The home page's highlight guide is done (1072): the new-user guide follows, once.
     */
    @Subscribe(code = 1072, threadMode = ThreadMode.MAIN)
    public void onHomeGuideDone(Bundle bundle) {
        mGuideDialog = new NewUserGuideDialog(this, v -> {
            AppConfig.showNewUserGuide.put(false);
            mGuideDialog.dismiss();
        });
        mGuideDialog.show();
    }

    /** The server locked a speedy dating (1026) or a grab (1027) (push): its message is shown. */
    @Subscribe(code = 1026, threadMode = ThreadMode.MAIN)
    public void onLockSpeedy(PushMessageInfo info) {
        mDialogUseCase.showLockSpeedyDialog(info);
    }

    @Subscribe(code = 1027, threadMode = ThreadMode.MAIN)
    public void onLockGrab(PushMessageInfo info) {
        mDialogUseCase.showLockGrabDialog(info);
    }

    /** The upgrade dialog's "update": the app's page in a market. */
    @Override
    public void startUpgradeActivity(UpgradeEntity upgradeEntity) {
        LaunchMarketDetail.launchApp(this);
    }

    @Override
    public void cancelWaitGrab() {
        closeWaitGrabPage();
    }

    /**
     * The release config is stored in BlueberryApp by the view model, where pages read it.
     */
    @Override
    public void onReleaseConfig(ReleaseConfig releaseConfig) {
        MLog.i(TAG, "release config loaded");
    }

    // ------------------------------------------------------------------ INotifyEventUseCase / ICallbackUseCase

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public boolean currentVideoChatPage() {
        String page = getCurrentPage();
        return PAGE_VIDEO_CHAT_CALLING.equals(page) || PAGE_VIDEO_CHAT_CALLED.equals(page);
    }

    /**
     * 1: waiting to be grabbed, 0: not.
     */
    @Override
    public void setWaitGrabOK(int waitGrabOK) {
        mWaitGrab = waitGrabOK == 1;
    }

    @Override
    public void restGrabStatus() {
        mWaitGrab = false;
    }

    @Override
    public void closeWaitGrabPage() {
        mWaitGrab = false;
        if (PAGE_WAIT_GRAB.equals(getCurrentPage())) {
            goBack();
        }
    }

    // ------------------------------------------------------------------ WebPageHost

    /**
     * Plays the clip at the entity's url; the listener hears start, end and errors.
     */
    @Override
    public void playVoice(WebPlayVoiceEntity entity, AudioPlayerListener mPlayEnd) {
        if (entity == null || TextUtils.isEmpty(entity.url)) {
            mPlayEnd.onError("没有可播放的语音");
            return;
        }
        if (mAudioTool == null) {
            mAudioTool = new AudioTool();
        }
        mPlayEnd.onLoading();
        mAudioTool.play(entity.url, mPlayEnd);
    }

    @Override
    public void stopVoice() {
        if (mAudioTool != null) {
            mAudioTool.stopMp3();
        }
    }

    /**
     * The main page has a bottom menu only, no side menu.
     */
    @Override
    public void showLeftMenu() {
        MLog.i(TAG, "showLeftMenu: the main page has no side menu");
    }

    @Override
    public void showCustomerHomePage() {
        showCustomerHomePage(false);
    }

    @Override
    public void showServerHomePage() {
        showServerHomePage(false);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    @Override
    public void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void showWaitGrabPage() {
        showWaitGrabPage(false);
    }

    /**
     * Asks for the camera and storage before the web page takes or picks a photo; a permanent
     * refusal opens the app's settings.
     */
    @Override
    public void checkPermission(int photoType) {
        XPermissions.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        MLog.i(TAG, "photo permissions granted for type " + photoType + ": " + isAll);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            XPermissions.gotoPermissionSettings(MainActivity.this);
                        }
                    }
                });
    }

    /**
     * Uploading from the web page is the web page's own flow (WebFragment); the host has no
     * upload menu of its own.
     */
    @Override
    public void showUpMediaMenu(String url) {
        MLog.i(TAG, "showUpMediaMenu: upload handled by the web page, url = " + url);
    }

    @Override
    public void playVideo(String url) {
        if (!TextUtils.isEmpty(url)) {
            VideoPlayActivity.start(this, url, false);
        }
    }

    /**
     * Shows the photos (one url, or several separated by ",") in the photo browser, starting at
     * selectPosition.
     */
    @Override
    public void showPhotoMenu(String url, int selectPosition) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        for (String one : url.split(",")) {
            if (!TextUtils.isEmpty(one.trim())) {
                PhotoInfo photo = new PhotoInfo();
                photo.originalUrl = one.trim();
                photo.thumbnailUrl = one.trim();
                photos.add(photo);
            }
        }
        PhotoX.with(this, PhotoBrowseActivity.class)
                .setPhotoList(photos)
                .setCurrentPosition(Math.max(0, Math.min(selectPosition, photos.size() - 1)))
                .start();
    }

    /**
     * Downloads the image into the app's image folder and adds it to the media store.
     */
    @Override
    public void saveImageToPhoto(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String savePath = FileUtils.getImageDownloadPath(this, url);
        new OKDownload(url, savePath, new SimpleDownloadListener() {
            @Override
            public void onSuccess(final String path) {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, null);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showBannerTips(getString(R.string.main_image_saved, path));
                    }
                });
            }

            @Override
            public void onFailure(IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showBannerTips(getString(R.string.main_image_save_failed));
                    }
                });
            }
        }).execute();
    }

    // ------------------------------------------------------------------ global banner, guide anchor

    /**
     * A tip across the top of the screen for two seconds.
     */
    public void showGlobalBannerTips(String tips) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        mBannerTips.setText(tips);
        mBannerTips.setVisibility(View.VISIBLE);
        mHandler.removeCallbacks(mHideBannerTips);
        mHandler.postDelayed(mHideBannerTips, BANNER_TIPS_DURATION);
    }

    /**
     * The centre image of the tab bar, which page guides point at.
     */
    public ImageView getAnchorView() {
        return mTabAnchor;
    }

    // ------------------------------------------------------------------ events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginCallback callback) {
        viewModel.loadData(MainViewModel.LOGIN);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegister(RegisterCallback callback) {
        viewModel.loadData(MainViewModel.REGISTER);
    }

    /**
     * Logged out: the session (prefs, caches, cookies, requests, local tables) is cleared and the
     * app goes back to the splash page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutCallback callback) {
        mWaitGrab = false;
        mUnread = 0;
        mTabs.clear();
        mTabAdapter.notifyDataSetChanged();
        if (mHomeDialog != null && mHomeDialog.isShowing()) {
            mHomeDialog.dismiss();
        }
        viewModel.clearAll();
        showSplashPage();
    }

    /**
     * Kicked out (-1) or locked (-2): the server's message is shown, and its OK logs out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountException(AccountException exception) {
        mDialogUseCase.showAccountDialog(exception.msg, new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                onLogout(null);
            }
        });
    }

    /**
     * An incoming video call (push "video_call" notice): its ringing page opens, unless a call
     * page is already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCall(AgoraReceiveEntity entity) {
        if (!currentVideoChatPage()) {
            Navigator.goToVideoChat(3, new Gson().toJson(entity));
        }
    }

    /**
     * A notification for a chat or a system message: system messages open their page, chats the
     * chat page.
     */
    @Subscribe(code = 1066, threadMode = ThreadMode.MAIN)
    public void onOpenChat(Bundle bundle) {
        if (bundle.getBoolean("is_system")) {
            String jumpUrl = bundle.getString("jump_url");
            if (!TextUtils.isEmpty(jumpUrl)) {
                Navigator.goToPage(jumpUrl);
            }
        } else {
            Navigator.goToChat(bundle);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
