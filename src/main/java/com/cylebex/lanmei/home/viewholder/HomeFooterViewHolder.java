/*
 * Footer row of the home list with no data to bind. The constructor inflates the footer layout and
 * makes a tap anywhere on it call onEnterPublishHome on the listener given at construction. When
 * that listener is null, a tap does nothing.
 */
package com.cylebex.lanmei.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;

public class HomeFooterViewHolder extends RecyclerView.ViewHolder {
private OnBannerClickListener mOnBannerClickListener;

    public HomeFooterViewHolder(LayoutInflater inflater, final ViewGroup parent,
                                OnBannerClickListener l) {
        super(inflater.inflate(R.layout.home_footer_none, parent, false));


        mOnBannerClickListener = l;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnBannerClickListener != null) {
                    mOnBannerClickListener.onEnterPublishHome();
                }
            }
        });

    }
}
