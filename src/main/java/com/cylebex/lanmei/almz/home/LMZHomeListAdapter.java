/*
 * Turns the models of a HomeListRequest into rows: a footer, two kinds of empty-state row and two
 * sizes of coach user card. getItemViewType picks the row type from each model's class and
 * position, onCreateViewHolder builds the matching holder, and onBindViewHolder binds user and
 * empty rows after an instanceof check. For the list [user, user, user, HomeEmpty with type 2,
 * FooterNoneBlock] the types come out as 4, 9, 4, 6 and 10001.
 */
package com.cylebex.lanmei.almz.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.home.home.HomeListRequest;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.home.home.model.FooterNoneBlock;
import com.cylebex.lanmei.home.home.model.HomeEmpty;
import com.cylebex.lanmei.home.viewholder.BannerViewHolder;
import com.cylebex.lanmei.home.viewholder.HomeEmpty2ViewHolder;
import com.cylebex.lanmei.home.viewholder.HomeEmptyViewHolder;
import com.cylebex.lanmei.home.viewholder.HomeFooterViewHolder;

public class LMZHomeListAdapter extends BaseListAdapter<HomeListRequest> {

    /**
     * Row type codes. getItemViewType returns these values, plus the literal 10001 for the footer,
     * and the create and bind methods compare against the same values.
     */
    private static final int ITEM_TYPE_USER = 4;
    private static final int ITEM_TYPE_EMPTY = 5;
    private static final int ITEM_TYPE_EMPTY_2 = 6;
    private static final int ITEM_TYPE_USER2 = 9;

    private OnBannerClickListener mOnBannerClickListener;
    private BannerViewHolder mBannerViewHolder;

    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    public LMZHomeListAdapter(HomeListRequest dataList, OnBannerClickListener onBannerClickListener, OnItemClickListener<CoachUserInfo> onItemClickListener) {
        super(dataList);
        mOnBannerClickListener = onBannerClickListener;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflater is created once, from the context of the first parent, and reused for every
        // later holder.
        if(mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }

        if (ITEM_TYPE_EMPTY == viewType) {
            return new HomeEmptyViewHolder(mLayoutInflater, parent);
        } else if (ITEM_TYPE_EMPTY_2 == viewType) {
            return new HomeEmpty2ViewHolder(mLayoutInflater, parent);
        } else if (10001 == viewType) {
            return new HomeFooterViewHolder(mLayoutInflater, parent, mOnBannerClickListener);
        } else if (ITEM_TYPE_USER2 == viewType) {
            return new LMZHomeUserLongViewHolder(mLayoutInflater, parent, mOnItemClickListener);
        } else {
            return new LMZHomeUserViewHolder(mLayoutInflater, parent, mOnItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        IModel item = mList.getItem(position);
        int viewType = this.getItemViewType(position);

        // The footer type has no branch, so its holder is never bound here. A model of an
        // unexpected class is skipped rather than cast.
        if (ITEM_TYPE_USER == viewType) {
            if (item instanceof CoachUserInfo) {
                CoachUserInfo cellModel = (CoachUserInfo) item;
                ((LMZHomeUserViewHolder) holder).bind(cellModel, position);
            }
        } else if (ITEM_TYPE_USER2 == viewType) {
            if (item instanceof CoachUserInfo) {
                CoachUserInfo cellModel = (CoachUserInfo) item;
                ((LMZHomeUserLongViewHolder) holder).bind(cellModel, position);
            }
        } else if (ITEM_TYPE_EMPTY == viewType) {
            if (item instanceof HomeEmpty) {
                HomeEmpty cellModel = (HomeEmpty) item;
                ((HomeEmptyViewHolder) holder).bind(cellModel, position);
            }
        } else if (ITEM_TYPE_EMPTY_2 == viewType) {
            if (item instanceof HomeEmpty) {
                HomeEmpty cellModel = (HomeEmpty) item;
                ((HomeEmpty2ViewHolder) holder).bind(cellModel, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        IModel model = mList.getItems().get(position);

        // The model class is checked first, so a footer or empty model at position 1 never gets
        // the taller card type.
        if ((model instanceof FooterNoneBlock)) {
            return 10001;
        } else if (model instanceof HomeEmpty) {
            HomeEmpty empty = (HomeEmpty) model;
            // An empty model with type 2 uses the second empty layout; any other type value falls
            // back to the first.
            if (empty.type == 2) {
                return ITEM_TYPE_EMPTY_2;
            }
            return ITEM_TYPE_EMPTY;
        } else {
            // the second item uses the taller card
            if (position == 1) {
                return ITEM_TYPE_USER2;
            }
            return ITEM_TYPE_USER;
        }
    }

    @Override
    protected void setFooterViewType() {

    }

    @Override
    public int getItemCount() {
        // The row count is exactly the model count; the adapter adds no rows of its own.
        return mList.size();
    }

    @Override
    public int getBLMItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType) {
    }

}
