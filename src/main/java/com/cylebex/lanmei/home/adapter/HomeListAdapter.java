/*
 * Fills a home-page RecyclerView from the item list of a BaseListAdapter that is fed by a
 * HomeListRequest, mixing banner, headline, ranking, go-block, guess-like, empty, footer and user
 * rows. getItemViewType picks a view-type code from each item's class. onCreateViewHolder turns
 * that code into a holder, and onBindViewHolder works out the code again and, after an instanceof
 * check, hands the item to that holder's bind. The banner holder is kept so getViewFlow can return
 * its ViewFlow, and the two constructor listeners are passed into the holders that take them.
 */
package com.cylebex.lanmei.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.customer.model.BannerBlock;
import com.cylebex.lanmei.home.home.HomeListRequest;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.home.home.model.CoachUserInfo;
import com.cylebex.lanmei.home.home.model.FooterNoneBlock;
import com.cylebex.lanmei.home.home.model.HomeEmpty;
import com.cylebex.lanmei.home.home.model.JkyGoBlock;
import com.cylebex.lanmei.home.home.model.RankingListInfo;
import com.cylebex.lanmei.home.home.model.TouTiaoBlock;
import com.cylebex.lanmei.home.viewholder.BannerViewHolder;
import com.cylebex.lanmei.home.viewholder.HomeEmpty2ViewHolder;
import com.cylebex.lanmei.home.viewholder.HomeEmptyViewHolder;
import com.cylebex.lanmei.home.viewholder.HomeFooterViewHolder;
import com.cylebex.lanmei.home.viewholder.HomeUserViewHolder3;
import com.cylebex.lanmei.home.viewholder.JkyGoViewHolder;
import com.cylebex.lanmei.home.viewholder.NewsViewHolder;
import com.cylebex.lanmei.home.viewholder.RankingListViewHolder;
import com.cylebex.lanmei.status.model.GuessLikeBlock;
import com.cylebex.lanmei.status.tab.viewholder.GuessLikeViewHolder;
import com.cylebex.lanmei.widgets.banner.ViewFlow;

public class HomeListAdapter extends BaseListAdapter<HomeListRequest> {
    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the
     * footer uses the literal 10001 instead, so any new code must differ from it and from these.
     */
    private final static int ITEM_TYPE_BANNER = 1;
    private final static int ITEM_TYPE_TOUTIAO = 2;
    private final static int ITEM_TYPE_RANKING_LIST = 3;
    private final static int ITEM_TYPE_USER = 4;
    private final static int ITEM_TYPE_EMPTY = 5;
    private final static int ITEM_TYPE_EMPTY_2 = 6;
    private final static int ITEM_TYPE_JKY_GO = 7;
    private final static int ITEM_TYPE_GUESS_LIKE = 8;

    /**
     * The most recently created banner holder; it is null until a BannerBlock row first gets a
     * holder, and getViewFlow reads it.
     */
    private BannerViewHolder mBannerViewHolder;

