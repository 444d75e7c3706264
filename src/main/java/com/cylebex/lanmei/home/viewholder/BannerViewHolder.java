/*
 * Shows a block of banners as one row of a list. The constructor inflates the banner layout, finds
 * the frame and its flow view, and sets the flow's auto-advance duration. bind then either hands
 * the block's banner list to the frame or hides the frame. A tap on a banner is passed on, with
 * that banner and its index, to the listener given at construction.
 */
package com.cylebex.lanmei.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.beyond.viewholder.BaseViewHolder;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.BannerBlock;
import com.cylebex.lanmei.customer.model.BannerInfo;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.widgets.banner.BannerFrameLayout;
import com.cylebex.lanmei.widgets.banner.ViewFlow;
import com.cylebex.lanmei.widgets.banner.listener.OnClickBannerListener;

import java.util.List;

public class BannerViewHolder extends BaseViewHolder<BannerBlock> {

    private BannerFrameLayout mBannerFrameLayout;
    private ViewFlow mViewFlow;

    private OnBannerClickListener mOnBannerClickListener;

    public BannerViewHolder(LayoutInflater inflater, ViewGroup parent,
                            OnBannerClickListener l) {
        super(inflater.inflate(R.layout.home_hot_banner, parent, false));
        mOnBannerClickListener = l;
        mBannerFrameLayout = (BannerFrameLayout) findViewById(R.id.bfl_banner);
        mViewFlow = (ViewFlow) findViewById(R.id.view_flow);
        // The duration is set once here, so every later bind reuses the same auto-advance setting.
        mViewFlow.setAutoFlowDuration(5000);
    }

    /**
     * Exposes the flow view so code holding this holder can reach it directly.
     */
    public ViewFlow getViewFlow() {
        return mViewFlow;
    }

    @Override
    public void bind(BannerBlock cellModel, int position) {
        super.bind(cellModel, position);

        List<BannerInfo> banners = cellModel.banner;
        // A null list and an empty list both take the GONE branch, so a recycled row never shows
        // an earlier block's banners.
        if(banners != null && banners.size() > 0) {
            mBannerFrameLayout.setVisibility(View.VISIBLE);
            // The indicator is switched off on every bind, before the adapter is set.
            mBannerFrameLayout.setIndicator(false);
            mBannerFrameLayout.setAdapter(banners, new OnClickBannerListener() {
                @Override
                public void onClickBanner(BannerInfo model, int index) {
                    // The listener may be null, and taps are then ignored.
                    if(mOnBannerClickListener != null) {
                        mOnBannerClickListener.onBannerClicked(model, index);
                    }
                }
            });
        } else {
            mBannerFrameLayout.setVisibility(View.GONE);
        }
    }
}
