/*
 * Supplies an empty row for blocks that carry no data of their own: the holder only inflates one
 * fixed layout and binds nothing itself. VideoVHProvider extends it without overriding, so video
 * rows get this same layout.
 */
package com.cylebex.lanmei.customer.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.R;

/**
 * Row of a block without data of its own (DefaultCategoryBlock): an empty row.
 */
public class DefaultVHProvider extends ViewHolderProvider<IModel, BaseViewHolder<IModel>> {

    public DefaultVHProvider(boolean useListener) {
        super(useListener);
    }

    @Override
    public BaseViewHolder<IModel> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        // The BaseViewHolder constructor that takes a layout id inflates the row into parent.
        return new BaseViewHolder<>(inflater, R.layout.vdb_default_vh_provider, parent);
    }
}
