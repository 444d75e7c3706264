package com.cylebex.lanmei.customer.home;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.NewReleaseCategoryListFragment;
import com.cylebex.lanmei.customer.model.NewCateItem;
import com.cylebex.lanmei.customer.model.SpeedyData;
import com.cylebex.lanmei.nav.Navigator;

import java.util.ArrayList;

/**
 * Where publishing starts: the user's recent orders (published again as they were), the hot
 * categories and all the others; a tap opens the publish page.
 */
public class PublishHomeFragment extends NewReleaseCategoryListFragment {

    /**
     * The config is loaded each time (speedy_center), so the recent orders are current.
     */
    public static PublishHomeFragment newInstance() {
        return new PublishHomeFragment();
    }

    @Override
    protected int getTitle() {
        return R.string.customer_publish_title;
    }

    @Override
    protected ArrayList<NewCateItem> buildGroups(SpeedyData data) {
        ArrayList<NewCateItem> groups = super.buildGroups(data);
        if (data.history_list != null && !data.history_list.isEmpty()) {
            groups.add(0, group(getString(R.string.customer_recent), data.history_list));
        }
        return groups;
    }

    @Override
    protected void onCategoryClick(CategoryInfo categoryInfo, boolean isShareLink) {
        if (isShareLink) {
            Navigator.goToWebFragment(categoryInfo.url);
            return;
        }
        SpeedyData data = mReleaseConfig.speedyData;
        boolean history = data.history_list != null && data.history_list.contains(categoryInfo);
        Navigator.goToPublishFragment(categoryInfo, mReleaseConfig, history);
    }
}
