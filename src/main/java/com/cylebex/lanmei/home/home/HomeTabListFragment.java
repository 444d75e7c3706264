/*
 * Drives the home screen's two-tab pager and its sex/city filter panel. loadData fetches banner
 * and headline data once into mHomeBlock, which createAdapter passes on to HomeTabAdapter. Later
 * loads only re-show the tabs on the saved panel. Applying a filter writes the choice to
 * AppConfig, clears the cached list of the tab not being viewed, and posts event 1081 so the
 * current list refreshes. Picking a city leaves this screen, so openCityList parks the sex and
 * city in temp fields and sets hasFiltratePanel; onActivityCreated and event 1062 then rebuild the
 * panel from them. The toolbar's right-side buttons depend on the user's role and the host's
 * wait-grab state, and a first-run guide can walk over the city and add-service masks.
 */
package com.cylebex.lanmei.home.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.MLog;
import com.norveza.beyond.adapter.BaseViewPagerAdapter;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.model.BaseObject;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseViewPagerFragment;
import com.norveza.beyond.view.BaseView;
import com.norveza.beyond.viewmodel.BaseViewModel;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.DatingPageHost;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.customer.model.BannerBlock;
import com.cylebex.lanmei.customer.model.CityInfo;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.guide.highlight.GuideManager;
import com.cylebex.lanmei.home.adapter.HomeTabAdapter;
import com.cylebex.lanmei.home.home.model.HomeBlock;
import com.cylebex.lanmei.home.home.model.TouTiaoBlock;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.sharedpref.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the filter panel's listener so that result, cancel and city-list requests from
 * HomeFiltrateLayout come back here.
 */
public class HomeTabListFragment extends BaseViewPagerFragment<BaseObject, BaseView, BaseViewModel> implements BaseView, HomeFiltrateLayout.OnFiltrateListener {

    private FrameLayout mFlFiltrate;
    private HomeFiltrateLayout mFlFiltratePanel;
    /**
     * Last filter values applied or opened; reloaded from AppConfig every time the panel is opened
     * from the filter button.
     */
    private int mSex;
    private String mCity;
    /**
     * Set by openCityList and cleared by onFiltrateResult and onFiltrateCancel, so
     * onActivityCreated knows whether to show the panel again.
     */
    private boolean hasFiltratePanel;
    private HomeBlock mHomeBlock;//banner数据和头条

    private GuideManager mGuideManager;
    private FrameLayout mToolbarRightAdd;
    private FrameLayout mToolbarRightSwitch;
    private TextView mTvToolbarRight;

    private HomeTabAdapter mHomeTabAdapter;
    /**
     * Sex chosen before the city list was opened, and the city to show on return: seeded from
     * mCity, then replaced by event 1062.
     */
    private int tempSex;
    private String tempCity;
    private View v_grab_city_mask;
    private View v_add_service_mask;

