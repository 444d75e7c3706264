/*
 * Shows one or two notice banners in a list cell. The constructor precomputes a half-width tile
 * size, and bind picks the layout from the banner count. Two entries fill both image views at half
 * width, while one entry widens the first view and hides the second. Each image opens its link in
 * a web page when tapped, provided the link is non-empty. A missing or empty list returns before
 * touching any view, and counts above two are also left unbound.
 */
package com.cylebex.lanmei.servicer.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.databinding.VdbSpeedyNoticeBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.model.SpeedyNoticeBlock;
import com.cylebex.lanmei.servicer.model.SpeedyNoticeInfo;

import java.util.ArrayList;

public class SpeedyNoticeViewHolder extends BaseVdbViewHolder<SpeedyNoticeBlock, VdbSpeedyNoticeBinding> {

    private int mItemWidth;
    private int mItemHeight;

    public SpeedyNoticeViewHolder(VdbSpeedyNoticeBinding binding) {
        super(binding);
        // This is half the display width after 36 dip of margins. On a 1080 px display where 36
        // dip is 108 px, the width is 486 px, and the height at 0.394 of that is 191 px after
        // truncation.
        mItemWidth = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 36)) / 2;
        mItemHeight = (int) (0.394 * mItemWidth);
    }

    @Override
    public void bind(SpeedyNoticeBlock cellModel, int position) {
        super.bind(cellModel, position);

        ArrayList<SpeedyNoticeInfo> block = cellModel.banner;
        if (block == null || block.size() <= 0) {
            return;
        }

        // The size is recomputed here because an earlier one-banner bind on a recycled holder
        // leaves the wider size in the fields. The second view must also be made visible again,
        // since the one-banner branch hides it.
        if (block.size() == 2) {
            mItemWidth = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 36)) / 2;
            mItemHeight = (int) (0.394 * mItemWidth);
            binding.sdvBlockedList.setVisibility(View.VISIBLE);
            final SpeedyNoticeInfo noticeInfo = block.get(0);
            Phoenix.with(binding.sdvNotice)
                    .setWidth(mItemWidth)
                    .setHeight(mItemHeight)
                    .load(noticeInfo.img_url);

            final SpeedyNoticeInfo blackInfo = block.get(1);
            Phoenix.with(binding.sdvBlockedList)
                    .setWidth(mItemWidth)
                    .setHeight(mItemHeight)
                    .load(blackInfo.img_url);

            // Each listener captures its own entry, so a tap opens the link of the banner that was
            // put in that view at bind time.
            binding.sdvNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(noticeInfo.url)) {
                        // 跳转详情.
                        Navigator.goToWebFragment(noticeInfo.url);
                    }
                }
            });

            binding.sdvBlockedList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(blackInfo.url)) {
                        // 跳转详情.
                        Navigator.goToWebFragment(blackInfo.url);
                    }
                }
            });

        } else if (block.size() == 1) {
            // A single banner spans the display width minus 24 dip. With 24 dip at 72 px on a 1080
            // px display, it is 1008 px wide and 403 px high at the 0.4 ratio.
            mItemWidth = DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24);
            mItemHeight = (int) (0.4 * mItemWidth);
            final SpeedyNoticeInfo noticeInfo = block.get(0);
            Phoenix.with(binding.sdvNotice)
                    .setWidth(mItemWidth)
                    .setHeight(mItemHeight)
                    .load(noticeInfo.img_url);

            // The second image is hidden but keeps its listener; a view that is gone receives no
            // taps.
            binding.sdvBlockedList.setVisibility(View.GONE);

            binding.sdvNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(noticeInfo.url)) {
                        // 跳转详情.
                        Navigator.goToWebFragment(noticeInfo.url);
                    }
                }
            });
        }
    }
}
