/*
 * Turns each item of a SpeedListRequest into one of three row kinds by its runtime class and
 * inflates the matching data-bound view holder. Only order rows get the list callback.
 */
package com.cylebex.lanmei.servicer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.model.IModel;
import com.cylebex.lanmei.databinding.SpeedyQiangTuiBinding;
import com.cylebex.lanmei.databinding.VdbSpeedyItemOnlineBinding;
import com.cylebex.lanmei.databinding.VdbSpeedyNoticeBinding;
import com.cylebex.lanmei.servicer.model.SpeedListRequest;
import com.cylebex.lanmei.servicer.model.SpeedyNoticeBlock;
import com.cylebex.lanmei.servicer.model.SpeedySwitch;
import com.cylebex.lanmei.servicer.view.OnSpeedListCallback;
import com.cylebex.lanmei.servicer.viewholder.SpeedyNoticeViewHolder;
import com.cylebex.lanmei.servicer.viewholder.SpeedyOnLineViewHolder;
import com.cylebex.lanmei.servicer.viewholder.SpeedySwitchViewHolder;

/**
 * Rows of the grab list: the city row, the banners and the orders.
 */
public class SpeedListAdapter extends BaseListAdapter<SpeedListRequest> {

    /**
     * View-type ids returned by getBLMItemViewType and matched again in onCreateBLMViewHolder.
     */
    private static final int TYPE_SWITCH = 0;
    private static final int TYPE_NOTICE = 1;
    private static final int TYPE_ORDER = 2;

    private final OnSpeedListCallback mCallback;

    public SpeedListAdapter(SpeedListRequest list, OnSpeedListCallback callback) {
        super(list);
        mCallback = callback;
    }

    @Override
    public int getBLMItemViewType(int position) {
        IModel model = mList.getItem(position);
        // Checks SpeedySwitch first, then SpeedyNoticeBlock; any other model falls through to
        // TYPE_ORDER.
        return model instanceof SpeedySwitch ? TYPE_SWITCH : model instanceof SpeedyNoticeBlock ? TYPE_NOTICE : TYPE_ORDER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SWITCH) {
            return new SpeedySwitchViewHolder(SpeedyQiangTuiBinding.inflate(mLayoutInflater, parent, false));
        } else if (viewType == TYPE_NOTICE) {
            return new SpeedyNoticeViewHolder(VdbSpeedyNoticeBinding.inflate(mLayoutInflater, parent, false));
        }
        // Only order rows get mCallback; the switch and notice holders get just their binding.
        return new SpeedyOnLineViewHolder(VdbSpeedyItemOnlineBinding.inflate(mLayoutInflater, parent, false), mCallback);
    }
}
