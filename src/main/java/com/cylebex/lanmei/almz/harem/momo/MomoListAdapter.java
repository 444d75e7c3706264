/*
 * Adapts a MomoListRequest's paged items for the RecyclerView and hands the click listener to each
 * user row. getBLMItemViewType and onBindBLMViewHolder both check the item's runtime type. This
 * keeps the holder chosen at creation and the cast at bind time in step.
 */
package com.cylebex.lanmei.almz.harem.momo;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BasePagingListAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;

/**
 * User rows are LmzMomoUserViewHolders; the end-of-list marker is an empty row.
 */
public class MomoListAdapter extends BasePagingListAdapter<MomoListRequest> {

    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    public MomoListAdapter(MomoListRequest mList, OnItemClickListener<CoachUserInfo> mOnItemClickListener) {
        super(mList);
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getBLMItemViewType(int position) {
        // The end-of-list marker gets an empty row, not a blank user row.
        return mList.getItem(position) instanceof CoachUserInfo ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets a plain View with no content. Any item that is not a CoachUserInfo,
        // such as the footer block, lands here.
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        return new LmzMomoUserViewHolder(mLayoutInflater, parent, mOnItemClickListener);
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        IModel cellModel = mList.getItem(position);
        // Items of other types are skipped, so the empty row is never bound or cast.
        if (cellModel instanceof CoachUserInfo) {
            CoachUserInfo cell = (CoachUserInfo) cellModel;
            LmzMomoUserViewHolder vh = (LmzMomoUserViewHolder) holder;
            vh.bind(cell, position);
        }
    }
}
