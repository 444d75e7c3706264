/*
 * Base class for media pickers. Subclasses supply the query, the thumbnail path, an optional label
 * and the title; this class handles the permission, the loading, the grid and the picking. After
 * READ_EXTERNAL_STORAGE is granted, query runs on an io thread. Its result replaces mItems on the
 * main thread, and the subscription is auto-disposed at ON_DESTROY. Picks are kept in mPicked in
 * tap order, which numbers each cell and orders the list that done posts.
 */
package com.cylebex.lanmei.album;

import android.Manifest;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.norveza.beyond.permission.OnPermission;
import com.norveza.beyond.permission.XPermissions;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's media (newest first) to pick up to "max_count" items from; the picked
 * ones are posted on RxBus under "from_page_code" and the page closes. With one to pick, a tap
 * picks at once.
 */
public abstract class AlbumFragment<T> extends BasePageFragment {

    /**
     * Set in onActivityCreated; maxCount reads "max_count" from it and done reads
     * "from_page_code".
     */
    protected Bundle mArgs;
    private final List<T> mItems = new ArrayList<>();
    /**
     * Insertion order is the pick order. remove and indexOf compare items with equals, so the item
     * type's equals decides what counts as the same item.
     */
    private final ArrayList<T> mPicked = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;

    /** The items of the device's media store, read off the main thread. */
    protected abstract List<T> query();

    protected abstract String pathOf(T item);

    /** A label over the thumbnail (the length of a video), or null. */
    protected abstract String labelOf(T item);

    protected abstract String title();

    private int maxCount() {
        // A missing value, or one below 1, counts as 1; for example, max_count 0 gives single-pick
        // mode.
        return Math.max(1, mArgs.getInt("max_count", 1));
    }

    protected Cursor cursor(Uri uri, String[] projection, String dateColumn) {
        // No selection filter is applied; the rows are ordered by the given date column
        // descending, so the newest come first.
        return mContext.getContentResolver().query(uri, projection, null, null, dateColumn + " DESC");
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.setActionBarTitle(title());
            // In single-pick mode no right text is shown. Otherwise album_done is formatted with
            // the number picked and the maximum, and tapping it calls done.
            mPageFragmentHost.displayActionBarRightText(maxCount() > 1 ? getString(R.string.album_done, mPicked.size(), maxCount()) : null,
                    v -> done());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mArgs = getArguments();
        mTvEmpty = findViewById(R.id.tv_empty);
        mRecyclerView = findViewById(R.id.rv_album);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setAdapter(new Adapter());
        XPermissions.with(getActivity()).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                load();
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                // When permission is denied, nothing is queried and the empty text shows.
                showBannerTips(getString(R.string.album_no_permission));
                mTvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void load() {
        Observable.fromCallable(this::query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(items -> {
                    mItems.clear();
                    mItems.addAll(items);
                    // The view may be gone when the result arrives; mItems is updated anyway, and
                    // the views are left alone.
                    if (mRecyclerView != null) {
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                        mTvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, error -> showBannerTips(error.getMessage()));
    }

    private void toggle(T item, int position) {
        // A second tap unpicks the item. A full refresh is needed because every pick after it
        // moves down by one number.
        if (mPicked.remove(item)) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        } else if (maxCount() == 1) {
            mPicked.add(item);
            done();
            return;
        } else if (mPicked.size() < maxCount()) {
            mPicked.add(item);
            mRecyclerView.getAdapter().notifyItemChanged(position);
        } else {
            // At the limit, for example 9 of 9 picked, a further tap only shows album_max and
            // picks nothing.
            showBannerTips(getString(R.string.album_max, maxCount()));
        }
        rebindActionBar();
    }

    private void done() {
        if (mPicked.isEmpty()) {
            showBannerTips(getString(R.string.album_pick_one));
            return;
        }
        // A new list is posted, so later changes to mPicked do not reach the receiver.
        RxBus.get().post(mArgs.getInt("from_page_code"), new ArrayList<>(mPicked));
        Navigator.goBack();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.album_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            T item = mItems.get(position);
            View view = holder.itemView;
            Phoenix.with((SimpleDraweeView) view.findViewById(R.id.sdv_thumb)).load(pathOf(item));
            TextView label = view.findViewById(R.id.tv_label);
            label.setText(labelOf(item));
            label.setVisibility(labelOf(item) == null ? View.GONE : View.VISIBLE);
            // indexOf gives the pick order, so the first pick (index 0) shows "1" and unpicked
            // cells show no text.
            int index = mPicked.indexOf(item);
            TextView check = view.findViewById(R.id.tv_check);
            check.setSelected(index >= 0);
            check.setText(index >= 0 ? String.valueOf(index + 1) : "");
            // The position is read when the cell is tapped, so it matches the adapter even after
            // later changes.
            view.setOnClickListener(v -> toggle(item, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
