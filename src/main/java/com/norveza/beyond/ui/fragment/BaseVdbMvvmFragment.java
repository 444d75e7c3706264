/*
 * Inflates a data binding layout for a view model page and exposes the binding as mBinding from
 * onCreateView until onDestroyView. setData and loadData do nothing unless a subclass overrides
 * them. A load that is not a pull to refresh shows the shared progress dialog, and showError
 * passes the error on to showErrorMessage.
 */
package com.norveza.beyond.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;

/**
 * A view model page whose layout is a data binding layout (mBinding while the view exists, null
 * after onDestroyView). Loading shows the progress dialog; an error is told as a tip.
 */
public abstract class BaseVdbMvvmFragment<M, V extends MvvmBaseView<M>, VM extends MvvmBaseViewModel<M, V>,
        B extends ViewDataBinding> extends MvvmPageFragment<M, V, VM> {

    protected B mBinding;

    @LayoutRes
    @Override
    protected abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        // The binding's root is kept in mLayoutView as well, so BaseFragment's findViewById and
        // setBackground work before getView() is set.
        mLayoutView = mBinding.getRoot();
        return mLayoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void setData(M data) {

    }

    @Override
    public void loadData(boolean isPullToRefresh) {

    }

    @Override
    public void showLoading(boolean isPullToRefresh) {
        // A pull to refresh load (true) opens no dialog; only other loads do.
        if (!isPullToRefresh) {
            showProgressDialog();
        }
    }

    @Override
    public void showError(Throwable error) {
        showErrorMessage(error);
    }
}
