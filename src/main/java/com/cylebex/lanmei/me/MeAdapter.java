/*
 * Adapts one MeBlock into a fixed three-row list. Position 0 is a header row, and positions 1 and
 * 2 both use the body layout. The body holder receives a section number, 1 or 2, that tells it
 * which part of the block to show. updateAdapterData swaps in a new block and redraws every row,
 * and the same menu click listener is handed to every holder.
 */
package com.cylebex.lanmei.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.MenuInfo;
import com.cylebex.lanmei.me.model.MeBlock;
import com.cylebex.lanmei.me.viewholder.MeBodyViewHolder;
import com.cylebex.lanmei.me.viewholder.MeHeaderViewHolder;

public class MeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_BODY = 2;
    private static final int ITEM_TYPE_FOOTER = 3;

    private LayoutInflater mInflater;
    private MeBlock mMeBlock;
    private OnItemClickListener<MenuInfo> mOnItemClickListener;
    /**
     * Set to the most recently created header holder, and overwritten each time a header holder is
     * created.
     */
    private MeHeaderViewHolder meHeaderViewHolder;

    public MeAdapter(Context context, MeBlock block, OnItemClickListener<MenuInfo> itemClickListener) {
        mInflater = LayoutInflater.from(context);
        mMeBlock = block;
        mOnItemClickListener = itemClickListener;
    }

    public void updateAdapterData(MeBlock block) {
        mMeBlock = block;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than the header, the footer included, gets a MeBodyViewHolder. That is
        // why onBindViewHolder can cast a footer holder to MeBodyViewHolder.
        if (ITEM_TYPE_HEADER == viewType) {
            View view = mInflater.inflate(R.layout.me_header_item, parent, false);
            meHeaderViewHolder = new MeHeaderViewHolder(view, mOnItemClickListener);
            return meHeaderViewHolder;
        } else {
            View view = mInflater.inflate(R.layout.me_body_item, parent, false);
            return new MeBodyViewHolder(view, mOnItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (ITEM_TYPE_HEADER == itemViewType) {
            MeHeaderViewHolder header = (MeHeaderViewHolder) holder;
            header.bind(mMeBlock);
        } else if (ITEM_TYPE_BODY == itemViewType) {
            MeBodyViewHolder body = (MeBodyViewHolder) holder;
            // The second argument selects the section: 1 for the row at position 1, and 2 for the
            // footer at position 2.
            body.bind(mMeBlock, 1);
        } else if (ITEM_TYPE_FOOTER == itemViewType) {
            MeBodyViewHolder body = (MeBodyViewHolder) holder;
            body.bind(mMeBlock, 2);
        }
    }

    @Override
    public int getItemCount() {
        // The count stays at 3 whatever the block contains.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the header, 1 to the body, and any position of 2 or more to the
        // footer.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (position == 1) {
            return ITEM_TYPE_BODY;
        } else {
            return ITEM_TYPE_FOOTER;
        }
    }
}
