// Stand-in for the XPopup library (not served here): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A popup shown in a full-screen, see-through Dialog. On the first show the layout of
 * {@link #getPopupLayoutId()} is inflated, then {@link #initPopupContent()}, {@link #onCreate()}
 * and {@link #applySize(boolean)} run. A tap outside the content dismisses it.
 */
public class BasePopupView extends FrameLayout {

    private View contentView;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The popup's own layout; subclasses return it. */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** Runs once, right after the content is inflated. */
    protected void initPopupContent() {
    }

    /** Runs once, after {@link #initPopupContent()}; views can be looked up here. */
    protected void onCreate() {
    }

    /** Sizes and places the content; runs after onCreate and on every show. */
    protected void applySize(boolean applyToList) {
    }

    public View getPopupContentView() {
        return contentView;
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            int layoutId = getPopupLayoutId();
            if (layoutId != 0) {
                contentView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                // Taps on the content stay there instead of reaching the dismissing backdrop.
                contentView.setClickable(true);
                addView(contentView);
            }
            initPopupContent();
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        applySize(false);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
