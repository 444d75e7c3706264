/*
 * Puts a GuideLayer over the activity's decor view: callers chain hole and relative-view calls,
 * then show attaches the layer, clear empties it for the next step and dismiss detaches it.
 * Targets are located with getLocationInWindow, and those coordinates are used directly as the
 * layer's, as the layer fills the decor view. A tap on the layer first dismisses it when
 * cancel-on-touch is set, then reaches the listener.
 */
package com.cylebex.lanmei.guide.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * First-visit guide over the whole screen: dims it except the highlighted views and places
 * pictures or texts next to them. Positions of addViewRelativeTo: 4 above the view, 8 below it,
 * plus 64 to line up right edges (else centred on it); offsets in px.
 */
public class GuideManager {

    /**
     * These are position bits; any position without 4 goes below the target, so 8 needs no
     * constant.
     */
    private static final int ABOVE = 4;
    private static final int ALIGN_RIGHT = 64;

    private final ViewGroup mDecor;
    private final GuideLayer mLayer;
    private View.OnClickListener mListener;
    private boolean mCanceledOnTouch = true;

    public GuideManager(Context context) {
        // The context must be an Activity, or this cast fails.
        mDecor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        mLayer = new GuideLayer(context);
        // Dismiss runs before the listener, so the listener can clear, add the next step and call
        // show again.
        mLayer.setOnClickListener(v -> {
            if (mCanceledOnTouch) {
                dismiss();
            }
            if (mListener != null) {
                mListener.onClick(v);
            }
        });
    }

    private RectF rectOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new RectF(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * The target must already be laid out; before layout its size is 0 and the hole is empty.
     */
    public GuideManager highlightViewInCircle(View view) {
        mLayer.addHole(rectOf(view), true);
        return this;
    }

    public GuideManager highlightViewInRect(View view) {
        mLayer.addHole(rectOf(view), false);
        return this;
    }

    public GuideManager addViewRelativeTo(View view, View target, int position, int offsetY) {
        return addViewRelativeTo(view, target, position, 0, offsetY);
    }

    public GuideManager addViewRelativeTo(View view, View target, int position, int offsetX, int offsetY) {
        RectF anchor = rectOf(target);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        boolean fill = lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is unspecified so the view reports its full height, which placing it above the
        // target needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(mDecor.getWidth(), fill ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(fill ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!fill) {
            // With a target from 100 to 300 and a view 80 wide, centred gives 200 − 40 = 160 and
            // right-aligned gives 300 − 80 = 220, then offsetX is added.
            params.leftMargin = (int) ((position & ALIGN_RIGHT) != 0 ? anchor.right - view.getMeasuredWidth()
                    : anchor.centerX() - view.getMeasuredWidth() / 2f) + offsetX;
        }
        // With a target top of 500 and a view 120 high, above gives 380; otherwise the view starts
        // at the target's bottom. offsetY is added either way.
        params.topMargin = (int) ((position & ABOVE) != 0 ? anchor.top - view.getMeasuredHeight() : anchor.bottom) + offsetY;
        mLayer.addView(view, params);
        return this;
    }

    public GuideManager setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    /** Whether a tap anywhere also closes the guide (default true). */
    public GuideManager setCanceledOnTouch(boolean canceled) {
        mCanceledOnTouch = canceled;
        return this;
    }

    /** How dark the screen gets, 0-1. */
    public GuideManager setAlpha(float alpha) {
        mLayer.setDimAlpha(alpha);
        return this;
    }

    public void show() {
        // Calling show again while attached adds nothing.
        if (mLayer.getParent() == null) {
            mDecor.addView(mLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Removes the highlights and the added views, to set up the next step. */
    public void clear() {
        mLayer.clearHoles();
        mLayer.removeAllViews();
    }

    public void dismiss() {
        mDecor.removeView(mLayer);
    }
}
