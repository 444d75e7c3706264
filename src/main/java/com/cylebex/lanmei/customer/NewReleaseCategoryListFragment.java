/*
 * Variant of the category picker that loads the speedy center instead of the release config and
 * puts a hot group first. The reply reaches the inherited onResponse, which builds the groups
 * through this buildGroups override.
 */
package com.cylebex.lanmei.customer;

import android.os.Bundle;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.model.NewCateItem;
import com.cylebex.lanmei.customer.model.SpeedyData;
import com.cylebex.lanmei.network.Apis;

import java.util.ArrayList;

/**
 * The category picker with the hot categories first, from the speedy center config.
 */
public class NewReleaseCategoryListFragment extends ReleaseCategoryListFragment {

    public static NewReleaseCategoryListFragment newInstance(Bundle bundle) {
        return init(new NewReleaseCategoryListFragment(), bundle);
    }

    @Override
    protected void load() {
        // This fragment is the listener, so the reply goes to the inherited onResponse and error
        // handler.
        Apis.getSpeedyCenter(this);
    }

    @Override
    protected ArrayList<NewCateItem> buildGroups(SpeedyData data) {
        // Starts from the kind groups built by the parent, so hot categories also stay in their
        // own kind group.
        ArrayList<NewCateItem> groups = super.buildGroups(data);
        ArrayList<CategoryInfo> hot = new ArrayList<>();
        if (data.hot_category_list != null && data.category_list != null) {
            // Hot items follow the order of hot_category_list; an id with no matching category is
            // skipped, and only the first match is taken.
            for (Integer id : data.hot_category_list) {
                for (CategoryInfo info : data.category_list) {
                    if (info.category_id == id) {
                        hot.add(info);
                        break;
                    }
                }
            }
        }
        if (!hot.isEmpty()) {
            // Inserted at index 0, so the hot group is listed above every kind group; with no hot
            // matches no group is added.
            groups.add(0, group(getString(R.string.customer_hot), hot));
        }
        return groups;
    }
}
