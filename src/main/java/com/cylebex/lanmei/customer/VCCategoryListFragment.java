/*
 * Shows a category picker: a horizontal row of category-type tabs above a vertical list holding
 * one group per tab. onActivityCreated reads the ReleaseConfig, builds tabs without type 5,
 * filters categories when opened from page 1053 or 1055, and groups them with getCateData, whose
 * first group is replaced by the hot categories. Tapping a tab scrolls the list to that group, and
 * scrolling the list moves and checks the matching tab; both rely on group index equalling tab
 * index. Picking a category closes the page and posts it on RxBus tagged with mFromCode, while
 * share-link items open a web page instead.
 */
package com.cylebex.lanmei.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BaseVdbPageFragment;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.adapter.NewReleaseCateAdapter;
import com.cylebex.lanmei.customer.adapter.NewReleaseCateTabAdapter;
import com.cylebex.lanmei.customer.model.CategoryIconInfo;
import com.cylebex.lanmei.customer.model.NewCateItem;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.customer.model.SpeedyData;
import com.cylebex.lanmei.databinding.VdbFragmentCateNewBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.sharedpref.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;

public class VCCategoryListFragment extends BaseVdbPageFragment<VdbFragmentCateNewBinding> {

    private SpeedyData mSpeedyData;
    private ArrayList<CategoryInfo> mCategoryInfoList;
    private ArrayList<CategoryIconInfo> mCategoryIconInfoList;
    private ArrayList<NewCateItem> mNewCateItemList;
    protected NewReleaseCateAdapter newReleaseCateAdapter;
    private int mIndex = 0;
    private NewReleaseCateTabAdapter newReleaseCateTabAdapter;
    private LinearLayoutManager tabLinearLayoutManager;
    private ReleaseConfig mReleaseConfig;
    // 从哪个页面点击进来的
    private int mFromCode;
    private boolean needFilter;  // mFromCode为1053或者1055时，这个为true，其他为false
    private LinearLayoutManager linearLayoutManager;
    private boolean move;
    /**
     * Last position moveToCenter acted on; repeating it returns early, so tabs are not re-scrolled
     * on every scroll callback.
     */
    private int lastIndex = 0;
    /**
     * Holds the category whose share link was last opened.
     */
    private CategoryInfo shareCategoryInfo;

