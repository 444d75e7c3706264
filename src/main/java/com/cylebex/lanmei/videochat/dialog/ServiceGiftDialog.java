/*
 * Displays a list of gifts as swipeable pages in a dialog fragment anchored to the bottom, with no
 * dimming behind it and a row of dot indicators when there is more than one page. getInstance puts
 * the list in the fragment arguments under the key "gift", and initView reads it back and closes
 * the dialog if it is absent. The page count comes from the adapter. setIndicator builds exactly
 * one dot per page, so the page-change listener can match the selected position to the child
 * index.
 */
package com.cylebex.lanmei.videochat.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.videochat.dialog.adapter.GiftPageAdapter;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 服务送礼弹框
 */
public class ServiceGiftDialog extends AbstractFragmentDialog {

    /**
     * Passing the list through arguments instead of a field lets it come back when the fragment is
     * recreated from saved state.
     */
    public static ServiceGiftDialog getInstance(ArrayList<VideoGiftInfo> gift){
        ServiceGiftDialog serviceGiftDialog = new ServiceGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("gift",gift);
        serviceGiftDialog.setArguments(bundle);
        return serviceGiftDialog;
    }

    private ViewPager mViewPager;
    private LinearLayout mIndicatorContent;
    private GiftPageAdapter mGiftPageAdapter;
    private List<VideoGiftInfo> mGift;

    @Override
    protected void initView(View v) {
        mGift = getArguments().getParcelableArrayList("gift");

        // dismissAllowingStateLoss lets the dialog close even if its state has already been saved.
        if(mGift==null){
            dismissAllowingStateLoss();
            return;
        }

        mViewPager = v.findViewById(R.id.viewpager);
        mIndicatorContent = v.findViewById(R.id.indicator_content);

        mGiftPageAdapter = new GiftPageAdapter(getContext(), 1, mGift);
        mViewPager.setAdapter(mGiftPageAdapter);

        // A single page gets no indicator row and no page listener, so onPageSelected runs only
        // when dots exist.
        if (mGiftPageAdapter.getCount() > 1) {
            mIndicatorContent.setVisibility(View.VISIBLE);
            mViewPager.addOnPageChangeListener(createOnPageChangeListener(mIndicatorContent));
            setIndicator();
        } else {
            mIndicatorContent.setVisibility(View.GONE);
        }
    }


    /**
     * Refreshes the pages after the shared list changes. Before initView has built the adapter, it
     * does nothing.
     */
    public void notifyDataSetChanged() {
        if (mGiftPageAdapter != null) {
            mGiftPageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams lp, Window window) {
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A dim amount of zero keeps the content behind the panel fully visible.
        lp.dimAmount = 0.0f;
        lp.windowAnimations = R.style.PopupAnimation;
    }

    private ViewPager.OnPageChangeListener createOnPageChangeListener(final LinearLayout linearLayout) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {

                if (linearLayout == null) {
                    return;
                }

                int count = linearLayout.getChildCount();

                if (count == 0) {
                    return;
                }

                // Lights only the dot whose index equals the selected page. For example, selecting
                // page 2 of 3 lights the third dot and clears the other two.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    ImageView iv = (ImageView) linearLayout.getChildAt(i);
                    if (i == position) {
                        iv.setImageResource(R.drawable.welcomepage_label_on);
                    } else {
                        iv.setImageResource(R.drawable.welcomepage_label_off);
                    }
                }
            }
        };
    }

    private LinearLayout.LayoutParams createIndicatorLayoutParam(int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every dot except the first gets a 10dp left margin, so three pages give three dots
        // separated by two 10dp gaps, with no space before the first.
        if (position != 0) {
            params.leftMargin = DensityUtil.dipToPixels(getContext(), 10);
        }
        return params;
    }


    private void setIndicator() {
        for (int i = 0; i < mGiftPageAdapter.getCount(); i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(getContext())
                    .inflate(R.layout.screenshots_indicator, null);

            // The first dot starts lit because the pager opens on page 0 and onPageSelected has
            // not fired yet.
            if (i == 0) {
                imageView.setImageResource(R.drawable.welcomepage_label_on);
            } else {
                imageView.setImageResource(R.drawable.welcomepage_label_off);
            }

            LinearLayout.LayoutParams params = createIndicatorLayoutParam(i);
            mIndicatorContent.addView(imageView, params);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_service_gift_dialog;
    }
}
