package com.norveza.beyond.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A page whose layout is a data binding layout; the binding is mBinding while the view exists
 * (null after onDestroyView). Loading shows the progress dialog; an error is told as a tip.
 */
public abstract class BaseVdbPageFragment<B extends ViewDataBinding> extends BasePageFragment {

    protected B mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        mLayoutView = mBinding.getRoot();
        return mLayoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    public void showLoading(boolean isPullToRefresh) {
        if (!isPullToRefresh) {
            showProgressDialog();
        }
    }

    public void showContent() {
        dismissProgressDialog();
    }

    public void showError(Throwable error) {
        dismissProgressDialog();
        showBannerTips(error != null ? error.getMessage() : null);
    }
}
