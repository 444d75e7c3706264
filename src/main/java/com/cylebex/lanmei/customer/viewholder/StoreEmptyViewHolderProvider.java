/*
 * Builds the single row shown when no store is found. StoreEmptyViewHolderProvider inflates a
 * fixed layout into a plain BaseViewHolder typed on StoreEmptyCellModel, and this class fills no
 * model fields itself.
 */
package com.cylebex.lanmei.customer.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.StoreEmptyCellModel;

/**
 * Row saying no store was found.
 */
public class StoreEmptyViewHolderProvider extends ViewHolderProvider<StoreEmptyCellModel, BaseViewHolder<StoreEmptyCellModel>> {

    public StoreEmptyViewHolderProvider(boolean useListener) {
        super(useListener);
    }

    @Override
    public BaseViewHolder<StoreEmptyCellModel> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent,
                                                                  OnItemClickListener3 listener) {
        // A new holder is made on each call and the listener argument is not passed on to it; the
        // row's content comes only from the layout.
        return new BaseViewHolder<>(inflater, R.layout.vdb_store_empty_item, parent);
    }
}
