/*
 * Adapts ServiceHomePageAdapter, which fills a given container for a position through
 * instantiateItem, to RecyclerView so it can back a ViewPager2. Each holder is a bare full-size
 * FrameLayout. Binding empties it and has the wrapped adapter build that position's page into it.
 * The page count and every data call pass straight through to the wrapped adapter; only updateData
 * also rebinds every page.
 */
package com.cylebex.lanmei.servicer.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.servicer.model.ServicerSpaceInfo;
import com.cylebex.lanmei.servicer.servicespace.ServiceHomePageAdapter;
import com.cylebex.lanmei.servicer.servicespace.ServiceHomePageEventHandler;
import com.cylebex.lanmei.servicer.servicespace.widget.VideoSlideView;
import com.cylebex.lanmei.servicer.wish.model.WishButton;

/**
 * The homepage's pages for a ViewPager2; each page is built by ServiceHomePageAdapter.
 */
public class HomeViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ServiceHomePageAdapter mPages;

    public HomeViewPagerAdapter(Context context, String sid, String uid, boolean isSelf, ServicerSpaceInfo info,
                                ServiceHomePageEventHandler handler) {
        // The wrapped adapter takes isSelf before sid and uid, unlike this constructor.
        mPages = new ServiceHomePageAdapter(context, isSelf, sid, uid, info, handler);
    }

    @Override
    public int getItemCount() {
        return mPages.getCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 requires every page to be MATCH_PARENT in both directions, so the container
        // is given those params here.
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameLayout page = (FrameLayout) holder.itemView;
        // Holders are recycled between positions, so the old page's views are removed before the
        // new one is built; otherwise two pages would stack in one frame.
        page.removeAllViews();
        mPages.instantiateItem(page, position);
    }

    public void updateData(boolean isSelf, ServicerSpaceInfo info) {
        mPages.updateData(isSelf, info);
        // The whole data set may have changed, so every page is rebuilt from scratch through
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    public VideoSlideView getVideoSlideView() {
        return mPages.getVideoSlideView();
    }

    public void setTabTitle(int feedCount) {
        // Passes through only; no notify is sent here, so any redraw is left to the wrapped
        // adapter.
        mPages.setTabTitle(feedCount);
    }

    public void changeLike(long feedId, int isLike) {
        mPages.changeLike(feedId, isLike);
    }

    public void changeFollow(long uid, int follow) {
        mPages.changeFollow(uid, follow);
    }

    public void deleteFeed(long feedId) {
        mPages.deleteFeed(feedId);
    }

    public void addFavor() {
        mPages.addFavor();
    }

    public void updateWishBtn(WishButton wishBtn) {
        mPages.updateWishBtn(wishBtn);
    }

    public void refreshMyStatusData() {
        mPages.refreshMyStatusData();
    }
}
