/*
 * Shows an empty-state row. bind copies the HomeEmpty title into tv_title and its desc into
 * page_empty_msg. It changes no visibility, so both text views keep whatever visibility the layout
 * gives them, even when a value is empty.
 */
package com.cylebex.lanmei.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norveza.beyond.viewholder.BaseViewHolder;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.model.HomeEmpty;

public class HomeEmpty2ViewHolder extends BaseViewHolder<HomeEmpty> {
    private TextView tv_title;
    private TextView page_empty_msg;
    public HomeEmpty2ViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.home_empty_two_layout, parent, false));
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        page_empty_msg = (TextView) itemView.findViewById(R.id.page_empty_msg);

    }

    @Override
    public void bind(HomeEmpty cellModel, int position) {
        super.bind(cellModel, position);

        tv_title.setText(cellModel.title);
        page_empty_msg.setText(cellModel.desc);

    }
}
