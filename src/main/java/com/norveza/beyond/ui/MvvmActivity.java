/*
 * Generic MVVM activity base. onCreate sets the layout, creates a main-looper Handler and runs
 * initData, then builds the view model. It then runs setupViews and attaches itself as the view,
 * so setupViews can use viewModel before it is attached. onDestroy clears pending handler work,
 * then detaches the view and drops the view model before calling super.
 */
package com.norveza.beyond.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.norveza.beyond.mvvm.MvvmView;

public abstract class MvvmActivity<M, V extends MvvmView<M>, VM extends MvvmBaseViewModel<M, V>>
        extends AppCompatActivity implements MvvmView<M> {

    protected VM viewModel;

    protected Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        mHandler = new Handler(Looper.getMainLooper());
        initData();
        viewModel = createViewModel();
        setupViews();
        viewModel.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // A null token removes every pending callback and message posted to this handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (viewModel != null) {
            viewModel.detachView();
            viewModel.removeModel();
            viewModel = null;
        }
        super.onDestroy();
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected void initData() {

    }

    protected void setupViews() {

    }

    protected abstract VM createViewModel();

    public void loadData() {

    }
}
