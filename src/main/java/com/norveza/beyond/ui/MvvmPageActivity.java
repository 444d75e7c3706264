package com.norveza.beyond.ui;

import android.os.Bundle;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;

/**
 * An MVVM activity showing one page: it restores its state (restoreState) when re-created, then
 * loads its data (loadData(false)); its state is saved through recordState.
 */
public abstract class MvvmPageActivity<M, V extends MvvmBaseView<M>, VM extends MvvmBaseViewModel<M, V>>
        extends MvvmActivity<M, V, VM> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        loadData(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        recordState(outState);
    }

    public abstract void setData(M data);

    public abstract void loadData(boolean isPullToRefresh);

    protected abstract void restoreState(Bundle savedInstanceState);

    protected abstract void recordState(Bundle outState);
}
