package com.norveza.beyond.mvvm;

/**
 * A page that shows data of type M, with loading, content and error states.
 */
public interface MvvmBaseView<M> extends MvvmView<M> {

    void setData(M data);

    void loadData(boolean isPullToRefresh);

    void showBannerTips(String message);

    void showContent();

    void showLoading(boolean isPullToRefresh);

    /**
     * Loading failed and there is nothing to show: the page shows its error state.
     */
    void showError(Throwable error);

    /**
     * An action failed: the page tells the user and keeps what it shows.
     */
    void showErrorMessage(Throwable error);
}
