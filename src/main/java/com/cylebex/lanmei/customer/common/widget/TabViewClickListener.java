package com.cylebex.lanmei.customer.common.widget;

import android.widget.RelativeLayout;

import com.cylebex.lanmei.customer.common.model.FilterSign;

/**
 * A tab of ExpandTabView was tapped; filterSign is its current choice.
 */
public interface TabViewClickListener {

    void onClickTab(RelativeLayout tab, FilterSign filterSign);
}
