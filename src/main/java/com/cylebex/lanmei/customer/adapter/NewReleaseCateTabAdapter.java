/*
 * Binds one tab per CategoryIconInfo and shows its is_check flag as the selected state. Taps
 * report the item and its position. The adapter never changes is_check itself, so the listener
 * must update the flags and refresh the adapter for the selection to move.
 */
package com.cylebex.lanmei.customer.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseAdapter;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.CategoryIconInfo;

import java.util.List;

/**
 * Tabs of the category groups; the checked one is shown selected.
 */
public class NewReleaseCateTabAdapter extends BaseAdapter<CategoryIconInfo> {

    public interface OnClickItemListener {

        void itemClick(CategoryIconInfo categoryIconInfo, int position);
    }

    private OnClickItemListener mListener;

    public NewReleaseCateTabAdapter(Context context, List<CategoryIconInfo> data) {
        super(context, data);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.vdb_item_cate_tab, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CategoryIconInfo info = mData.get(position);
        TextView tab = holder.itemView.findViewById(R.id.tv_tab);
        tab.setText(info.name);
        // Selected state comes only from the model, so a rebind always restores it.
        tab.setSelected(info.is_check);
        // The position is captured at bind time and goes stale if items move without a rebind.
        final int index = position;
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.itemClick(info, index);
            }
        });
    }
}
