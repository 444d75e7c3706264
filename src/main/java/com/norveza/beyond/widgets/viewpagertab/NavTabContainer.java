/*
 * Shows a row of tab titles inside a horizontal scroll view and draws a rounded line under the
 * selected tab. setData builds one TextView per item in an inner LinearLayout. Three values decide
 * what is drawn: the selected index (which tab gets the selected size, colour and bold type) and a
 * scroll position with an offset (where the line sits). A tab click and the pager's onPageSelected
 * both select the tab and post a smooth scroll that centres it. onPageScrolled only moves the
 * line, and the idle state snaps it back under the selected tab. setData has to run first, because
 * onPageSelected ignores positions that have no tab.
 */
package com.norveza.beyond.widgets.viewpagertab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.norveza.beyond.R;
import com.norveza.beyond.model.TabData;

import java.util.List;

/**
 * Horizontal strip of tab titles with an indicator line under the selected one. The tabs share
 * the width when they fit and scroll otherwise. The owner forwards its pager's page callbacks
 * (onPageScrolled, onPageSelected, onPageScrollStateChanged) so the indicator follows the pages.
 */
public class NavTabContainer extends HorizontalScrollView {

    /**
     * Sole child of the scroll view and parent of every tab; the TextView casts below hold because
     * only setData adds children to it.
     */
    private final LinearLayout mTabsLayout;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mIndicatorRect = new RectF();
    /**
     * Pixels per dp, read once, for the fixed dp sizes: 12 dp padding and minimum line width, 3 dp
     * line height and a 2 dp gap under the line.
     */
    private final float mDensity;
    private OnNavTabItemClickListener mOnItemClickListener;

    /**
     * Sizes in sp, applied with COMPLEX_UNIT_SP; both are 15 by default, so until setTabTextSizes
     * is called a selected tab differs only in colour and weight.
     */
    private int mNormalTextSize = 15;
    private int mSelectedTextSize = 15;
    private int mNormalTextColor;
    private int mSelectedTextColor;
    private int mTabLeftPadding;
    private int mTabRightPadding;

    /**
     * Clamped into 0..count-1 by setData and checked by onPageSelected; with no tabs it stays 0
     * and no tab matches it.
     */
    private int mSelectedPosition;
    // Page shown at the left edge while the pager scrolls, and how far (0..1) it is towards the next.
    private int mScrollPosition;
    /**
     * Progress from mScrollPosition towards the next tab; 0 means the line sits exactly under
     * mScrollPosition.
     */
    private float mScrollOffset;

    public NavTabContainer(Context context) {
        this(context, null);
    }

