// Stand-in for the XPopup library (not served here): only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup whose content sits at the top over a dimmed backdrop. Subclasses give the content in
 * {@link #getImplLayoutId()}.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected int getPopupLayoutId() {
        return getImplLayoutId();
    }

    @Override
    protected void initPopupContent() {
        if (getPopupContentView() != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getPopupContentView().getLayoutParams();
            lp.width = LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.TOP;
            getPopupContentView().setLayoutParams(lp);
        }
    }
}
