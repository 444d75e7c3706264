/*
 * Shows a tab strip and a filter button as one row of the home list. bind first sets up the tab
 * container through showTabs, then wires clicks on the filter frame to the listener's onFiltrate,
 * passing the frame view. The same OnTabItemClickListener also receives tab item clicks, because
 * showTabs installs it on the tab container. Nothing is bound unless the caller supplies both the
 * tab list and the selected position in the block.
 */
package com.cylebex.lanmei.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.widgets.viewpagertab.NavTabContainer;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.listener.OnTabItemClickListener;
import com.cylebex.lanmei.home.home.model.HomeFiltrateBlock;

import io.reactivex.functions.Consumer;

public class HomeFiltrateViewHolder extends BaseViewHolder<HomeFiltrateBlock> {

    private NavTabContainer mTabContainer;
    private FrameLayout flFiltrate;
    /**
     * One listener serves both the tab container and the filter frame; it may be null.
     */
    private OnTabItemClickListener mOnNavTabItemClickListener;

    public HomeFiltrateViewHolder(LayoutInflater inflater, ViewGroup parent,
                                  OnTabItemClickListener l) {
        super(inflater.inflate(R.layout.new_home_filtrate, parent, false));

        this.mOnNavTabItemClickListener = l;

        mTabContainer = itemView.findViewById(R.id.pager_tab_container);

        flFiltrate = itemView.findViewById(R.id.fl_filtrate);

    }

    @Override
    public void bind(HomeFiltrateBlock cellModel, int position) {
        super.bind(cellModel, position);

        showTabs(cellModel);

        RxView.clicks(flFiltrate, new Consumer<Object>() {
            @Override
            public void accept(Object msg) throws Exception {
                // With no listener, clicks on the filter frame are ignored.
                if(mOnNavTabItemClickListener != null) {
                    mOnNavTabItemClickListener.onFiltrate(flFiltrate);
                }
            }
        });
    }

    /**
     * Text sizes, text colors and the indicator color are applied again on every bind, before
     * setData. onPageSelected then receives the same selectedPosition that setData was given.
     */
    private void showTabs(HomeFiltrateBlock model) {

        mTabContainer.setTabTextSizes(14, 14);
        mTabContainer.setTabTextColors(
                ContextCompat.getColor(mContext, R.color.grey_40404e),
                ContextCompat.getColor(mContext, R.color.red_ff4f54));

        mTabContainer.setSelectedIndicatorColor(ContextCompat.getColor(mContext, R.color.red_ff4f54));
        mTabContainer.setOnItemClickListener(mOnNavTabItemClickListener);
        mTabContainer.setData(model.tabDataList, model.selectedPosition);
        mTabContainer.onPageSelected(model.selectedPosition);
    }
}
