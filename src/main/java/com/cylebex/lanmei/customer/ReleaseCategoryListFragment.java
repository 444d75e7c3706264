/*
 * Category picker: the config comes from the "EXTRA_DATA" argument or, if that lacks speedy data,
 * from load(), whose reply arrives in onResponse. show() turns the speedy data into groups through
 * buildGroups and sets them on the list, which subclasses can extend with extra groups. A tap
 * either opens the category's url or closes the page and posts the chosen CategoryInfo on RxBus
 * under mFromCode.
 */
package com.cylebex.lanmei.customer;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.adapter.NewReleaseCateAdapter;
import com.cylebex.lanmei.customer.model.CategoryIconInfo;
import com.cylebex.lanmei.customer.model.NewCateItem;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.customer.model.SpeedyData;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;

/**
 * Picks a dating category, grouped by kind. The pick is posted on RxBus under "from_page_code"
 * (1019: the publish page's category) and the page closes; a category with a url opens it. The
 * config comes in "EXTRA_DATA" or is loaded.
 */
public class ReleaseCategoryListFragment extends BasePageFragment implements ResponseListener<ReleaseConfig> {

    protected ReleaseConfig mReleaseConfig;
    /**
     * RxBus code for the chosen category; 1019 unless the caller passes "from_page_code".
     */
    private int mFromCode = 1019;
    private RecyclerView mRecyclerView;

    public static ReleaseCategoryListFragment newInstance(Bundle bundle) {
        return init(new ReleaseCategoryListFragment(), bundle);
    }

    /**
     * Generic so subclasses get their own type back while sharing the argument parsing.
     */
    static <T extends ReleaseCategoryListFragment> T init(T fragment, Bundle bundle) {
        ReleaseCategoryListFragment page = fragment;
        if (bundle != null) {
            page.mReleaseConfig = bundle.getParcelable("EXTRA_DATA");
            // Defaults to 1019 when the bundle has no "from_page_code".
            page.mFromCode = bundle.getInt("from_page_code", 1019);
        }
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.customer_list;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(getTitle()));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    protected int getTitle() {
        return R.string.customer_choose_category;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A passed config with speedy data is shown at once with no request; otherwise the dialog
        // stays up until load() answers.
        if (mReleaseConfig != null && mReleaseConfig.speedyData != null) {
            show();
        } else {
            showProgressDialog();
            load();
        }
    }

    /**
     * Overridden by subclasses to fetch from another endpoint; the reply must still go to this
     * listener.
     */
    protected void load() {
        Apis.getReleaseConfig(null, this);
    }

    @Override
    public void onResponse(ReleaseConfig response) {
        dismissProgressDialog();
        mReleaseConfig = response;
        show();
    }

    @Override
    public void onErrorResponse(Exception error) {
        dismissProgressDialog();
        showBannerTips(error.getMessage());
    }

    private void show() {
        // Returns silently when the list is not created yet or the config has no speedy data.
        if (mRecyclerView == null || mReleaseConfig.speedyData == null) {
            return;
        }
        NewReleaseCateAdapter adapter = new NewReleaseCateAdapter(mContext, buildGroups(mReleaseConfig.speedyData));
        adapter.setOnClickItemListener(this::onCategoryClick);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * One group per kind (category_type_list), holding the categories of that kind.
     */
    protected ArrayList<NewCateItem> buildGroups(SpeedyData data) {
        ArrayList<NewCateItem> groups = new ArrayList<>();
        // A missing kind list or category list gives no groups, so the list shows empty.
        if (data.category_type_list == null || data.category_list == null) {
            return groups;
        }
        for (CategoryIconInfo type : data.category_type_list) {
            ArrayList<CategoryInfo> list = new ArrayList<>();
            for (CategoryInfo info : data.category_list) {
                // The category's category_type string is compared with the kind's id as text, so
                // "2" matches 2; categories matching no kind appear in no group.
                if (TextUtils.equals(info.category_type, String.valueOf(type.category_type))) {
                    list.add(info);
                }
            }
            // Kinds with no categories are left out, so no empty header shows.
            if (!list.isEmpty()) {
                groups.add(group(type.name, list));
            }
        }
        return groups;
    }

    /**
     * A group is a header name plus its categories; only the name is set on the icon info.
     */
    protected static NewCateItem group(String name, ArrayList<CategoryInfo> list) {
        NewCateItem item = new NewCateItem();
        item.categoryIconInfo = new CategoryIconInfo();
        item.categoryIconInfo.name = name;
        item.categoryInfoList = list;
        return item;
    }

    protected void onCategoryClick(CategoryInfo categoryInfo, boolean isShareLink) {
        // A category with a share link opens its url and the page stays on the stack; nothing is
        // posted.
        if (isShareLink) {
            Navigator.goToWebFragment(categoryInfo.url);
        } else {
            Navigator.goBack();
            // Posted after the page closes; the subscriber under mFromCode receives the
            // CategoryInfo.
            RxBus.get().post(mFromCode, categoryInfo);
        }
    }
}
