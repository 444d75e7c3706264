/*
 * Shows a two-column grid of coach cards from a GuessLikeBlock, with a publish button that calls
 * onEnterPublishHome when a banner listener was given. Card taps go to the user click listener
 * passed in at construction.
 */
package com.cylebex.lanmei.status.tab.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.status.model.GuessLikeBlock;
import com.cylebex.lanmei.status.tab.GuessLikeAdapter;

/**
 * "Guess you like": coach cards shown when a list is empty, and a button to publish a date.
 */
public class GuessLikeViewHolder extends RecyclerView.ViewHolder {

    private final OnItemClickListener<CoachUserInfo> mUserClickListener;
    private final RecyclerView mList;

    public GuessLikeViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener<CoachUserInfo> userClickListener,
                               OnBannerClickListener bannerClickListener) {
        super(inflater.inflate(R.layout.guess_like_item, parent, false));
        mUserClickListener = userClickListener;
        mList = itemView.findViewById(R.id.rv_guess_like);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        mList.setNestedScrollingEnabled(false);
        mList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        itemView.findViewById(R.id.tv_guess_publish).setOnClickListener(v -> {
            // With a null listener the publish button does nothing.
            if (bannerClickListener != null) {
                bannerClickListener.onEnterPublishHome();
            }
        });
    }

    public void bind(GuessLikeBlock block, int position) {
        // A new adapter is created on each bind, so a recycled holder shows only the block it was
        // last bound to.
        mList.setAdapter(new GuessLikeAdapter(itemView.getContext(), block.guess_like_list, mUserClickListener));
    }
}
