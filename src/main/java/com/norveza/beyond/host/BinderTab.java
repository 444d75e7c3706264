package com.norveza.beyond.host;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.norveza.beyond.model.TabData;

/**
 * One page of a view pager; not a Fragment. The pager adapter drives its life:
 * onCreateView, onViewCreated, onRestoreInstanceState (when TabData.instanceState is set),
 * onActivityCreated while the page exists; onSaveInstanceState, onDestroyView, onDestroy when
 * the page goes away.
 */
public abstract class BinderTab {

    protected Context mContext;
    protected TabData mTabData;
    protected PageTabHost mPageHost;
    protected View mRootView;

    public BinderTab(Context context, TabData tabData) {
        mContext = context;
        mTabData = tabData;
        mPageHost = tabData != null ? tabData.host : null;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        return mRootView;
    }

    public View getView() {
        return mRootView;
    }

    public TabData getTabData() {
        return mTabData;
    }

    public <T extends View> T findViewById(int id) {
        return mRootView != null ? (T) mRootView.findViewById(id) : null;
    }

    public void onViewCreated() {

    }

    public void onActivityCreated() {

    }

    /**
     * Never null: subclasses add to the bundle the base returns.
     */
    public Bundle onSaveInstanceState() {
        return new Bundle();
    }

    public void onRestoreInstanceState(Bundle state) {

    }

    public void onDestroyView() {

    }

    public void onDestroy() {

    }
}