    public static HomeTabListFragment newInstance() {
        return new HomeTabListFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void rebindActionBar() {
        // Hides the host's own action bar and shows its tab bar, because the toolbar controls live
        // in this fragment's layout.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
            mPageFragmentHost.toggleTabBar(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFlFiltrate = (FrameLayout) view.findViewById(R.id.fl_filtrate);
        mFlFiltratePanel = (HomeFiltrateLayout) view.findViewById(R.id.fl_filtrate_panel);
        mTvToolbarRight = (TextView) view.findViewById(R.id.tv_toolbar_right);
        mToolbarRightAdd = (FrameLayout) view.findViewById(R.id.fl_add_service);
        mToolbarRightSwitch = (FrameLayout) view.findViewById(R.id.toolbar_right_switch);
        v_grab_city_mask = view.findViewById(R.id.v_grab_city_mask);
        v_add_service_mask = view.findViewById(R.id.v_add_service_mask);

        // Toggles the panel. When it is GONE, it reloads sex and city from AppConfig so it always
        // opens on the saved filter, registers this fragment as listener and shows it; otherwise
        // it only asks the panel to hide.
        RxView.clicks(mFlFiltrate, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mFlFiltratePanel.getVisibility() == View.GONE) {
                    mSex = AppConfig.homeFiltrateSex.get();
                    mCity = AppConfig.homeFiltrateCity.get();
                    MLog.i("-->mSex = " + mSex);
                    MLog.i("-->mCity = " + mCity);
                    mFlFiltratePanel.setSex(mSex);
                    mFlFiltratePanel.setCity(mCity);
                    mFlFiltratePanel.setVisibility(View.VISIBLE);
                    mFlFiltratePanel.setOnFiltrateListener(HomeTabListFragment.this);
                    mFlFiltratePanel.showContent();
                    mFlFiltratePanel.showFiltratePanel();
                } else {
                    mFlFiltratePanel.hideFiltratePanel();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }
        setActionBar();
        MLog.i("hasFiltratePanel = " + hasFiltratePanel);
        // If a city-list round trip is pending, the panel is made visible again, but its contents
        // are refilled only when tempCity is non-empty; otherwise it starts hidden.
        if (hasFiltratePanel) {
            mFlFiltratePanel.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tempCity)) {
                mFlFiltratePanel.setCity(tempCity);
                mFlFiltratePanel.setSex(tempSex);
                mFlFiltratePanel.setOnFiltrateListener(this);
                mFlFiltratePanel.showContent();
            }
        } else {
            mFlFiltratePanel.setVisibility(View.GONE);
        }
    }

    @Override
    protected List<TabData> getTabData() {
        // Order matters: reLoadData treats panel index 0 as type 0 and index 1 as type 2, and
        // onNavTabItemClick treats position 0 as the recommend tab.
        List<TabData> tabDataList = new ArrayList<>();
        TabData tabData01 = new TabData();
        tabData01.type = 0;
        tabData01.title = "推荐";
        tabData01.host = this;
        tabDataList.add(tabData01);

        TabData tabData02 = new TabData();
        tabData02.type = 2;
        tabData02.title = "新人";
        tabData02.host = this;
        tabDataList.add(tabData02);
        return tabDataList;
    }

