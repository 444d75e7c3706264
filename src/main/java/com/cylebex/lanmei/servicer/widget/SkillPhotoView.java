/*
 * Fills a row of square photo cells from a list of UpImgInfo. The Builder holds the target view
 * and the list. notifyDataSetChanged rebuilds the row from scratch, adding one SimpleDraweeView
 * per entry that loads its big_img_url, so setDataList has to come first for anything to show.
 */
package com.cylebex.lanmei.servicer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.customer.model.UpImgInfo;

import java.util.List;

/**
 * Row of the photos of a skill; filled through a Builder.
 */
public class SkillPhotoView extends LinearLayout {

    public SkillPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Builder {

        private final SkillPhotoView mView;
        private List<UpImgInfo> mList;

        public Builder(SkillPhotoView view) {
            mView = view;
        }

        public Builder setDataList(List<UpImgInfo> list) {
            mList = list;
            return this;
        }

        public void notifyDataSetChanged() {
            // Old cells are cleared first, so calling this again with a new or null list leaves no
            // stale photos.
            mView.removeAllViews();
            if (mList == null) {
                return;
            }
            // 72 dp converted to pixels; at density 3.0 each cell is 216 px square.
            int size = (int) (72 * mView.getResources().getDisplayMetrics().density);
            for (UpImgInfo info : mList) {
                SimpleDraweeView image = new SimpleDraweeView(mView.getContext());
                mView.addView(image, new LayoutParams(size, size));
                Phoenix.with(image).load(info.big_img_url);
            }
        }
    }
}
