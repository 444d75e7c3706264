/*
 * Binds one ranking-list cell: it shows up to three avatar images from the model's face list,
 * hides the slots that have no image, and makes the whole cell open the ranking link in a web
 * page. The constructor inflates the layout and looks up the three avatar views once, and bind
 * fills them for each model the holder is given.
 */
package com.cylebex.lanmei.home.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.beyond.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.model.RankingListInfo;
import com.cylebex.lanmei.nav.Navigator;

import java.util.ArrayList;

public class RankingListViewHolder extends BaseViewHolder<RankingListInfo> {

    private SimpleDraweeView sdv_avatar01;
    private SimpleDraweeView sdv_avatar02;
    private SimpleDraweeView sdv_avatar03;

    public RankingListViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.home_ranking_list, parent, false));
        sdv_avatar01 = itemView.findViewById(R.id.sdv_avatar01);
        sdv_avatar02 = itemView.findViewById(R.id.sdv_avatar02);
        sdv_avatar03 = itemView.findViewById(R.id.sdv_avatar03);
    }

    @Override
    public void bind(final RankingListInfo cellModel, int position) {
        super.bind(cellModel, position);

        // Any exception while filling the avatars is printed and swallowed, so the click listener
        // below is still attached. For example, a null model fails here on reading its face list.
        try {
            ArrayList<String> rank_first_face = cellModel.rank_first_face;
            // All three slots are made visible first because the holder is reused, and an earlier
            // bind may have hidden some of them. The branches below then hide only what the
            // current list can't fill.
            sdv_avatar01.setVisibility(View.VISIBLE);
            sdv_avatar02.setVisibility(View.VISIBLE);
            sdv_avatar03.setVisibility(View.VISIBLE);
            if (rank_first_face != null && rank_first_face.size() > 0) {
                int size = rank_first_face.size();
                // Only the first three URLs are used. For example, a list of 5 fills all three
                // slots, a list of 2 fills slots one and two and hides the third, and a null or
                // empty list hides all three.
                if (size >= 3) {
                    Phoenix.with(sdv_avatar01).load(rank_first_face.get(0));
                    Phoenix.with(sdv_avatar02).load(rank_first_face.get(1));
                    Phoenix.with(sdv_avatar03).load(rank_first_face.get(2));
                } else if (size == 2){
                    Phoenix.with(sdv_avatar01).load(rank_first_face.get(0));
                    Phoenix.with(sdv_avatar02).load(rank_first_face.get(1));
                    sdv_avatar03.setVisibility(View.GONE);
                } else if (size == 1) {
                    Phoenix.with(sdv_avatar01).load(rank_first_face.get(0));
                    sdv_avatar02.setVisibility(View.GONE);
                    sdv_avatar03.setVisibility(View.GONE);
                }
            } else {
                sdv_avatar01.setVisibility(View.GONE);
                sdv_avatar02.setVisibility(View.GONE);
                sdv_avatar03.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing when the model is null or has no link. Otherwise the link
                // opens with a fixed page title.
                if (cellModel != null && !TextUtils.isEmpty(cellModel.rank_link)) {
                    Navigator.goToWebFragment(cellModel.rank_link, "排行榜");
                }
            }
        });
    }
}