    @Override
    protected BaseViewPagerAdapter createAdapter(Context context, List<TabData> data) {
        // The adapter gets mHomeBlock as it is at this moment; resetInstanceState nulls the field
        // so that the next loadData fetches fresh data.
        mHomeTabAdapter = new HomeTabAdapter(context, data, mHomeBlock);
        return mHomeTabAdapter;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected void showTabIndicator() {
        mTabContainer.setTabTextSizes(15, 18);
        mTabContainer.setTabTextColors(ContextCompat.getColor(mContext, R.color.black_40404e),
                ContextCompat.getColor(mContext, R.color.red_ff4f54));
        mTabContainer.setSelectedIndicatorColor(ContextCompat.getColor(mContext, R.color.red_ff4f54));
        mTabContainer.setTabTextLeftPadding(DensityUtil.dipToPixels(mContext, 20));
        mTabContainer.setTabTextRightPadding(DensityUtil.dipToPixels(mContext, 20));
        mTabContainer.setOnItemClickListener(this);
        // Tab strip, indicator and pager all start on mRestoreSelectedPanel, so a restored
        // fragment reopens on its last tab.
        mTabContainer.setData(mTabDataList, mRestoreSelectedPanel);
        mTabContainer.setVisibility(View.VISIBLE);
        mTabContainer.onPageSelected(mRestoreSelectedPanel);
        mViewPager.setCurrentItem(mRestoreSelectedPanel);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A null mHomeBlock means first load or a reset instance state, so the banner is fetched;
        // otherwise the held data is reused and the tabs are just shown again.
        if (mHomeBlock == null) {
            // 第一次进入首页，筛选性别默认为与自己相反的性别
            if (AppConfig.homeFiltrateSex.get() == -1) {
                // -1 means the filter sex was never set. Example: AppConfig.sex 2 gives filter 1;
                // any other own value, including unset, gives 2.
                int sex = AppConfig.sex.get() == 2 ? 1 : 2;
                AppConfig.homeFiltrateSex.put(sex);
            }
            loadBanner();
        } else {
            showTabs(mRestoreSelectedPanel);
        }
    }

    private void loadBanner() {
        // Builds a new HomeBlock and copies banner and headline lists only when they are
        // non-empty, so an empty list leaves that field null for the adapter. Tabs start on panel
        // 0. The guide shows only when hasReview is false and showNewUserGuide is true.
        Apis.getBannerConfig(new ResponseListener<BannerBlock>() {
            @Override
            public void onResponse(BannerBlock data) {
                mHomeBlock = new HomeBlock();
                if (data.banner != null && data.banner.size() > 0) {
                    BannerBlock bannerBlock = new BannerBlock();
                    bannerBlock.banner = data.banner;
                    mHomeBlock.banners = bannerBlock;
                }
                if (data.toutiao != null && data.toutiao.size() > 0) {
                    TouTiaoBlock touTiaoBlock = new TouTiaoBlock();
                    touTiaoBlock.toutiao_list = data.toutiao;
                    mHomeBlock.toutiao = touTiaoBlock;
                }
                showTabs(0);
                showContent();
                // 新用户引导
                if (!AppConfig.hasReview.get()) {
                    if (AppConfig.showNewUserGuide.get()) {
                        showGuide();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                showError(e);
            }
        });
    }

    public void setActionBar() {
        // Has three outcomes: a non-permanent servicer gets only the switch button; otherwise,
        // with a host, the wait-grab state picks either the switch or the add-service button;
        // without a host all are hidden. mTvToolbarRight ends up GONE in every branch.
        if (UserManager.get().isServicer() && !UserManager.get().isPermanent()) {
            mToolbarRightAdd.setVisibility(View.GONE);
            mTvToolbarRight.setVisibility(View.GONE);
            mToolbarRightSwitch.setVisibility(View.VISIBLE);
            // Click subscriptions are tied to lifecycleScopeProvider, so repeated setActionBar
            // calls bind within the fragment's lifecycle.
            RxView.clicks(mToolbarRightSwitch, lifecycleScopeProvider(), new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (mPageFragmentHost == null) {
                        return;
                    }
                    // The host must implement DatingPageHost; the cast throws otherwise. The same
                    // button calls a different host method depending on which page the host
                    // reports.
                    boolean isWaitGrabPage = ((DatingPageHost) mPageFragmentHost).isWaitGrabPage();
                    MLog.i("isWaitGrabPage = " + isWaitGrabPage);
                    if (isWaitGrabPage) {
                        ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(false);
                    } else {
                        ((DatingPageHost) mPageFragmentHost).showServerHomePage(false);
                    }
                }
            });
        } else {
            if (mPageFragmentHost != null) {
                boolean isWaitGrabPage = ((DatingPageHost) mPageFragmentHost).isWaitGrabPage();
                MLog.i("isWaitGrabPage = " + isWaitGrabPage);
                if (isWaitGrabPage) {
                    mToolbarRightAdd.setVisibility(View.GONE);
                    mTvToolbarRight.setVisibility(View.GONE);
                    mToolbarRightSwitch.setVisibility(View.VISIBLE);
                    RxView.clicks(mToolbarRightSwitch, lifecycleScopeProvider(), new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mPageFragmentHost == null) {
                                return;
                            }
                            ((DatingPageHost)mPageFragmentHost).showWaitGrabPage(false);
                        }
                    });
                } else {
                    mToolbarRightSwitch.setVisibility(View.GONE);

                    MainInfo mainInfo = BlueberryApp.get().getMainConfig();
                    // The add-service entry appears only for sex 2 with a loaded main config whose
                    // applyCoachStatus is above zero; a null config hides it.
                    if (AppConfig.sex.get() == 2 && mainInfo != null && mainInfo.applyCoachStatus > 0) {
                        mToolbarRightAdd.setVisibility(View.VISIBLE);
                        mTvToolbarRight.setVisibility(View.GONE);
                        RxView.clicks(mToolbarRightAdd, lifecycleScopeProvider(), new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Navigator.goToServiceApplyFragment();
                            }
                        });
                    } else {
                        mToolbarRightAdd.setVisibility(View.GONE);
                        mTvToolbarRight.setVisibility(View.GONE);
                    }
                }
            } else {
                mToolbarRightAdd.setVisibility(View.GONE);
                mTvToolbarRight.setVisibility(View.GONE);
                mToolbarRightSwitch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Closes the filter panel whenever the visible tab changes; the null check covers calls
        // before onViewCreated.
        super.onPageSelected(position);
        // 切换页面时自动关闭筛选
        if (mFlFiltratePanel != null) {
            mFlFiltratePanel.hideFiltratePanel();
        }
    }

    @Override
    public void setData(BaseObject data) {

    }

    @Override
    public void onDestroyView() {
        // Hiding here means a recreated view starts with the panel hidden unless onActivityCreated
        // re-opens it.
        if (mFlFiltratePanel != null) {
            mFlFiltratePanel.setVisibility(View.GONE);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The guide overlay is dismissed and the reference dropped, so a later showGuide builds a
        // new manager.
        if (mGuideManager != null) {
            mGuideManager.dismiss();
            mGuideManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void resetInstanceState() {
        // Dropping the block forces loadData to fetch banners again instead of reusing stale data.
        if (mHomeBlock != null) {
            mHomeBlock = null;
        }
        super.resetInstanceState();
    }

    private void showGuide() {
        // Waits for the next global layout so the mask views have positions before they are
        // highlighted. The listener removes itself on the first callback, so each call shows the
        // guide at most once. An existing manager is cleared and reused.
        mFlFiltrate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mFlFiltrate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ImageView imageView = new ImageView(mContext);
                imageView.setId(View.generateViewId());
                imageView.setImageResource(R.drawable.shouye_shaixuan);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (mGuideManager == null) {
                    mGuideManager = new GuideManager(mContext);
                } else {
                    mGuideManager.clear();
                }
                // Step one circles the city mask and places the hint image beside it, with offsets
                // converted from dp; touches outside do not cancel it.
                mGuideManager.highlightViewInCircle(v_grab_city_mask)
                        .addViewRelativeTo(imageView, v_grab_city_mask, 8,
                                DensityUtil.dip2px(mContext, -15),
                                DensityUtil.dip2px(mContext, 10))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 男性用户且不是月老：点击下一步
                                if (AppConfig.sex.get() == 2 && !UserManager.get().isServicer()) {
                                    if (mGuideManager != null) {
                                        mGuideManager.clear();
                                    }
                                    showNextGuideOne();
                                } else {// 女性用户，或者是月老：点击完成
                                    // Both ways of finishing the guide post event 1072 with an
                                    // empty Bundle before dismissing.
                                    RxBus.get().post(1072, new Bundle());
                                    if (mGuideManager != null) {
                                        mGuideManager.dismiss();
                                    }
                                }
                            }
                        })
                        .setCanceledOnTouch(false)
                        .setAlpha(0.7f);
                mGuideManager.show();
            }
        });
    }

    /**
     * Step two reuses the cleared manager: it highlights the add-service mask as a rectangle with
     * its own hint image, and a click ends the guide.
     */
    private void showNextGuideOne() {
        ImageView imageView = new ImageView(mContext);
        imageView.setId(View.generateViewId());
        imageView.setImageResource(R.drawable.shouye_jiarufuwu2);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mGuideManager.highlightViewInRect(v_add_service_mask);
        mGuideManager.addViewRelativeTo(imageView,
                v_add_service_mask,
                72,
                0,
                DensityUtil.dip2px(mContext, 5));
        mGuideManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.get().post(1072, new Bundle());
                if (mGuideManager != null) {
                    mGuideManager.dismiss();
                }
            }
        });
    }

    @Override
    public void onFiltrateResult(int sex, String city) {
        MLog.i("onFiltrateResult sex = " + sex);
        MLog.i("onFiltrateResult city = " + city);
        hasFiltratePanel = false;
        mSex = sex;
        mCity = city;
        AppConfig.homeFiltrateSex.put(mSex);
        AppConfig.homeFiltrateCity.put(mCity);
        reLoadData();
    }

    @Override
    public void onFiltrateCancel() {
        hasFiltratePanel = false;
    }

    /**
     * The sex and the saved city are kept here. A picked city arrives later through event 1062.
     */
    @Override
    public void openCityList(int sex) {
        hasFiltratePanel = true;
        tempSex = sex;
        // Seeding with mCity lets onActivityCreated refill the panel even if the user returns
        // without picking; an empty mCity leaves the panel unfilled.
        tempCity = mCity;
        Navigator.goToCityListFragment();
    }

    /**
     * Handled on the main thread. tempCity is overwritten before the check, so an empty city name
     * clears the seeded city and also stops onActivityCreated from refilling the panel.
     */
    @Subscribe(code = 1062, threadMode = ThreadMode.MAIN)
    public void onSelectCityResult(CityInfo cityInfo) {
        MLog.i("city_name = " + cityInfo.city_name);
        tempCity = cityInfo.city_name;
        if (!TextUtils.isEmpty(tempCity)) {
            mFlFiltratePanel.setCity(tempCity);
            mFlFiltratePanel.setSex(tempSex);
            mFlFiltratePanel.setOnFiltrateListener(this);
            mFlFiltratePanel.showContent();
        }
    }

    /**
     * Maps the current panel to the tab to clear: panel 0 clears type 2, panel 1 clears type 0.
     * Nulling dataSource and instanceState makes that tab load again when visited. Any other index
     * clears nothing.
     */
    private void reLoadData() {
        // 清掉另一个页签的列表数据，当前页签通过通知刷新
        if (mTabDataList != null) {
            if (mRestoreSelectedPanel == 0) {
                for (TabData tabData : mTabDataList) {
                    if (tabData.type == 2) {
                        tabData.dataSource = null;
                        tabData.instanceState = null;
                    }
                }
            } else if (mRestoreSelectedPanel == 1) {
                for (TabData tabData : mTabDataList) {
                    if (tabData.type == 0) {
                        tabData.dataSource = null;
                        tabData.instanceState = null;
                    }
                }
            }
        }
        RxBus.get().post(1081, "HomeListTab");
    }

    @Override
    public void onNavTabItemClick(View view, int position) {
        super.onNavTabItemClick(view, position);
        if (mHomeTabAdapter != null) {
            if (position == 0) {
                HomeRecommendTab homeRecommendTab = mHomeTabAdapter.getHomeRecommendTab();
                if (homeRecommendTab != null) {
                    homeRecommendTab.scrollToTop();
                }
            } else {
                HomeListTab homeListTab = mHomeTabAdapter.getHomeListTab();
                if (homeListTab != null) {
                    homeListTab.scrollToTop();
                }
            }
        }
    }

    @Override
    public void showWaitGrabPage(boolean isVisible) {
        if (mPageFragmentHost != null) {
            ((DatingPageHost)mPageFragmentHost).showWaitGrabPage(isVisible);
        }
    }

    @Override
    public boolean isWaitGrabPage() {
        // Reports false when no host is attached.
        if (mPageFragmentHost != null) {
            return ((DatingPageHost)mPageFragmentHost).isWaitGrabPage();
        }
        return false;
    }

    /**
     * Handled on the main thread. The publish page opens only when the app holds a release config;
     * otherwise the event is dropped.
     */
    @Subscribe(code = 2050, threadMode = ThreadMode.MAIN)
    public void onPublishDating(CategoryInfo categoryInfo) {
        MLog.i("onPublishDating: " + categoryInfo);
        ReleaseConfig releaseConfig = BlueberryApp.get().getReleaseConfig();
        if (releaseConfig != null) {
            Navigator.goToPublishFragment(categoryInfo, releaseConfig,false);
        }
    }
}
