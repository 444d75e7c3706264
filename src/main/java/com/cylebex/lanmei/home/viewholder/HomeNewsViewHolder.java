/*
 * Shows news headlines in a NewsSwitchLayout. bind shuffles the block's toutiao_list, groups it
 * into consecutive pairs and hands the list of pairs to the layout, so each entry of the layout
 * carries up to two headlines.
 */
package com.cylebex.lanmei.home.viewholder;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norveza.beyond.viewholder.BaseViewHolder;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.model.TouTiaoBlock;
import com.cylebex.lanmei.widgets.NewsSwitchLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeNewsViewHolder extends BaseViewHolder<TouTiaoBlock> {

    private NewsSwitchLayout slLoopText;

    public HomeNewsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.new_home_news, parent, false));

        slLoopText = (NewsSwitchLayout) itemView.findViewById(R.id.sl_loop_text);
    }

    @Override
    public void bind(TouTiaoBlock cellModel, int position) {
        super.bind(cellModel, position);

        List<Pair> news = new ArrayList<>();

        // toutiao_list must not be null; an empty list gives an empty list of pairs.
        ArrayList datas = cellModel.toutiao_list;
        // The shuffle works on the model's own list, so the order stored in the block changes on
        // every bind.
        Collections.shuffle(datas);

        // 每两条组成一对，最后一条不足时与 null 配对
        int size = datas.size();
        for(int i = 0; i < size; i++) {
            int next = i + 1;
            if(next < size) {
                Pair pair = new Pair(datas.get(i), datas.get(next));
                news.add(pair);
            } else {
                Pair pair = new Pair(datas.get(i), null);
                news.add(pair);
            }
            // Together with the loop's own i++, this moves i forward by two on each pass. For
            // example, 5 items give the pairs (0,1), (2,3) and (4,null).
            i++;
        }

        slLoopText.setData(news);
    }
}
