package com.norveza.beyond.ui.fragment;

import android.os.Bundle;

import androidx.annotation.LayoutRes;

/**
 * A page inflated from its layout, without a view model.
 */
public abstract class BasePageFragment extends BaseFragment {

    @LayoutRes
    @Override
    protected abstract int getLayoutRes();

    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }
}