    /**
     * The fields are set directly and the bundle is also kept as arguments, so onActivityCreated
     * can read them back when the fields are empty.
     */
    public static VCCategoryListFragment newInstance(Bundle bundle) {

        VCCategoryListFragment fragment = new VCCategoryListFragment();
        fragment.mReleaseConfig = bundle.getParcelable("EXTRA_DATA");
        fragment.mFromCode = bundle.getInt("from_page_code");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After recreation the directly set fields start empty, so both values are reloaded from
        // the arguments.
        if (mReleaseConfig == null && getArguments() != null) {
            mReleaseConfig = getArguments().getParcelable("EXTRA_DATA");
            mFromCode = getArguments().getInt("from_page_code");
        }

        // 拿到总的json
        mSpeedyData = mReleaseConfig.speedyData;

        // Tabs must exist before setTabCheck(0) and getCateData; both read element 0, so at least
        // one tab is needed.
        mCategoryIconInfoList = getTypeList();

        setTabCheck(0);

        // 要显示的品类
        mCategoryInfoList = mSpeedyData.category_list;

        linearLayoutManager = new LinearLayoutManager(BlueberryApp.get());
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        // 从1053或1055进来时，过滤掉is_group_order为0的品类
        switch (mFromCode) {
            case 1053:
            case 1055:
                // Removes in place; mCategoryInfoList is the same list object as
                // mSpeedyData.category_list, so the hot group built later by getCategoryList is
                // filtered too.
                Iterator<CategoryInfo> iterator = mCategoryInfoList.iterator();
                while (iterator.hasNext()) {
                    CategoryInfo categoryInfo = iterator.next();
                    if (categoryInfo.is_group_order == 0) {
                        iterator.remove();
                    }
                }
                needFilter = true;
                break;
        }

        // Runs after filtering and before the adapter is built, because the adapter is handed
        // mNewCateItemList.
        getCateData();

        newReleaseCateAdapter = new NewReleaseCateAdapter(getContext(), mNewCateItemList);
        mBinding.recyclerView.setAdapter(newReleaseCateAdapter);

        newReleaseCateAdapter.setOnClickItemListener(new NewReleaseCateAdapter.OnClickItemListener() {
            @Override
            public void itemClick(CategoryInfo categoryInfo, boolean is_share_link) {
                if (categoryInfo != null) {
                    // A share-link item with an empty url does nothing; a normal item is returned
                    // to the calling page.
                    if (is_share_link) {
                        if (!TextUtils.isEmpty(categoryInfo.url)) {
                            shareCategoryInfo = categoryInfo;
                            AppConfig.shareType.put(2);
                            Navigator.goToWebFragment(categoryInfo.url);
                        }
                    } else {
                        gotoPage(categoryInfo);
                    }
                }
            }
        });

        newReleaseCateTabAdapter = new NewReleaseCateTabAdapter(getContext(), mCategoryIconInfoList);

        tabLinearLayoutManager = new LinearLayoutManager(mContext);
        tabLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerViewTab.setLayoutManager(tabLinearLayoutManager);

        mBinding.recyclerViewTab.setAdapter(newReleaseCateTabAdapter);

        newReleaseCateTabAdapter.setOnClickItemListener(new NewReleaseCateTabAdapter.OnClickItemListener() {
            @Override
            public void itemClick(CategoryIconInfo categoryIconInfo, int position) {
                // The tab position doubles as the group index, since getCateData creates groups in
                // tab order.
                setBottomlist(position);
                setTabCheck(position);
                newReleaseCateTabAdapter.notifyDataSetChanged();
            }
        });
        // List scrolling drives tab selection; a tab tap's own list scroll also passes through
        // here.
        mBinding.recyclerView.addOnScrollListener(new  RecyclerViewListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public void rebindActionBar() {

        if (mPageFragmentHost != null) {

            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("\u5168\u90e8\u54c1\u7c7b");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected int getLayoutRes() {

        return R.layout.vdb_fragment_cate_new;
    }

    /**
     * Builds one group per tab, in tab order, holding the categories whose category_type text
     * equals the tab's numeric type; for example, tab type 3 collects categories with
     * category_type "3". Cost is tabs times categories. Clearing rather than replacing keeps the
     * same list object on later calls.
     */
    private void getCateData() {
        if (mNewCateItemList == null) {
            mNewCateItemList = new ArrayList<>();
        } else {
            mNewCateItemList.clear();
        }

        int size = mCategoryIconInfoList.size();
        for (int i = 0; i < size; i++) {
            CategoryIconInfo categoryIconInfo = mCategoryIconInfoList.get(i);
            NewCateItem newCateItem = new NewCateItem();
            newCateItem.categoryIconInfo = categoryIconInfo;
            newCateItem.categoryInfoList = new ArrayList<>();

            int count = mCategoryInfoList.size();
            for (int j = 0; j < count; j++) {
                CategoryInfo categoryInfo = mCategoryInfoList.get(j);
                if (TextUtils.equals(categoryInfo.category_type, String.valueOf(categoryIconInfo.category_type))) {
                    newCateItem.categoryInfoList.add(categoryInfo);
                }
            }
            mNewCateItemList.add(newCateItem);
        }

        // 第一组显示热门品类
        mNewCateItemList.get(0).categoryInfoList = getCategoryList();
    }

    /**
     * Keeps the order of the hot id list. For each id it takes the first category with that
     * category_id, and ids with no match are skipped; hot ids [7, 2] over categories [2, 5, 7]
     * give [cat 7, cat 2].
     */
    private ArrayList<CategoryInfo> getCategoryList() {
        ArrayList<CategoryInfo> list = new ArrayList<>();
        ArrayList<Integer> hotCategoryList = getHotCategoryList();
        ArrayList<CategoryInfo> category_list = mSpeedyData.category_list;
        int count = category_list.size();
        int size = hotCategoryList.size();
        for (int i = 0; i < size; i++) {
            int code = hotCategoryList.get(i);
            for (int j = 0; j < count; j++) {
                CategoryInfo categoryInfo = category_list.get(j);
                if (code == categoryInfo.category_id) {
                    list.add(categoryInfo);
                    break;
                }
            }
        }

        return list;
    }

    public void setBottomlist(int index) {
        // Stopping an ongoing fling first keeps it from carrying the list past the target group;
        // offset 0 puts the group's top at the list's top.
        mBinding.recyclerView.stopScroll();
        linearLayoutManager.scrollToPositionWithOffset(index, 0);
    }

    /**
     * Position is the first visible group, which matches the tab at the same index. The chosen tab
     * is scrolled so its left edge lands 108dp from the row's left, then checked. For example, a
     * tab at left 400px with 108dp equal to 324px at density 3 scrolls the row by 76px.
     */
    private void moveToCenter(int position) {
        MLog.e("moveToCenter====", position);

        if (position == lastIndex) {
            return;
        }

        View view;
        if (position == 0) {
            view = mBinding.recyclerViewTab.getChildAt(position);
        } else {
            // Positions beyond the last tab are clamped to the last tab.
            if (position >= mCategoryIconInfoList.size()) {
                position = mCategoryIconInfoList.size() - 1;
            }
            // getChildAt takes a child index, not an adapter position, so the first visible
            // tab is subtracted. An out-of-range index gives null, and then nothing scrolls.
            view = mBinding.recyclerViewTab.getChildAt(position - tabLinearLayoutManager.findFirstVisibleItemPosition());
        }

        if (view != null) {
            int left = view.getLeft();
            int leftTotal = left - DensityUtil.dip2px(getContext(), 108);
            MLog.e("moveToCenter", view.getLeft());
            MLog.e("moveToCenter", leftTotal);
            mBinding.recyclerViewTab.smoothScrollBy(leftTotal, 0);
            setTabCheck(position);
            newReleaseCateTabAdapter.notifyDataSetChanged();
        }

        // Recorded even when no tab view was found, so the same position is not retried until
        // another one arrives.
        lastIndex = position;
    }

    /**
     * Single selection: every tab is cleared, then one is set. Callers must notify the tab adapter
     * to redraw; at the first call in onActivityCreated the adapter does not exist yet.
     */
    private void setTabCheck(int index) {
        Iterator<CategoryIconInfo> iterator = mCategoryIconInfoList.iterator();
        while (iterator.hasNext()) {
            CategoryIconInfo iconInfo = iterator.next();
            iconInfo.is_check = false;
        }

        mCategoryIconInfoList.get(index).is_check = true;
    }

    private void gotoPage(final CategoryInfo categoryInfo) {
        // Posted with mFromCode as the tag, so which subscriber gets the pick depends on the page
        // this list was opened from. The picker closes first, back to that page.
        Navigator.goBack();
        RxBus.get().post(mFromCode, categoryInfo);
    }

    // 拿到热门品类的编号，排除13
    private ArrayList<Integer> getHotCategoryList() {

        // A null or empty source gives an empty list, and the hot group is then empty; order is
        // kept.
        ArrayList<Integer> list = new ArrayList<>();
        ArrayList<Integer> hot_category_list = mSpeedyData.hot_category_list;
        if (hot_category_list != null && hot_category_list.size() > 0) {
            int count = hot_category_list.size();

            for (int i = 0; i < count; i++) {

                int category_id = hot_category_list.get(i);

                if (category_id != 13) {
                    list.add(category_id);
                }
            }
        }

        return list;
    }

    private ArrayList<CategoryIconInfo> getTypeList() {

        // A null or empty source gives no tabs, which setTabCheck(0) cannot handle; order is kept.
        ArrayList<CategoryIconInfo> list = new ArrayList<>();
        ArrayList<CategoryIconInfo> category_type_list = mSpeedyData.category_type_list;

        if (category_type_list != null && category_type_list.size() > 0) {
            int count = category_type_list.size();

            for (int i = 0; i < count; i++) {

                CategoryIconInfo categoryIconInfo = category_type_list.get(i);

                // 排除category_type为5的分类
                if (categoryIconInfo.category_type != 5) {
                    list.add(categoryIconInfo);
                }
            }
        }

        return list;
    }

    private class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            super.onScrollStateChanged(recyclerView, newState);

            // The move flag is reset once the list comes to rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);
            MLog.e("onScrolled move====" + move);

            // 列表滚动时，让对应的tab居中
            int i1 = linearLayoutManager.findFirstVisibleItemPosition();
            // Called on every scroll step; the lastIndex check in moveToCenter makes repeats
            // no-ops until the first visible group changes.
            moveToCenter(i1);
        }
    }
}
