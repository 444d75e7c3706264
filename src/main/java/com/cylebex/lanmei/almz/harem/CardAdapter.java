/*
 * Feeds a list of UserCardInfo into a RecyclerView as swipe cards. Each view holder is inflated
 * from the swipe-card layout and given the shared click listener. Binding hands the item at that
 * position to CardViewHolder.bind. The list is stored by reference rather than copied, so changes
 * to it show once the adapter is notified.
 */
package com.cylebex.lanmei.almz.harem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener;
import com.cylebex.lanmei.R;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 上下文
     */
    protected Context mContext;

    /**
     * 布局填充器
     */
    protected LayoutInflater mInflater;

    /**
     * 滑动卡片数据集
     */
    private List<UserCardInfo> mDatas;

    private OnItemClickListener<UserCardInfo> mOnItemClickListener;

    public CardAdapter(Context mContext, List<UserCardInfo> mDatas, OnItemClickListener<UserCardInfo> onclick) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
        mOnItemClickListener = onclick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, and every holder shares
        // the same listener.
        return new CardViewHolder(mInflater.inflate(R.layout.lmz_item_swipe_card, parent, false),mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CardViewHolder) holder).bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
