/*
 * Builds, in code, a bar of equal-width tabs above a ListView of choices that starts hidden.
 * filterSigns, mToggleLayouts and mFilterInfos are all kept matched by index, so position i in
 * each refers to the same tab. initFilterData must run before the other methods, since it fills
 * all three. Once a choice reaches the OnSelectListener, its owner is expected to pass it to
 * updateParams, which stores it, redraws the titles and pushes the key-to-value map of every tab
 * to an Observer.
 */
package com.cylebex.lanmei.customer.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.common.model.FilterInfo;
import com.cylebex.lanmei.customer.common.model.FilterSign;
import com.cylebex.lanmei.customer.event.OnSelectListener;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observer;

/**
 * Bar of filter tabs (one per FilterInfo) over a list of the open tab's choices. A tap on a tab
 * goes to the TabViewClickListener, which opens its choices (popShow); a picked choice goes to
 * the OnSelectListener.
 */
public class ExpandTabView extends LinearLayout {

    /**
     * Tabs in bar order: popShow finds a tab's index here, and reInitFilterButtons treats child 0
     * of each tab as its title TextView.
     */
    public ArrayList<RelativeLayout> mToggleLayouts = new ArrayList<>();
    /**
     * The current choice of each tab.
     */
    public ArrayList<FilterSign> filterSigns;

    private final LinearLayout mTabBar;
    private final ListView mChoices;
    private ArrayList<FilterInfo> mFilterInfos;
    private TabViewClickListener mTabListener;
    private OnSelectListener mOnSelectListener;

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabBar = new LinearLayout(context);
        mTabBar.setBackgroundResource(R.color.white);
        // The tab bar gets a fixed row height, and the choices list below it starts GONE.
        addView(mTabBar, LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.customer_row_height));
        mChoices = new ListView(context);
        mChoices.setBackgroundResource(R.color.white);
        mChoices.setVisibility(GONE);
        addView(mChoices, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setTabListener(TabViewClickListener listener) {
        mTabListener = listener;
    }

    /**
     * One tab per filter, each showing its up_name (or name).
     */
    public void initFilterData(OnSelectListener listener, ArrayList<FilterInfo> filterInfos) {
        mOnSelectListener = listener;
        // A null list becomes empty, so the later loops and size checks need no null test.
        mFilterInfos = filterInfos != null ? filterInfos : new ArrayList<FilterInfo>();
        filterSigns = new ArrayList<>();
        mToggleLayouts.clear();
        mTabBar.removeAllViews();
        for (int i = 0; i < mFilterInfos.size(); i++) {
            FilterInfo info = mFilterInfos.get(i);
            FilterSign sign = new FilterSign();
            sign.toggleIndex = i;
            sign.title = TextUtils.isEmpty(info.up_name) ? info.name : info.up_name;
            // The posted value starts as the tab's current value, so updateParams posts it until a
            // pick replaces it.
            sign.postData = info.current;
            filterSigns.add(sign);
            final RelativeLayout tab = new RelativeLayout(getContext());
            TextView title = new TextView(getContext());
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.customer_text));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(title, params);
            // The listener reads filterSigns at click time, so it sees titles and values that
            // setTitle changed later.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTabListener != null) {
                        mTabListener.onClickTab(tab, filterSigns.get(index));
                    }
                }
            });
            mTabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mToggleLayouts.add(tab);
        }
        reInitFilterButtons();
    }

    /**
     * Shows the tabs' titles from filterSigns (after they were restored).
     */
    public void reInitFilterButtons() {
        // Stops at the shorter of the two lists, and does nothing before initFilterData has set
        // filterSigns.
        for (int i = 0; filterSigns != null && i < filterSigns.size() && i < mToggleLayouts.size(); i++) {
            ((TextView) mToggleLayouts.get(i).getChildAt(0)).setText(filterSigns.get(i).title);
        }
    }

    /**
     * Opens the choices of a tab; a second tap on the open tab closes them.
     */
    public void popShow(RelativeLayout tab, FilterSign filterSign) {
        final int index = mToggleLayouts.indexOf(tab);
        // The cast is reached only while the list is visible, and the list is only made visible by
        // popShow after it sets the tag, so the tag holds an Integer. Tapping the open tab again,
        // e.g. index 1 while the tag is 1, hides the list; an unknown tab gives -1 and also just
        // hides it.
        if (index < 0 || index >= mFilterInfos.size() || (isShowingPopu() && index == (int) mChoices.getTag())) {
            onPressBack();
            return;
        }
        final ArrayList<FilterSign> choices = mFilterInfos.get(index).list != null
                ? mFilterInfos.get(index).list : new ArrayList<FilterSign>();
        ArrayList<String> titles = new ArrayList<>();
        for (FilterSign choice : choices) {
            titles.add(choice.title);
        }
        mChoices.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        mChoices.setTag(index);
        // choices and index are captured for each open, so a pick maps to the tab opened last.
        // toggleIndex is written onto the FilterSign held in mFilterInfos before it is passed on.
        mChoices.setOnItemClickListener((parent, view, position, id) -> {
            FilterSign picked = choices.get(position);
            picked.toggleIndex = index;
            if (mOnSelectListener != null) {
                mOnSelectListener.getValue(picked);
            }
        });
        mChoices.setVisibility(VISIBLE);
    }

    public boolean isShowingPopu() {
        return mChoices.getVisibility() == VISIBLE;
    }

    public void onPressBack() {
        mChoices.setVisibility(GONE);
    }

    public void setTitle(FilterSign filterSign, int position) {
        // A position past the list is ignored. The title and postData are copied into the tab's
        // own FilterSign, so the picked object is not stored.
        if (filterSigns != null && position < filterSigns.size()) {
            filterSigns.get(position).title = filterSign.title;
            filterSigns.get(position).postData = filterSign.postData;
            reInitFilterButtons();
        }
    }

    /**
     * Takes the new choice and hands the posted values of all tabs (key → value) to observer.
     */
    public void updateParams(FilterSign filterSign, Observer<HashMap<String, String>> observer) {
        setTitle(filterSign, filterSign.toggleIndex);
        HashMap<String, String> postData = new HashMap<>();
        // Tabs with an empty key or an empty value are left out; e.g. keys [area, sort] with
        // values ["3", ""] post {area=3}.
        for (int i = 0; i < mFilterInfos.size() && i < filterSigns.size(); i++) {
            String key = mFilterInfos.get(i).key;
            String value = filterSigns.get(i).postData;
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                postData.put(key, value);
            }
        }
        // Only onNext is called, synchronously; onComplete and onError are never called.
        observer.onNext(postData);
    }
}
