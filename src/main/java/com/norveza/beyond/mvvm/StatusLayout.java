/*
 * Wraps a page's content in a FrameLayout and switches among overlaid children: the content, a
 * spinner, an error text and an empty view built on first use. At most one of them is visible at a
 * time. onCreateView must run first, because it builds the frame that every other method works on.
 * Each show method goes through show(), which hides every existing child except the chosen one.
 * The empty view is added only when addEmptyView or showEmptyMessage first needs it.
 */
package com.norveza.beyond.mvvm;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.norveza.beyond.R;

/**
 * Wraps a page's content layout in a frame that shows one of: the content, a loading spinner,
 * an error text (tap to retry) or an empty view (icon and text).
 */
public class StatusLayout {

    /**
     * The frame returned by onCreateView; it is null until that runs, and while it is null
     * ensureEmptyView builds nothing.
     */
    private FrameLayout mRootView;
    /**
     * Stays null when onCreateView got layoutRes 0; then showContent hides every child and leaves
     * the frame blank.
     */
    private View mContentView;
    private ProgressBar mLoadingView;
    private TextView mErrorView;
    /**
     * Built together with mEmptyIcon and mEmptyText by ensureEmptyView, so all three are null
     * until the first addEmptyView or showEmptyMessage call.
     */
    private LinearLayout mEmptyView;
    private ImageView mEmptyIcon;
    private TextView mEmptyText;

    /**
     * Builds the frame with the content inflated from layoutRes (none for 0); returns the frame.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @LayoutRes int layoutRes) {
        Context context = inflater.getContext();
        mRootView = new FrameLayout(context);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (layoutRes != 0) {
            // Passing the frame as parent with attachToRoot false gives the content FrameLayout
            // params from its XML; it is added first, so the later children draw above it.
            mContentView = inflater.inflate(layoutRes, mRootView, false);
            mRootView.addView(mContentView);
        }

        mLoadingView = new ProgressBar(context);
        // Starts hidden, so a fresh frame shows only the content until a show method is called.
        mLoadingView.setVisibility(View.GONE);
        mRootView.addView(mLoadingView, centered());

        mErrorView = newText(context);
        mErrorView.setVisibility(View.GONE);
        mRootView.addView(mErrorView, centered());
        return mRootView;
    }

    /**
     * Sets what a tap on the error view does (usually: load again).
     */
    public void onViewCreated(View.OnClickListener retryListener) {
        // Before onCreateView there is no error view and the listener is dropped, so call this
        // after onCreateView.
        if (mErrorView != null) {
            mErrorView.setOnClickListener(retryListener);
        }
    }

    public View getRootView() {
        return mRootView;
    }

    public View getContentView() {
        return mContentView;
    }

    public void showContent() {
        show(mContentView);
    }

    public void showLoading() {
        show(mLoadingView);
    }

    /**
     * Shows the error view: the message (or a default one) and the retry hint.
     */
    public void showError(String message) {
        if (mErrorView == null) {
            return;
        }
        Resources res = mErrorView.getResources();
        // A null or empty message falls back to the default error string; e.g. "Timeout" becomes
        // "Timeout", a line break, then the retry hint.
        String text = TextUtils.isEmpty(message) ? res.getString(R.string.beyond_status_error) : message;
        mErrorView.setText(text + "\n" + res.getString(R.string.beyond_status_retry));
        show(mErrorView);
    }

    /**
     * Adds the empty view if missing; a tap on it calls listener.
     */
    public void addEmptyView(View.OnClickListener listener) {
        ensureEmptyView();
        // Each call replaces the earlier listener; this needs onCreateView first, since
        // ensureEmptyView builds nothing without the frame.
        mEmptyView.setOnClickListener(listener);
    }

    public void showEmptyMessage(Bitmap icon, String message) {
        ensureEmptyView();
        mEmptyIcon.setImageBitmap(icon);
        // A null bitmap hides the icon, so the text is centred alone.
        mEmptyIcon.setVisibility(icon != null ? View.VISIBLE : View.GONE);
        setEmptyText(message);
        show(mEmptyView);
    }

    public void showEmptyMessage(@DrawableRes int icon, String message) {
        ensureEmptyView();
        // Id 0 means no icon: setImageResource is skipped and the icon is hidden, though an image
        // set earlier stays in the ImageView.
        if (icon != 0) {
            mEmptyIcon.setImageResource(icon);
        }
        mEmptyIcon.setVisibility(icon != 0 ? View.VISIBLE : View.GONE);
        setEmptyText(message);
        show(mEmptyView);
    }

    /**
     * Hides the empty view and shows the content again.
     */
    public void hideEmptyView() {
        // Acts only while the empty view is showing, so a visible spinner or error is left as it
        // is.
        if (mEmptyView != null && mEmptyView.getVisibility() == View.VISIBLE) {
            showContent();
        }
    }

    private void setEmptyText(String message) {
        mEmptyText.setText(TextUtils.isEmpty(message)
                ? mEmptyText.getResources().getString(R.string.beyond_status_empty) : message);
    }

    private void ensureEmptyView() {
        // Built once; also skipped before onCreateView, when there is no frame to take a context
        // from.
        if (mEmptyView != null || mRootView == null) {
            return;
        }
        Context context = mRootView.getContext();
        mEmptyView = new LinearLayout(context);
        mEmptyView.setOrientation(LinearLayout.VERTICAL);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyIcon = new ImageView(context);
        mEmptyView.addView(mEmptyIcon, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mEmptyText = newText(context);
        mEmptyView.addView(mEmptyText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mEmptyView.setVisibility(View.GONE);
        // Added last, it draws above the other children, and it fills the frame so a tap anywhere
        // on it reaches its listener.
        mRootView.addView(mEmptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private TextView newText(Context context) {
        TextView text = new TextView(context);
        Resources res = context.getResources();
        text.setGravity(Gravity.CENTER);
        text.setTextColor(res.getColor(R.color.beyond_status_text));
        // getDimension already returns density-scaled pixels, so the unit is PX to avoid scaling
        // twice.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.beyond_status_text_size));
        int padding = res.getDimensionPixelSize(R.dimen.beyond_status_padding);
        text.setPadding(padding, padding, padding, padding);
        return text;
    }

    private static FrameLayout.LayoutParams centered() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /**
     * Shows one view of the frame and hides the others.
     */
    private void show(View visible) {
        // Null entries are skipped (no content for layoutRes 0, no empty view yet); when visible
        // is null every child is hidden.
        View[] views = {mContentView, mLoadingView, mErrorView, mEmptyView};
        for (View view : views) {
            if (view != null) {
                view.setVisibility(view == visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
