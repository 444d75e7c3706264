/*
 * Ranks the rocket strip: each caption is the 1-based place, so position 0 reads "第1名" and
 * position 4 reads "第5名".
 */
package com.cylebex.lanmei.customer.publish.adapter;

import android.content.Context;

import com.cylebex.lanmei.customer.model.Rocket;

import java.util.List;

/**
 * The hottest servicers, ranked.
 */
public class HotListRocketAdapter extends RocketAdapter {

    public HotListRocketAdapter(Context context, List<Rocket> data) {
        super(context, data);
    }

    @Override
    protected String getCaption(Rocket rocket, int position) {
        return "第" + (position + 1) + "名";
    }
}
