/*
 * Hands a TouTiaoBlock's headline strings, in a random order, to a HotNewsSwitchLayout.
 */
package com.cylebex.lanmei.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norveza.beyond.viewholder.BaseViewHolder;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.model.TouTiaoBlock;
import com.cylebex.lanmei.widgets.HotNewsSwitchLayout;

import java.util.ArrayList;
import java.util.Collections;

public class NewsViewHolder extends BaseViewHolder<TouTiaoBlock> {

    private HotNewsSwitchLayout slLoopText;

    public NewsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.home_hot_news, parent, false));
        slLoopText = (HotNewsSwitchLayout) itemView.findViewById(R.id.sl_loop_text);
    }

    @Override
    public void bind(TouTiaoBlock cellModel, int position) {
        super.bind(cellModel, position);
            ArrayList<String> tiaoList = cellModel.toutiao_list;
            // Collections.shuffle reorders the model's own list in place, so each bind gives a new
            // order and the model keeps the last one.
            Collections.shuffle(tiaoList);
            slLoopText.setData(tiaoList);
    }
}
