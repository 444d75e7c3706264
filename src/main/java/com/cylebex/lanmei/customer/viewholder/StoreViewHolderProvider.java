/*
 * Builds and fills the store row. The provider inflates vdb_store_item, and StoreViewHolder copies
 * the StoreInfo held by a StoreCellModel into the photo, name, address and distance views on each
 * bind. StoreHistoryViewHolderProvider extends this class unchanged, so history rows look the
 * same.
 */
package com.cylebex.lanmei.customer.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.viewholder.BaseViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.model.StoreCellModel;

/**
 * Row of a store: photo, name, address and distance.
 */
public class StoreViewHolderProvider extends ViewHolderProvider<StoreCellModel, StoreViewHolderProvider.StoreViewHolder> {

    public StoreViewHolderProvider(boolean useListener) {
        super(useListener);
    }

    @Override
    public StoreViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        // attachToRoot is false so the row is not added to parent here; parent is still used for
        // the row's layout params.
        return new StoreViewHolder(inflater.inflate(R.layout.vdb_store_item, parent, false));
    }

    public static class StoreViewHolder extends BaseViewHolder<StoreCellModel> {

        public StoreViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(StoreCellModel model, int position) {
            // The base bind runs first; then the store fields overwrite the views on every bind,
            // so recycled rows never keep an earlier store's data.
            super.bind(model, position);
            StoreInfo info = model.getData();
            // Phoenix loads photoUrl into the drawee view, and the three text views get shopName,
            // address and distance exactly as StoreInfo holds them, with no formatting done here.
            Phoenix.with((SimpleDraweeView) findViewById(R.id.sdv_store)).load(info.photoUrl);
            ((TextView) findViewById(R.id.tv_store_name)).setText(info.shopName);
            ((TextView) findViewById(R.id.tv_store_address)).setText(info.address);
            ((TextView) findViewById(R.id.tv_store_distance)).setText(info.distance);
        }
    }
}