    public NavTabContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavTabContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mNormalTextColor = ContextCompat.getColor(context, R.color.beyond_tab_text_normal);
        mSelectedTextColor = ContextCompat.getColor(context, R.color.beyond_tab_text_selected);
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.beyond_tab_indicator));
        // 12 dp on each side; at density 2.0 this is 24 px.
        mTabLeftPadding = (int) (12 * mDensity);
        mTabRightPadding = mTabLeftPadding;
        // Stretches the tab layout to at least the viewport width, so when the titles fit, the
        // weighted tabs fill the whole strip.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        mTabsLayout = new LinearLayout(context);
        mTabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A WRAP_CONTENT width lets the row grow past the viewport, and only then does the view
        // have anything to scroll.
        addView(mTabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnNavTabItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Text sizes in sp of the unselected and the selected tab.
     */
    public void setTabTextSizes(int normalSize, int selectedSize) {
        mNormalTextSize = normalSize;
        mSelectedTextSize = selectedSize;
        // Restyles the tabs that already exist; values set before setData are stored and applied
        // when the tabs are built.
        updateTabStyles();
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        mNormalTextColor = normalColor;
        mSelectedTextColor = selectedColor;
        updateTabStyles();
    }

    public void setSelectedIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        // Only the indicator uses this paint, so a redraw is enough and no tab needs restyling.
        invalidate();
    }

    /**
     * Left padding of each tab title, in pixels.
     */
    public void setTabTextLeftPadding(int padding) {
        mTabLeftPadding = padding;
        updateTabStyles();
    }

    /**
     * Right padding of each tab title, in pixels.
     */
    public void setTabTextRightPadding(int padding) {
        mTabRightPadding = padding;
        updateTabStyles();
    }

    /**
     * Builds one tab per item from its title and selects the given one.
     */
    public void setData(List<? extends TabData> data, int selected) {
        // Old tabs and their click listeners go away; the selection is set again below for the new
        // list.
        mTabsLayout.removeAllViews();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                TabData tabData = data.get(i);
                TextView tab = new TextView(getContext());
                // A null item gives a tab with no text; lineWidth then measures 0 and falls back
                // to the 12 dp minimum.
                tab.setText(tabData == null ? null : tabData.title);
                tab.setGravity(Gravity.CENTER);
                tab.setSingleLine(true);
                // A final copy of the index for the listener, so each tab reports its own
                // position.
                final int position = i;
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click goes through the same path as a pager callback (restyle, move
                        // the line, scroll), and only afterwards is the listener told.
                        onPageSelected(position);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onNavTabItemClick(v, position);
                        }
                    }
                });
                // Zero width with weight 1 splits the layout's width equally among all tabs.
                mTabsLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
        // Keeps the index in range: with 5 tabs, 7 becomes 4 and -2 becomes 0; with no tabs,
        // min(selected, -1) makes it 0.
        mSelectedPosition = Math.max(0, Math.min(selected, mTabsLayout.getChildCount() - 1));
        // The line jumps straight under the new selection; setData requests no scroll to the tab.
        mScrollPosition = mSelectedPosition;
        mScrollOffset = 0f;
        updateTabStyles();
    }

    public void onPageSelected(int position) {
        // Rejects positions with no tab, which includes every callback made before setData.
        if (position < 0 || position >= mTabsLayout.getChildCount()) {
            return;
        }
        mSelectedPosition = position;
        mScrollPosition = position;
        mScrollOffset = 0f;
        updateTabStyles();
        scrollToSelectedTab();
    }

    public void onPageScrolled(int position, float positionOffset) {
        // Not range-checked here; dispatchDraw skips drawing while this lies outside the tabs.
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        // Only the line moves during a drag; styles change only when onPageSelected arrives.
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
        // Once the pager rests, the indicator sits exactly under the selected tab.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Drops any offset left from the last onPageScrolled, so the line cannot stay stranded
            // between two tabs.
            mScrollPosition = mSelectedPosition;
            mScrollOffset = 0f;
            invalidate();
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsLayout.getChildCount(); i++) {
            TextView tab = (TextView) mTabsLayout.getChildAt(i);
            boolean selected = i == mSelectedPosition;
            // Sizes are in sp, so they follow the user's font scale.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mSelectedTextSize : mNormalTextSize);
            tab.setTextColor(selected ? mSelectedTextColor : mNormalTextColor);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            // The padding narrows the area the text can use; lineWidth still caps the line at the
            // full tab width.
            tab.setPadding(mTabLeftPadding, 0, mTabRightPadding, 0);
            tab.setSelected(selected);
        }
        invalidate();
    }

    private void scrollToSelectedTab() {
        // Posted so that it runs after pending layout, when getLeft and getWidth reflect any size
        // change made by restyling.
        post(new Runnable() {
            @Override
            public void run() {
                View tab = mTabsLayout.getChildAt(mSelectedPosition);
                if (tab != null) {
                    // Puts the tab's centre at the viewport's centre: a tab at left 400 and width
                    // 200 in a 360 px view gives scrollX 500 - 180 = 320. smoothScrollTo clamps
                    // this into the scroll range, so tabs near either end cannot be centred.
                    smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
                }
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the line lies on top of the titles.
        super.dispatchDraw(canvas);
        int count = mTabsLayout.getChildCount();
        // Also skips drawing when the pager reports a position beyond the current tabs.
        if (count == 0 || mScrollPosition < 0 || mScrollPosition >= count) {
            return;
        }
        // Centre and width of the line move from the current tab's towards the next one's.
        TextView tab = (TextView) mTabsLayout.getChildAt(mScrollPosition);
        float center = tabCenter(tab);
        float width = lineWidth(tab);
        // The last tab has no next tab, so any offset on it is ignored.
        if (mScrollOffset > 0f && mScrollPosition + 1 < count) {
            TextView next = (TextView) mTabsLayout.getChildAt(mScrollPosition + 1);
            // Linear blend: a centre of 100, a next centre of 300 and offset 0.25 give 100 + 200 *
            // 0.25 = 150; the width blends the same way.
            center += (tabCenter(next) - center) * mScrollOffset;
            width += (lineWidth(next) - width) * mScrollOffset;
        }
        // At density 3 the line is 9 px tall, and its bottom is 6 px above the view's bottom.
        float height = 3 * mDensity;
        float bottom = getHeight() - 2 * mDensity;
        mIndicatorRect.set(center - width / 2, bottom - height, center + width / 2, bottom);
        // A corner radius of half the height gives the line fully rounded ends.
        canvas.drawRoundRect(mIndicatorRect, height / 2, height / 2, mIndicatorPaint);
    }

    private float tabCenter(View tab) {
        // The tab's left edge is relative to the tabs layout, so the layout's own left is added to
        // give the position among the scroll view's children.
        return mTabsLayout.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
    }

    // The line is as wide as the title text, but no wider than the tab.
    private float lineWidth(TextView tab) {
        CharSequence text = tab.getText();
        float textWidth = text == null ? 0f : tab.getPaint().measureText(text, 0, text.length());
        // The measured text width is clamped to at least 12 dp and at most the tab's width: at
        // density 2, a 50 px title in a 40 px tab gives 40, and an empty title in a wide tab gives
        // 24.
        return Math.min(Math.max(textWidth, 12 * mDensity), tab.getWidth());
    }
}
