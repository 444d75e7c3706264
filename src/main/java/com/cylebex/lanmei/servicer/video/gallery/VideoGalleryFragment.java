/*
 * Pages through the videos given in the arguments, one cover per page, starting at the given
 * position. An "n/total" counter updates on each page change, and tapping a page plays its video.
 * When deletion is allowed, deleteCurrent removes the shown video from the local list and
 * broadcasts it. It then either redraws the pager or leaves if the list is empty. The list lives
 * in a field that survives view recreation, so earlier deletions are not undone when the view is
 * rebuilt.
 */
package com.cylebex.lanmei.servicer.video.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.video.VideoPlayActivity;

import java.util.ArrayList;

/**
 * Pages through videos ("videos", from "position"); a tap plays one. With "can_delete" a video can
 * be removed: the removed ones go out as MessageNotifyCenter method 2022 ("data", "dataTemp").
 */
public class VideoGalleryFragment extends BasePageFragment {

    /**
     * Filled from the arguments only when the view is first created; later views reuse it.
     */
    private ArrayList<Video> mVideos;
    private ViewPager mPager;
    private TextView mIndex;

    public static VideoGalleryFragment createInstance(Bundle args) {
        VideoGalleryFragment fragment = new VideoGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_video_gallery;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        if (mVideos == null) {
            mVideos = args.getParcelableArrayList("videos");
            // A missing "videos" argument gives an empty gallery instead of a null list.
            if (mVideos == null) {
                mVideos = new ArrayList<>();
            }
        }
        mPager = view.findViewById(R.id.view_pager);
        mIndex = view.findViewById(R.id.tv_index);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mVideos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
                return page == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final Video video = mVideos.get(position);
                // Each page is inflated fresh and added to the container by hand; isViewFromObject
                // then matches the page view itself.
                View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_video_gallery, container, false);
                Phoenix.with((SimpleDraweeView) page.findViewById(R.id.sdv_cover)).load(video.big_img_url);
                // Captures this position's video, so the tap plays the video the page was built
                // for.
                page.setOnClickListener(v -> VideoPlayActivity.start(mContext, video.video_url, false));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Reports every page as gone, so notifyDataSetChanged after a deletion rebuilds
                // all pages from the shortened list instead of keeping stale ones.
                return POSITION_NONE;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        // onPageSelected fires only when the page actually changes, so position 0 on a fresh pager
        // would not update the counter; showIndex is therefore called directly.
        mPager.setCurrentItem(args.getInt("position"));
        showIndex();
        view.findViewById(R.id.iv_back).setOnClickListener(v -> Navigator.goBack());
        View delete = view.findViewById(R.id.iv_delete);
        delete.setVisibility(args.getBoolean("can_delete") ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> deleteCurrent());
    }

    private void showIndex() {
        // The counter is one-based: current item 1 of 3 reads "2/3". An empty list shows a blank
        // counter.
        mIndex.setText(mVideos.isEmpty() ? "" : (mPager.getCurrentItem() + 1) + "/" + mVideos.size());
    }

    private void deleteCurrent() {
        if (mVideos.isEmpty()) {
            return;
        }
        ArrayList<Video> deleted = new ArrayList<>();
        // Removes the shown video, using the pager's current index.
        deleted.add(mVideos.remove(mPager.getCurrentItem()));
        Bundle bundle = new Bundle();
        bundle.putInt("method", 2022);
        bundle.putParcelableArrayList("data", deleted);
        // Both keys carry the same one-element list.
        bundle.putParcelableArrayList("dataTemp", deleted);
        MessageNotifyCenter.getInstance().doNotify(bundle);
        // When the last video is removed, the gallery closes instead of showing an empty pager.
        if (mVideos.isEmpty()) {
            Navigator.goBack();
        } else {
            // The counter is recomputed after the adapter refresh, so it reflects the pager's
            // current item within the new count.
            mPager.getAdapter().notifyDataSetChanged();
            showIndex();
        }
    }
}
