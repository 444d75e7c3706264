package com.norveza.beyond.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveza.beyond.R;
import com.norveza.beyond.mvvm.MvvmBaseView;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.norveza.beyond.mvvm.StatusLayout;

/**
 * A page driven by a view model (created once in onCreate by createViewModel, attached while the
 * view exists). The layout is wrapped in a StatusLayout (mStatusLayout) that shows the content,
 * a loading spinner, an error (tap: onErrorViewClicked) or an empty message. The page loads its
 * data itself: call loadData(boolean) when it should.
 */
public abstract class MvvmPageFragment<M, V extends MvvmBaseView<M>, VM extends MvvmBaseViewModel<M, V>>
        extends BaseFragment implements MvvmBaseView<M> {

    protected VM viewModel;
    protected StatusLayout mStatusLayout;

    // Empty message placed by showEmptyMessage(ViewGroup, ...).
    private View mEmptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mStatusLayout = new StatusLayout();
        mLayoutView = mStatusLayout.onCreateView(inflater, container, getLayoutRes());
        return mLayoutView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel != null) {
            viewModel.attachView((V) this);
        }
        if (mStatusLayout != null) {
            mStatusLayout.onViewCreated(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onErrorViewClicked();
                }
            });
        }
        onViewCreated(view);
    }

    /**
     * Hook after the view is built and the view model attached.
     */
    protected void onViewCreated(View view) {

    }

    @Override
    public void onDestroyView() {
        destroyView();
        mEmptyView = null;
        super.onDestroyView();
    }

    /**
     * The view goes away: the view model stops talking to it.
     */
    protected void destroyView() {
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.detachView();
            viewModel.removeModel();
            viewModel = null;
        }
        super.onDestroy();
    }

    protected abstract VM createViewModel();

    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void showContent() {
        dismissProgressDialog();
        if (mStatusLayout != null) {
            mStatusLayout.showContent();
        }
    }

    /**
     * A pull to refresh shows its own spinner; other loads show the loading state.
     */
    @Override
    public void showLoading(boolean isPullToRefresh) {
        if (!isPullToRefresh && mStatusLayout != null) {
            mStatusLayout.showLoading();
        }
    }

    @Override
    public void showError(Throwable error) {
        dismissProgressDialog();
        if (mStatusLayout != null) {
            mStatusLayout.showError(error != null ? error.getMessage() : null);
        }
    }

    @Override
    public void showErrorMessage(Throwable error) {
        dismissProgressDialog();
        showBannerTips(error != null ? error.getMessage() : null);
    }

    /**
     * Tap on the error view: loads again.
     */
    protected void onErrorViewClicked() {
        showLoading(false);
        loadData(false);
    }

    /**
     * Shows the whole page as empty: icon and message.
     */
    public void showEmptyMessage(@DrawableRes int icon, String message) {
        if (mStatusLayout != null) {
            mStatusLayout.showEmptyMessage(icon, message);
        }
    }

    /**
     * Shows icon and message over the content of parent (a part of the page).
     */
    public void showEmptyMessage(ViewGroup parent, @DrawableRes int icon, String message) {
        if (parent == null) {
            return;
        }
        if (mEmptyView != null && mEmptyView.getParent() != parent) {
            hideEmptyView();
        }
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.beyond_empty_view, parent, false);
            parent.addView(mEmptyView);
        }
        ImageView iconView = mEmptyView.findViewById(R.id.beyond_empty_icon);
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        iconView.setVisibility(icon != 0 ? View.VISIBLE : View.GONE);
        ((TextView) mEmptyView.findViewById(R.id.beyond_empty_message)).setText(message);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        if (mEmptyView != null) {
            ViewGroup parent = (ViewGroup) mEmptyView.getParent();
            if (parent != null) {
                parent.removeView(mEmptyView);
            }
            mEmptyView = null;
        }
        if (mStatusLayout != null) {
            mStatusLayout.hideEmptyView();
        }
    }
}
