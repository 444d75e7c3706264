/*
 * Shows an empty-state row in one of two styles, chosen by HomeEmpty.type. Type 1 uses one
 * background drawable, shows the title in tv_title and shows the description only when desc is
 * non-empty. Every other type uses another drawable, hides tv_title and the description, and puts
 * the title in tv_title2. Each branch sets the visibility of all three text views, so a recycled
 * row that switches style keeps no view from the other style.
 */
package com.cylebex.lanmei.home.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norveza.beyond.viewholder.BaseViewHolder;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.model.HomeEmpty;

public class HomeEmptyViewHolder extends BaseViewHolder<HomeEmpty> {
    private ImageView iv_bg;
    private TextView tv_title;
    private TextView tv_title2;
    private TextView page_empty_msg;
    public HomeEmptyViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.home_empty_layout, parent, false));
        iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_title2 = (TextView) itemView.findViewById(R.id.tv_title2);
        page_empty_msg = (TextView) itemView.findViewById(R.id.page_empty_msg);

    }

    @Override
    public void bind(HomeEmpty cellModel, int position) {
    super.bind(cellModel, position);

        // Only 1 selects the first style; for example, 0 and 2 both fall into the else branch.
        if (cellModel.type == 1) {
            tv_title2.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            page_empty_msg.setVisibility(View.VISIBLE);
            iv_bg.setImageResource(R.drawable.shouye_wushuju);
            tv_title.setText(cellModel.title);
            // page_empty_msg was made visible just above, and this check hides it again when desc
            // is null or empty.
            if(!TextUtils.isEmpty(cellModel.desc)) {
                page_empty_msg.setText(cellModel.desc);
                page_empty_msg.setVisibility(View.VISIBLE);
            } else {
                page_empty_msg.setVisibility(View.GONE);
            }
        } else {
            tv_title2.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            page_empty_msg.setVisibility(View.GONE);
            iv_bg.setImageResource(R.drawable.faxian_wushuju);
            tv_title2.setText(cellModel.title);
        }
    }
}
