package com.norveza.beyond.model;

import com.norveza.beyond.listener.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list loaded from the server. loadItems() sends makeRequest(getUrl()) with this object as the
 * ResponseListener; the answer is turned into items by getItemsFromResponse and replaces the
 * items held. The listener (the list's view model) is told when the items changed or a load
 * failed.
 *
 * @param <R> parsed server response
 * @param <I> list item
 */
public abstract class BaseListRequest<R, I> implements ResponseListener<R> {

    /**
     * Told by the list after each answer.
     */
    public interface OnListChangedListener {

        void onDataChanged();

        void onDataError(Exception error);
    }

    protected List<I> mItems = new ArrayList<>();
    protected R mLastResponse;
    protected IRequest mCurrentRequest;
    protected Exception mError;

    private OnListChangedListener mListener;
    private boolean mStarted;
    // Requests sent and not answered yet.
    private int mPending;

    public abstract String getUrl();

    protected abstract IRequest makeRequest(String url);

    protected abstract List<I> getItemsFromResponse(R response);

    public void setOnListChangedListener(OnListChangedListener listener) {
        mListener = listener;
    }

    public void loadItems() {
        send(getUrl());
    }

    /**
     * Loads the list again from the start.
     */
    public void pullToRefreshItems() {
        loadItems();
    }

    /**
     * Sends makeRequest(url) and keeps it as the current request.
     */
    protected void send(String url) {
        mStarted = true;
        mError = null;
        mPending++;
        mCurrentRequest = makeRequest(url);
        if (mCurrentRequest == null) {
            // Nothing was sent, so no answer will come.
            mPending = Math.max(0, mPending - 1);
        }
    }

    protected boolean isLoading() {
        return mPending > 0;
    }

    private void finishRequest() {
        mPending = Math.max(0, mPending - 1);
        if (mPending == 0) {
            mCurrentRequest = null;
        }
    }

    @Override
    public void onResponse(R response) {
        finishRequest();
        // Set before getItemsFromResponse, which may read it.
        mLastResponse = response;
        mError = null;
        onItemsLoaded(getItemsFromResponse(response));
        if (mListener != null) {
            mListener.onDataChanged();
        }
    }

    @Override
    public void onErrorResponse(Exception error) {
        finishRequest();
        // A cancelled or replaced request failed while a newer one still runs: not an error.
        if (isLoading()) {
            return;
        }
        mError = error;
        if (mListener != null) {
            mListener.onDataError(error);
        }
    }

    /**
     * Puts the items of an answer into the list; here they replace what was held.
     */
    protected void onItemsLoaded(List<I> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
    }

    public List<I> getItems() {
        return mItems;
    }

    public I getItem(int position) {
        return mItems.get(position);
    }

    public int size() {
        return mItems.size();
    }

    public void addAll(List<? extends I> items) {
        mItems.addAll(items);
    }

    public void clearAll() {
        mItems.clear();
    }

    public R getResponse() {
        return mLastResponse;
    }

    /**
     * True once there are items to show.
     */
    public boolean isReady() {
        return !mItems.isEmpty();
    }

    /**
     * True once a request was sent.
     */
    public boolean isStarted() {
        return mStarted;
    }

    /**
     * True while the last load failed.
     */
    public boolean inErrorState() {
        return mError != null;
    }
}
