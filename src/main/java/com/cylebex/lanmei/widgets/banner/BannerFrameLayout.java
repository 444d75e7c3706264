/*
 * Stacks a ViewFlow that fills the frame with a bottom-centred row of dot views. setAdapter wraps
 * any Adapter in a PagerAdapter that asks it for a new view per page, attaches a tap handler, and
 * rebuilds one dot per item. A page-change listener set in the constructor marks the dot at the
 * selected position. The list overload supplies an Adapter that inflates banner_page and fills in
 * each banner's picture and texts.
 */
package com.cylebex.lanmei.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.BannerInfo;
import com.cylebex.lanmei.widgets.banner.listener.OnClickBannerListener;

import java.util.List;

/**
 * Picture banner: a ViewFlow (id view_flow) of pages with a row of dots; a tap on a page reports
 * its BannerInfo.
 */
public class BannerFrameLayout extends FrameLayout {

    private final ViewFlow mViewFlow;
    private final LinearLayout mIndicator;

    public BannerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewFlow = new ViewFlow(context);
        mViewFlow.setId(R.id.view_flow);
        addView(mViewFlow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(mIndicator, params);
        mViewFlow.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the dot whose index equals the selected page is marked selected; a position
                // past the dot count marks none.
                for (int i = 0; i < mIndicator.getChildCount(); i++) {
                    mIndicator.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    private int dp(int value) {
        // Converts dp to pixels by truncating. For example, 6 dp at density 2.75 gives 16.5,
        // stored as 16 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(List<BannerInfo> banners) {
        // Without a listener, taps on pages do nothing.
        setAdapter(banners, null);
    }

    /** One page per banner: its picture with its headline and caption over it. */
    public void setAdapter(final List<BannerInfo> banners, OnClickBannerListener listener) {
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // banners must be non-null; its size is read each time the pager asks for the
                // count.
                return banners.size();
            }

            @Override
            public BannerInfo getItem(int position) {
                return banners.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new page is inflated on every call and convertView is ignored, which matches
                // instantiateItem always passing null.
                View page = LayoutInflater.from(getContext()).inflate(R.layout.banner_page, parent, false);
                BannerInfo banner = getItem(position);
                Phoenix.with((SimpleDraweeView) page.findViewById(R.id.sdv_banner)).load(banner.img_path);
                ((TextView) page.findViewById(R.id.tv_big_desc)).setText(banner.big_desc);
                ((TextView) page.findViewById(R.id.tv_small_desc)).setText(banner.small_desc);
                return page;
            }
        }, listener);
    }

    /** Pages from the adapter's views; its items are the BannerInfo reported on a tap. */
    public void setAdapter(final Adapter adapter, final OnClickBannerListener listener) {
        mViewFlow.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key object, so identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View page = adapter.getView(position, null, container);
                // The position is captured when the page is created. The item is read from the
                // adapter at tap time and is cast to BannerInfo, so the adapter's items must be of
                // that type.
                page.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClickBanner((BannerInfo) adapter.getItem(position), position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view added in instantiateItem, so each page lives in the container
                // only while the pager keeps it.
                container.removeView((View) object);
            }
        });
        // Dots are rebuilt to match the new adapter's count, with the first one starting as
        // selected.
        mIndicator.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.banner_dot);
            dot.setSelected(i == 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            mIndicator.addView(dot, params);
        }
    }

    /** Moves on by itself (every 4 s) and wraps around. */
    public void setCycleDisplay(boolean cycle) {
        mViewFlow.setAutoFlowDuration(cycle ? 4000 : 0);
    }

    public void setIndicator(boolean show) {
        // The indicator is an overlay in the frame, so hiding it with GONE does not change the
        // pages' size.
        mIndicator.setVisibility(show ? VISIBLE : GONE);
    }
}
