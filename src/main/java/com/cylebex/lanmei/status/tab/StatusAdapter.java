/*
 * Paging adapter for the discover feed that mixes posts, a guess-like block and an empty
 * placeholder taken from a DiscoverListRequest. An item's view type comes from its class, and for
 * a post from the post's own showType, which picks one of five post holders. Creation and binding
 * both switch on that type, so a new post layout needs a case in each method. Post holders get the
 * post click and flower touch listeners, and the guess-like holder gets the user click and banner
 * listeners.
 */
package com.cylebex.lanmei.status.tab;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BasePagingListAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.home.home.model.HomeEmpty;
import com.cylebex.lanmei.home.viewholder.HomeEmptyViewHolder;
import com.cylebex.lanmei.status.model.GuessLikeBlock;
import com.cylebex.lanmei.status.model.StatusInfo;
import com.cylebex.lanmei.status.tab.viewholder.GuessLikeViewHolder;
import com.cylebex.lanmei.status.tab.viewholder.StatusImageFourGridViewHolder;
import com.cylebex.lanmei.status.tab.viewholder.StatusImageGridViewHolder;
import com.cylebex.lanmei.status.tab.viewholder.StatusImageViewHolder;
import com.cylebex.lanmei.status.tab.viewholder.StatusTxtViewHolder;
import com.cylebex.lanmei.status.tab.viewholder.StatusVideoViewHolder;

public class StatusAdapter extends BasePagingListAdapter<DiscoverListRequest> {

    /**
     * 7 and 8 lie above the post showType values 1 to 5 handled below, so these types do not clash
     * with post layouts.
     */
    private static final int ITEM_TYPE_EMPTY = 7;
    private static final int ITEM_TYPE_GUESS_LIKE = 8;

    private OnItemClickListener3<StatusInfo> onItemClickListener;
    private OnItemClickListener<CoachUserInfo> onUserClickListener;
    private OnFlowerTouchListener mOnFlowerTouchListener;
    private OnBannerClickListener mOnBannerClickListener;

    public StatusAdapter(DiscoverListRequest list,
                         OnItemClickListener3<StatusInfo> onItemClickListener,
                         OnItemClickListener<CoachUserInfo> onUserClickListener,
                         OnFlowerTouchListener onFlowerTouchListener,
                         OnBannerClickListener onBannerClickListener) {
        super(list);
        this.onItemClickListener = onItemClickListener;
        this.onUserClickListener = onUserClickListener;
        this.mOnFlowerTouchListener = onFlowerTouchListener;
        this.mOnBannerClickListener = onBannerClickListener;
    }

    @Override
    public int getBLMItemViewType(int position) {
        IModel model = mList.getItems().get(position);
        if (model instanceof StatusInfo) {
            return ((StatusInfo) model).showType;
        } else if (model instanceof GuessLikeBlock) {
            return ITEM_TYPE_GUESS_LIKE;
        } else if (model instanceof HomeEmpty) {
            return ITEM_TYPE_EMPTY;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new StatusTxtViewHolder(mLayoutInflater, parent, onItemClickListener, mOnFlowerTouchListener);
            case 2:
                return new StatusImageViewHolder(mLayoutInflater, parent, onItemClickListener, mOnFlowerTouchListener);
            case 3:
                return new StatusImageGridViewHolder(mLayoutInflater, parent, onItemClickListener, mOnFlowerTouchListener);
            case 4:
                return new StatusImageFourGridViewHolder(mLayoutInflater, parent, onItemClickListener, mOnFlowerTouchListener);
            case 5:
                return new StatusVideoViewHolder(mLayoutInflater, parent, onItemClickListener, mOnFlowerTouchListener);
            case ITEM_TYPE_EMPTY:
                return new HomeEmptyViewHolder(mLayoutInflater, parent);
            case ITEM_TYPE_GUESS_LIKE:
                return new GuessLikeViewHolder(mLayoutInflater, parent, onUserClickListener, mOnBannerClickListener);
        }
        return null;
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        IModel model = mList.getItem(position);
        if (model instanceof StatusInfo) {
            StatusInfo statusInfo = (StatusInfo) model;
            // These cases mirror the ones in onCreateBLMViewHolder, so each cast matches the
            // holder created for that type. A showType outside 1 to 5 binds nothing.
            switch (viewType) {
                case 1:
                    StatusTxtViewHolder statusTxtViewHolder = (StatusTxtViewHolder) holder;
                    statusTxtViewHolder.bind(statusInfo, position);
                    break;
                case 2:
                    StatusImageViewHolder imageViewHolder = (StatusImageViewHolder) holder;
                    imageViewHolder.bind(statusInfo, position);
                    break;
                case 3:
                    StatusImageGridViewHolder gridViewHolder = (StatusImageGridViewHolder) holder;
                    gridViewHolder.bind(statusInfo, position);
                    break;
                case 4:
                    StatusImageFourGridViewHolder fourGridViewHolder = (StatusImageFourGridViewHolder) holder;
                    fourGridViewHolder.bind(statusInfo, position);
                    break;
                case 5:
                    StatusVideoViewHolder videoViewHolder = (StatusVideoViewHolder) holder;
                    videoViewHolder.bind(statusInfo, position);
                    break;
            }
        } else if (model instanceof GuessLikeBlock) {
            GuessLikeBlock guessLikeBlock = (GuessLikeBlock) model;
            // Sets the block's type field to 3 on every bind, which changes the shared model
            // object itself, then hands the block to the holder.
            guessLikeBlock.type = 3;
            GuessLikeViewHolder guessLikeViewHolder = (GuessLikeViewHolder) holder;
            guessLikeViewHolder.bind(guessLikeBlock, position);
        } else if (model instanceof HomeEmpty) {
            // The placeholder is bound only when the view type is the empty type.
            if (ITEM_TYPE_EMPTY == viewType) {
                HomeEmpty homeEmpty = (HomeEmpty) model;
                HomeEmptyViewHolder emptyViewHolder = (HomeEmptyViewHolder) holder;
                emptyViewHolder.bind(homeEmpty, position);
            }
        }
    }
}
