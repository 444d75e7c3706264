/*
 * Binds MvvmPageActivity to BaseObject, BaseView and BaseViewModel. It supplies a new
 * BaseViewModel and leaves data binding, loading and state save or restore as empty overrides, so
 * a subclass overrides only the hooks it needs.
 */
package com.norveza.beyond.ui;

import android.os.Bundle;

import com.norveza.beyond.model.BaseObject;
import com.norveza.beyond.mvvm.MvvmBaseView;
import com.norveza.beyond.view.BaseView;
import com.norveza.beyond.viewmodel.BaseViewModel;

public abstract class BasePageActivity extends MvvmPageActivity<BaseObject, BaseView, BaseViewModel>
        implements MvvmBaseView<BaseObject> {

    @Override
    protected BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void setData(BaseObject data) {

    }

    @Override
    public void loadData(boolean isPullToRefresh) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void recordState(Bundle outState) {

    }
}
