/*
 * Renders the heading above the stores chosen before, showing the title string that a
 * StoreHistoryTitleModel carries.
 */
package com.cylebex.lanmei.customer.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.viewmodel.StoreHistoryTitleModel;

/**
 * Title row above the stores chosen before.
 */
public class StoreHistoryTitleProvider extends ViewHolderProvider<StoreHistoryTitleModel, BaseViewHolder<StoreHistoryTitleModel>> {

    /**
     * This provider overrides the onCreateViewHolder form that has no listener parameter and
     * declares no constructor, unlike the other providers here that take useListener.
     */
    @Override
    public BaseViewHolder<StoreHistoryTitleModel> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder<StoreHistoryTitleModel>(inflater, R.layout.vdb_store_history_title, parent) {
            // The TextView is found and its text set on every bind, so a recycled holder always
            // shows the current model's title.
            @Override
            public void bind(StoreHistoryTitleModel item, int position) {
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.title);
            }
        };
    }
}
