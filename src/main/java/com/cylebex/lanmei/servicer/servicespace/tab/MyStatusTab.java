/*
 * Shows a user's posts from the StatusListRequest passed in as the tab's data source.
 * onViewCreated builds a RecyclerView adapter over that request and listens for list changes. Each
 * change redraws the rows and posts the current count on bus event 1091, in a Bundle under
 * feedCount. Row taps and long presses either go straight to navigation and CollectManager or are
 * posted on the bus for the page to handle. The listener is removed in onDestroyView so that a
 * reused list does not call a destroyed view.
 */
package com.cylebex.lanmei.servicer.servicespace.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.host.BinderTab;
import com.norveza.beyond.model.BaseListRequest;
import com.norveza.beyond.model.TabData;
import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.status.model.StatusInfo;
import com.cylebex.lanmei.utils.CollectManager;

/**
 * The user's posts. A row opens the post, the heart likes it (1090), "more" asks to delete or
 * report it (1093) and a long press offers to copy its text (1098). The count goes out on 1091.
 */
public class MyStatusTab extends BinderTab {

    private final StatusListRequest mList;
    private BaseListAdapter<StatusListRequest> mAdapter;

    public MyStatusTab(Context context, TabData tabData) {
        super(context, tabData);
        // Cast without a check, so a data source of another type throws a ClassCastException here.
        mList = (StatusListRequest) tabData.dataSource;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.tab_my_status;
    }

    @Override
    public void onViewCreated() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseListAdapter<StatusListRequest>(mList) {
            @Override
            public RecyclerView.ViewHolder onCreateBLMViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.item_my_status, parent, false)) {
                };
            }

            @Override
            public void onBindBLMViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
                bindRow(holder.itemView, mList.getItem(position));
            }
        };
        recyclerView.setAdapter(mAdapter);
        mList.setOnListChangedListener(new BaseListRequest.OnListChangedListener() {
            @Override
            public void onDataChanged() {
                mAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putInt("feedCount", mList.size());
                // Sent on every change, including deletes and refreshes, so listeners get the
                // count of loaded posts rather than a server total.
                RxBus.get().post(1091, bundle);
            }

            @Override
            public void onDataError(Exception error) {
            }
        });
        // The request outlives the view; once started it is not loaded again, so a recreated view
        // shows the rows it already has.
        if (!mList.isStarted()) {
            mList.loadItems();
        }
    }

    private void bindRow(View row, final StatusInfo info) {
        ((TextView) row.findViewById(R.id.tv_content)).setText(info.content);
        ((TextView) row.findViewById(R.id.tv_time)).setText(info.time_str);
        TextView like = row.findViewById(R.id.tv_like);
        like.setText(String.valueOf(info.like_num));
        like.setSelected(info.is_like == 1);
        like.setOnClickListener(v -> CollectManager.like(info.feed_id));
        row.setOnClickListener(v -> Navigator.goToStatusDetail(info.feed_id, "feedList", info));
        // Returning true consumes the long press, so no click follows it.
        row.setOnLongClickListener(v -> {
            RxBus.get().post(1098, info);
            return true;
        });
        row.findViewById(R.id.iv_more).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Carries both the author's uid and the feed id to the handler of event 1093.
            bundle.putLong("uid", info.uid);
            bundle.putLong("feedId", info.feed_id);
            RxBus.get().post(1093, bundle);
        });
    }

    public void refreshData() {
        // Reloads from the first page; the change listener then redraws the rows and sends the
        // count again.
        mList.pullToRefreshItems();
    }

    /**
     * A like changed in the list: show it.
     */
    public void addFavor() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        mList.setOnListChangedListener(null);
    }
}
