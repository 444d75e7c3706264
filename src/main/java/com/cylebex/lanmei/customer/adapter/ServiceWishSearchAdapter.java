/*
 * Binds each ServiceSearchItem through a ServiceWishSearchViewHolder, which shows the avatar,
 * nickname, uid and follow button. The holder keeps the item it last bound, so the follow button's
 * one click listener reports the current item to the handler. changeStatusWishBtn lets the handler
 * update that item and the button once the server answers.
 */
package com.cylebex.lanmei.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.event.ServiceWishSearchClickHandler;
import com.cylebex.lanmei.customer.model.ServiceSearchItem;
import com.cylebex.lanmei.servicer.wish.model.WishButton;

import java.util.List;

/**
 * Servicers found by uid: avatar, name, uid and the follow button.
 */
public class ServiceWishSearchAdapter extends BaseAdapter<ServiceSearchItem> {

    /**
     * While this is null, taps on the follow button are ignored.
     */
    private ServiceWishSearchClickHandler mClickHandler;

    public ServiceWishSearchAdapter(Context context, List<ServiceSearchItem> data) {
        super(context, data);
    }

    public void setServiceWishSearchClickHandler(ServiceWishSearchClickHandler clickHandler) {
        mClickHandler = clickHandler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceWishSearchViewHolder(mLayoutInflater.inflate(R.layout.vdb_service_wish_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ServiceWishSearchViewHolder) holder).bind(mData.get(position));
    }

    public class ServiceWishSearchViewHolder extends RecyclerView.ViewHolder {

        private final TextView mWish;
        /**
         * Replaced on every bind; the click listener and changeStatusWishBtn both act on it.
         */
        private ServiceSearchItem mItem;

        ServiceWishSearchViewHolder(View itemView) {
            super(itemView);
            mWish = itemView.findViewById(R.id.tv_wish);
            // Set once per holder; the click passes the clicked view and the item bound at that
            // moment.
            mWish.setOnClickListener(v -> {
                if (mClickHandler != null) {
                    mClickHandler.clickWish(v, mItem);
                }
            });
        }

        void bind(ServiceSearchItem item) {
            mItem = item;
            // Phoenix loads the face address into the drawee view.
            Phoenix.with((SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar)).load(item.face);
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.nickname);
            ((TextView) itemView.findViewById(R.id.tv_uid)).setText("UID：" + item.uid);
            // Uses the same path as a later status change, so the first bind and an update look
            // the same.
            changeStatusWishBtn(item.wish_btn);
        }

        /**
         * Shows the follow button as the server now says it is.
         */
        public void changeStatusWishBtn(WishButton wishButton) {
            // Writing to the item keeps the new state when the row is bound again; a null button
            // hides the view.
            mItem.wish_btn = wishButton;
            mWish.setVisibility(wishButton != null ? View.VISIBLE : View.GONE);
            if (wishButton != null) {
                mWish.setText(wishButton.content);
            }
        }
    }
}
