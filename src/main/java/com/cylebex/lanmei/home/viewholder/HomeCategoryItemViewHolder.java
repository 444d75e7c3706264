/*
 * Binds one category item: an image loaded from its icon URL and a title. A tap on the whole item
 * is reported to the listener given at construction as an icon click. The layout id comes from the
 * caller, and that layout must contain sdv_image and tv_name.
 */
package com.cylebex.lanmei.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norveza.beyond.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.home.home.model.HomeCategoryInfo;

public class HomeCategoryItemViewHolder extends BaseViewHolder<HomeCategoryInfo> {

    private SimpleDraweeView sdv_image;
    private TextView tv_name;

    private OnBannerClickListener mOnBannerClickListener;

    public HomeCategoryItemViewHolder(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                      OnBannerClickListener l) {
        super(inflater, layoutId, parent);
        mOnBannerClickListener = l;
        sdv_image = (SimpleDraweeView) findViewById(R.id.sdv_image);
        tv_name = (TextView) findViewById(R.id.tv_name);
    }

    @Override
    public void bind(HomeCategoryInfo cellModel, int position) {
        super.bind(cellModel, position);
        Phoenix.with(sdv_image).load(cellModel.icon_url);
        tv_name.setText(cellModel.title);

        // The click listener is replaced on every bind, so a tap reports the model and position of
        // the latest bind, not the item this view showed before it was recycled.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps do nothing.
                if(mOnBannerClickListener != null) {
                    mOnBannerClickListener.onIconClick(cellModel, position);
                }
            }
        });
    }
}
