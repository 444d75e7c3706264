/*
 * Hosts two list tabs in a view pager, one of type 0 titled "我喜欢的" and one of type 2 titled
 * "喜欢我的", each backed by a MomoListRequest through MomoTabAdapter. loadData only shows the tabs at
 * the restored panel and fetches nothing itself; setData ignores its argument. The host's action
 * bar and tab bar are hidden, and the back icon navigates back. Tapping a nav tab scrolls the
 * adapter's most recently created list tab to the top.
 */
package com.cylebex.lanmei.almz.harem.momo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.adapter.BaseViewPagerAdapter;
import com.norveza.beyond.model.BaseObject;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BaseViewPagerFragment;
import com.norveza.beyond.view.BaseView;
import com.norveza.beyond.viewmodel.BaseViewModel;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.model.HomeBlock;
import com.cylebex.lanmei.nav.Navigator;

import java.util.ArrayList;
import java.util.List;

public class MomoTabFragment extends BaseViewPagerFragment<BaseObject, BaseView, BaseViewModel> implements BaseView {

    private HomeBlock mHomeBlock;

    private MomoTabAdapter mHomeTabAdapter;

    public static MomoTabFragment newInstance() {
        return new MomoTabFragment();
    }

    @Override
    public void setData(BaseObject data) {

    }

    @Override
    public void loadData(boolean forceRefresh) {
        // mRestoreSelectedPanel chooses the tab shown first, so a restored fragment reopens on the
        // same tab.
        showTabs(mRestoreSelectedPanel);
    }

    @Override
    public void rebindActionBar() {
        // The host may be absent. When it is present, both its action bar and its tab bar are
        // hidden.
        if (this.mPageFragmentHost != null) {
            this.mPageFragmentHost.toggleActionBar(false);
            this.mPageFragmentHost.toggleTabBar(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goBack();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns off the host's translucent status bar, if there is a host.
        if (this.mPageFragmentHost != null) {
            this.mPageFragmentHost.translucentStatusBar(false);
        }
    }

    @Override
    protected List<TabData> getTabData() {
        List<TabData> tabDataList = new ArrayList<>();

        // MomoListRequest checks these type values. Type 0 clears and replaces its items on the
        // first page, while type 2 only appends.
        TabData<MomoListRequest> tabData1 = new TabData<>();
        tabData1.type = 0;
        tabData1.title = "我喜欢的";
        tabData1.host = this;
        tabDataList.add(tabData1);

        TabData<MomoListRequest> tabData2 = new TabData<>();
        tabData2.type = 2;
        tabData2.title = "喜欢我的";
        tabData2.host = this;
        tabDataList.add(tabData2);


        return tabDataList;
    }

    @Override
    public boolean isWaitGrabPage() {
        return false;
    }

    @Override
    public void showWaitGrabPage(boolean isShow) {

    }

    @Override
    protected BaseViewPagerAdapter createAdapter(Context context, List<TabData> tabDataList) {
        // mHomeBlock is passed as it stands when the adapter is built. resetInstanceState sets it
        // to null.
        mHomeTabAdapter = new MomoTabAdapter(context, tabDataList, mHomeBlock);
        return mHomeTabAdapter;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected void showTabIndicator() {
        // Tab text is size 16 in both states. Unselected text is gray, while selected text and the
        // indicator are red, with 20dp of padding on each side.
        this.mTabContainer.setTabTextSizes(16, 16);
        this.mTabContainer.setTabTextColors(ContextCompat.getColor(this.mContext, R.color.lmz_gray_dcdcdc), ContextCompat.getColor(this.mContext, R.color.lmz_red_fa7268));
        this.mTabContainer.setSelectedIndicatorColor(ContextCompat.getColor(this.mContext, R.color.lmz_red_fa7268));
        this.mTabContainer.setTabTextLeftPadding(DensityUtil.dipToPixels(mContext, 20));
        this.mTabContainer.setTabTextRightPadding(DensityUtil.dipToPixels(mContext, 20));
        mTabContainer.setOnItemClickListener(this);
        // The tab data, the strip's selection and the view pager all use the same restored index,
        // so the indicator and the page agree.
        mTabContainer.setData(mTabDataList, this.mRestoreSelectedPanel);
        mTabContainer.setVisibility(View.VISIBLE);
        mTabContainer.onPageSelected(this.mRestoreSelectedPanel);
        this.mViewPager.setCurrentItem(this.mRestoreSelectedPanel);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void resetInstanceState() {
        // The block is cleared before the base class resets its own state.
        if (mHomeBlock != null) {
            mHomeBlock = null;
        }
        super.resetInstanceState();
    }

    private void reLoadData() {
        if (mTabDataList != null) {
            // With panel 0 selected, only type 2 tabs lose their data source and saved state. With
            // panel 1 selected, only type 0 tabs do, and any other index clears nothing. The panel
            // index and the type differ: panel 1 is the type 2 tab.
            if (mRestoreSelectedPanel == 0) {//只清除其他的数据，不清除自己当前的Tab的数据
                for (TabData tabData : mTabDataList) {
                    if (tabData.type == 2) {
                        tabData.dataSource = null;
                        tabData.instanceState = null;
                    }
                }
            } else if (mRestoreSelectedPanel == 1) {//只清除其他的数据，不清除自己当前的Tab的数据
                for (TabData tabData : mTabDataList) {
                    if (tabData.type == 0) {
                        tabData.dataSource = null;
                        tabData.instanceState = null;
                    }
                }
            }
        }
        // The bus event is posted whether or not anything was cleared.
        RxBus.get().post(1081, "HomeListTab");
    }

    @Override
    public void onNavTabItemClick(View view, int position) {
        // After the base handling, the list returns to its first row. The tab scrolled is the one
        // MomoTabAdapter created last.
        super.onNavTabItemClick(view, position);
        if (null != mHomeTabAdapter) {
            MomoListTab homeListTab = mHomeTabAdapter.getHomeListTab();
            if (null != homeListTab) {
                homeListTab.scrollToTop();
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_fragment_momo_tab;
    }
}
