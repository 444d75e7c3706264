/*
 * Binds each NewCateItem to one row: the group name above a FlowLayout of category chips. The
 * chips are rebuilt from categoryInfoList on every bind. Each chip reports its category to the
 * single listener, together with a flag that is true when the category has a non-empty url.
 */
package com.cylebex.lanmei.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.model.NewCateItem;

import java.util.List;

/**
 * Category groups: the group's name over its categories. A category with a url is a link to
 * share (is_share_link).
 */
public class NewReleaseCateAdapter extends BaseAdapter<NewCateItem> {

    public interface OnClickItemListener {

        /**
         * is_share_link is true exactly when the tapped category's url is non-empty.
         */
        void itemClick(CategoryInfo categoryInfo, boolean is_share_link);
    }

    private OnClickItemListener mListener;

    public NewReleaseCateAdapter(Context context, List<NewCateItem> data) {
        super(context, data);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.vdb_viewholder_cate_new, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewCateItem item = mData.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_group)).setText(
                item.categoryIconInfo != null ? item.categoryIconInfo.name : null);
        FlowLayout categories = holder.itemView.findViewById(R.id.fl_categories);
        // A recycled holder still holds the previous row's chips, so they are removed before the
        // new ones are added.
        categories.removeAllViews();
        // A null list leaves only the group title in the row.
        if (item.categoryInfoList == null) {
            return;
        }
        for (final CategoryInfo info : item.categoryInfoList) {
            TextView chip = (TextView) mLayoutInflater.inflate(R.layout.customer_chip, categories, false);
            chip.setText(info.name);
            chip.setOnClickListener(v -> {
                // The listener is read at click time, so setting it after binding still takes
                // effect.
                if (mListener != null) {
                    mListener.itemClick(info, !TextUtils.isEmpty(info.url));
                }
            });
            categories.addView(chip);
        }
    }
}
