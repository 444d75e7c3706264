/*
 * Activity skeleton that inflates a shell layout holding an optional navigation action bar and a
 * content frame. It fills the frame with the subclass's content layout, either directly or wrapped
 * in a StatusLayout whose retry click shows loading and calls loadData again. onCreate runs
 * setContentView, initData, setupViews and loadData in that order, so the views found in
 * setupViews exist before the first load. Every action bar setter does nothing when the shell
 * layout has no action_bar view.
 */
package com.norveza.beyond.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.norveza.beyond.R;
import com.norveza.beyond.actionbar.NavActionBar;
import com.norveza.beyond.mvvm.StatusLayout;

public abstract class BaseNavigationActivity extends AppCompatActivity {

    /**
     * These four fields are looked up or built in setupViews. They stay null when the layout lacks
     * the id or no status layout is used, so each use checks for null first.
     */
    protected LinearLayout llSuperContent;
    protected NavActionBar mNavActionBar;
    protected FrameLayout mRootLayout;
    protected StatusLayout mStatusLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass overriding getLayoutRes must keep the ll_super_content, action_bar and
        // fl_content_layout ids for the default wiring; any missing one leaves its field null.
        setContentView(getLayoutRes());
        initData();
        setupViews();
        loadData();
    }

    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.activity_base_layout;
    }

    protected void initData() {

    }

    protected void setupViews() {
        llSuperContent = findViewById(R.id.ll_super_content);
        mNavActionBar = findViewById(R.id.action_bar);
        // The default bar setup runs only when the shell layout contains an action bar.
        if (mNavActionBar != null) {
            setActionBar();
        }
        mRootLayout = findViewById(R.id.fl_content_layout);
        if (mRootLayout != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            // With hasStatusLayout false and a content layout id of 0, the content frame is left
            // empty.
            if (hasStatusLayout()) {
                mStatusLayout = new StatusLayout();
                mStatusLayout.onCreateView(layoutInflater, mRootLayout, getContentLayoutRes());
                mStatusLayout.onViewCreated(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStatusLayout != null) {
                            mStatusLayout.showLoading();
                        }
                        // The retry reruns the same loadData hook that ends onCreate.
                        loadData();
                    }
                });
                mRootLayout.addView(mStatusLayout.getRootView());
            } else if (getContentLayoutRes() != 0) {
                // Inflating with attachToRoot false applies the frame's layout params from the
                // XML, and the view is then added explicitly.
                View contentView = layoutInflater.inflate(getContentLayoutRes(), mRootLayout, false);
                mRootLayout.addView(contentView);
            }
        }
    }

    @LayoutRes
    protected abstract int getContentLayoutRes();

    /**
     * Public no-op hook called once at the end of onCreate and again on each status layout retry.
     */
    public void loadData() {

    }

    /**
     * Returns false by default; override it to return true to wrap the content in a StatusLayout
     * with loading and retry handling.
     */
    protected boolean hasStatusLayout() {
        return false;
    }

    public void setBackgroundColor(int color) {
        if (llSuperContent != null) {
            llSuperContent.setBackgroundColor(color);
        }
    }

    /**
     * By default the bar is shown with a back button that calls onBackPressed.
     */
    protected void setActionBar() {
        setActionBar(true);
        setActionBarBack(true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseNavigationActivity.this.onBackPressed();
                    }
                });
    }

    public void setActionBarTitle(String title) {
        if (mNavActionBar != null) {
            mNavActionBar.setActionBarTitle(title);
        }
    }

    protected void setActionBar(boolean visible) {
        if (mNavActionBar != null) {
            mNavActionBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setActionBarBack(boolean visible, View.OnClickListener listener) {
        if (mNavActionBar != null) {
            mNavActionBar.displayActionBarBack(visible, listener);
        }
    }

    public void setActionBarBack(boolean visible) {
        if (mNavActionBar != null) {
            mNavActionBar.displayActionBarBack(visible);
        }
    }

    public void setActionBarLeftText(CharSequence title, View.OnClickListener listener) {
        if (mNavActionBar != null) {
            mNavActionBar.displayActionBarLeftText(title, listener);
        }
    }

    public void setActionBarRightText(String title, View.OnClickListener listener) {
        if (mNavActionBar != null) {
            mNavActionBar.displayActionBarRightText(title, listener);
        }
    }

    public void setActionBarRightImage(@DrawableRes int resId, View.OnClickListener listener) {
        if (mNavActionBar != null) {
            mNavActionBar.displayActionBarRightImage(resId, listener);
        }
    }

    public void setActionBarBackgroundColor(@ColorInt int color) {
        if (mNavActionBar != null) {
            // Any drawable set earlier through setActionBarBackgroundResource is cleared to the
            // transparent drawable before the solid color is applied.
            mNavActionBar.setBackgroundResource(R.drawable.transparent_drawable);
            mNavActionBar.setBackgroundColor(color);
        }
    }

    public void setActionBarBackgroundResource(@DrawableRes int resId) {
        if (mNavActionBar != null) {
            mNavActionBar.setBackgroundResource(resId);
        }
    }
}