    /**
     * Given to the banner, go-block, guess-like and footer holders.
     */
    private OnBannerClickListener mOnBannerClickListener;
    /**
     * Given to the user-row and guess-like holders.
     */
    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    public HomeListAdapter(HomeListRequest request, OnBannerClickListener onBannerClickListener, OnItemClickListener<CoachUserInfo> onItemClickListener) {
        super(request);
        mOnBannerClickListener = onBannerClickListener;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is built lazily from the first parent's context because the constructor
        // gets no Context; later calls reuse it.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }

        // Chooses the holder from the code; a banner holder is also stored for getViewFlow, and
        // each new banner holder replaces the one stored before.
        if (ITEM_TYPE_BANNER == viewType) {
            mBannerViewHolder = new BannerViewHolder(mLayoutInflater, parent, mOnBannerClickListener);
            return mBannerViewHolder;
        } else if (ITEM_TYPE_JKY_GO == viewType) {
            return new JkyGoViewHolder(mLayoutInflater, parent, mOnBannerClickListener);
        } else if (ITEM_TYPE_GUESS_LIKE == viewType) {
            return new GuessLikeViewHolder(mLayoutInflater, parent, mOnItemClickListener, mOnBannerClickListener);
        } else if (ITEM_TYPE_TOUTIAO == viewType) {
            return new NewsViewHolder(mLayoutInflater, parent);
        } else if (ITEM_TYPE_RANKING_LIST == viewType) {
            return new RankingListViewHolder(mLayoutInflater, parent);
        } else if (ITEM_TYPE_EMPTY == viewType) {
            return new HomeEmptyViewHolder(mLayoutInflater, parent);
        } else if (ITEM_TYPE_EMPTY_2 == viewType) {
            return new HomeEmpty2ViewHolder(mLayoutInflater, parent);
        } else if (10001 == viewType) {
            return new HomeFooterViewHolder(mLayoutInflater, parent, mOnBannerClickListener);
        } else {
            // Any other code, ITEM_TYPE_USER (4) among them, falls through to a user-row holder.
            return new HomeUserViewHolder3(mLayoutInflater, parent, mOnItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the position and must equal the code the holder
        // was created for, so that each branch's cast matches the holder class.
        IModel iModel = mList.getItem(position);

        int viewType = getItemViewType(position);

        if (ITEM_TYPE_BANNER == viewType) {
            // Each branch binds only when the item has the expected class, and otherwise leaves
            // the holder untouched.
            if (iModel instanceof BannerBlock) {
                BannerBlock inner = (BannerBlock) iModel;
                BannerViewHolder viewHolder = (BannerViewHolder) holder;
                viewHolder.bind(inner, position);
            }
        } else if (ITEM_TYPE_JKY_GO == viewType) {
            if (iModel instanceof JkyGoBlock) {
                JkyGoBlock inner = (JkyGoBlock) iModel;
                JkyGoViewHolder viewHolder = (JkyGoViewHolder) holder;
                viewHolder.bind(inner, position);
            }
        } else if (ITEM_TYPE_TOUTIAO == viewType) {
            if (iModel instanceof TouTiaoBlock) {
                TouTiaoBlock inner = (TouTiaoBlock) iModel;
                NewsViewHolder viewHolder = (NewsViewHolder) holder;
                viewHolder.bind(inner, position);
            }
        } else if (ITEM_TYPE_RANKING_LIST == viewType) {
            if (iModel instanceof RankingListInfo) {
                RankingListInfo inner = (RankingListInfo) iModel;
                RankingListViewHolder viewHolder = (RankingListViewHolder) holder;
                viewHolder.bind(inner, position);
            }
        } else if (ITEM_TYPE_USER == viewType) {
            if (iModel instanceof CoachUserInfo) {
                CoachUserInfo inner = (CoachUserInfo) iModel;
                HomeUserViewHolder3 viewHolder = (HomeUserViewHolder3) holder;
                viewHolder.bind(inner, position);
            }
        } else if (ITEM_TYPE_EMPTY == viewType) {
            if (iModel instanceof HomeEmpty) {
                HomeEmpty inner = (HomeEmpty) iModel;
                HomeEmptyViewHolder viewHolder = (HomeEmptyViewHolder) holder;
                viewHolder.bind(inner, position);
            }
        }else if (ITEM_TYPE_EMPTY_2 == viewType) {
            // Both empty codes bind a HomeEmpty; only the holder class differs, as chosen in
            // getItemViewType from the item's type field.
            if (iModel instanceof HomeEmpty) {
                HomeEmpty inner = (HomeEmpty) iModel;
                HomeEmpty2ViewHolder viewHolder = (HomeEmpty2ViewHolder) holder;
                viewHolder.bind(inner, position);
            }
        } else if (ITEM_TYPE_GUESS_LIKE == viewType) {
            if (iModel instanceof GuessLikeBlock) {
                GuessLikeBlock inner = (GuessLikeBlock) iModel;
                // Writes 2 into the list item itself before binding; HomeRecommendAdapter writes 1
                // into the same field, so the value left on a shared item is that of whichever
                // adapter bound it last.
                inner.type = 2;
                GuessLikeViewHolder viewHolder = (GuessLikeViewHolder) holder;
                viewHolder.bind(inner, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first matching class wins; the code returned drives both
        // holder creation and binding.
        Object object = mList.getItems().get(position);
        if (object instanceof BannerBlock) {
            return ITEM_TYPE_BANNER;
        } else if (object instanceof TouTiaoBlock) {
            return ITEM_TYPE_TOUTIAO;
        } else if (object instanceof RankingListInfo) {
            return ITEM_TYPE_RANKING_LIST;
        } else if (object instanceof JkyGoBlock) {
            return ITEM_TYPE_JKY_GO;
        } else if (object instanceof GuessLikeBlock) {
            return ITEM_TYPE_GUESS_LIKE;
        } else if (object instanceof FooterNoneBlock) {
            return 10001;
        } else if (object instanceof HomeEmpty) {
            // A HomeEmpty with type 2 gets code 6 (ITEM_TYPE_EMPTY_2); any other value, for
            // example 0 or 1, gets code 5.
            HomeEmpty empty=(HomeEmpty)object;
            if(empty.type==2){
                return ITEM_TYPE_EMPTY_2;
            }
            return ITEM_TYPE_EMPTY;
        }
        // Every class not matched above, not only CoachUserInfo, gets the user code;
        // onBindViewHolder binds it only if it is a CoachUserInfo.
        return ITEM_TYPE_USER;
    }

    /**
     * The base class's BLM hooks go unused because this adapter overrides creation, binding and
     * view type directly, so they return 0 or null or do nothing.
     */
    @Override
    public int getBLMItemViewType(int position) {
        return 0;
    }

    /**
     * No footer view type is set here; footer rows come from FooterNoneBlock items in the list.
     */
    @Override
    protected void setFooterViewType() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {

    }

    /**
     * Counts only the list's items, so no position is added beyond any FooterNoneBlock already in
     * the list.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the stored banner holder's ViewFlow, or null if no banner row has had a holder
     * created yet.
     */
    public ViewFlow getViewFlow() {
        if (mBannerViewHolder != null) {
            return mBannerViewHolder.getViewFlow();
        }
        return null;
    }
}
