/*
 * Feeds a ViewPager with one GridLayout page per eight gifts, building each page fresh in
 * instantiateItem from the shared list. In customer mode a tap rewrites isSelect on every gift and
 * calls notifyDataSetChanged. Because getItemPosition answers POSITION_NONE, the pager then
 * destroys and rebuilds every page, which moves the selection highlight. The list is held by
 * reference, so callers reading isSelect see the same objects.
 */
package com.cylebex.lanmei.videochat.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.util.List;

/**
 * Gifts in pages of 8 (4 x 2). TYPE_SERVICE shows how many of each were received; TYPE_CUSTOMER
 * shows prices and a tap selects a gift (VideoGiftInfo.isSelect).
 */
public class GiftPageAdapter extends PagerAdapter {

    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_CUSTOMER = 2;
    private static final int PAGE_SIZE = 8;

    private final Context mContext;
    private final int mType;
    private final List<VideoGiftInfo> mGifts;

    public GiftPageAdapter(Context context, int type, List<VideoGiftInfo> gifts) {
        mContext = context;
        mType = type;
        mGifts = gifts;
    }

    @Override
    public int getCount() {
        // Ceiling division: 0 gifts give 0 pages, 8 give 1, and 9 give (9+7)/8 = 2.
        return mGifts == null ? 0 : (mGifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, so notifyDataSetChanged recreates them all instead of
        // keeping cells with an old selection state.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridLayout page = new GridLayout(mContext);
        page.setColumnCount(4);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Page p holds gifts p*8 to p*8+7, cut at the end of the list: with 11 gifts, page 1 holds
        // indices 8 to 10.
        int end = Math.min(mGifts.size(), (position + 1) * PAGE_SIZE);
        for (int i = position * PAGE_SIZE; i < end; i++) {
            final VideoGiftInfo gift = mGifts.get(i);
            View cell = inflater.inflate(R.layout.gift_page_item, page, false);
            if (!TextUtils.isEmpty(gift.gift_url)) {
                Phoenix.with((SimpleDraweeView) cell.findViewById(R.id.sdv_gift_icon)).load(gift.gift_url);
            }
            ((TextView) cell.findViewById(R.id.tv_gift_name)).setText(gift.gift_name);
            ((TextView) cell.findViewById(R.id.tv_gift_price)).setText(mType == TYPE_SERVICE
                    ? mContext.getString(R.string.videochat_gift_received, gift.send_num)
                    : mContext.getString(R.string.videochat_gift_price, gift.price));
            if (mType == TYPE_CUSTOMER) {
                cell.setSelected(gift.isSelect);
                cell.setOnClickListener(v -> {
                    // Clears every other gift on all pages and sets only the tapped one, so
                    // exactly one gift is selected after a tap.
                    for (VideoGiftInfo other : mGifts) {
                        other.isSelect = other == gift;
                    }
                    notifyDataSetChanged();
                });
            }
            // Weight 1 with width 0 makes the four columns share the page width equally.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            page.addView(cell, lp);
        }
        // The page itself is the key object, which matches the identity check in isViewFromObject
        // and the removal in destroyItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
