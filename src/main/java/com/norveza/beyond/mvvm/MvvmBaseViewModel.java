package com.norveza.beyond.mvvm;

import java.lang.ref.WeakReference;

/**
 * Holds the attached view weakly; callbacks check isViewAttached() before using getView().
 */
public class MvvmBaseViewModel<M, V extends MvvmView<M>> {

    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    /**
     * Called when the page is destroyed, after detachView; subclasses drop or cancel what they
     * hold.
     */
    public void removeModel() {

    }
}
