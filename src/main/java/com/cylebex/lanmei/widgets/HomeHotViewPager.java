/*
 * Hands a horizontal swipe to the recommend tab's banner instead of paging the tabs. The down
 * point is saved. A move that is mostly horizontal, beyond the touch slop and above the bottom of
 * the banner's parent, while the banner has more than one page, makes the pager decline to
 * intercept. Every other event goes to ViewPager's own handling.
 */
package com.cylebex.lanmei.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.cylebex.lanmei.home.adapter.HomeTabAdapter;
import com.cylebex.lanmei.home.home.HomeRecommendTab;
import com.cylebex.lanmei.widgets.banner.ViewFlow;

/**
 * 处理推荐Tab里的Banner ViewFlow水平滑动与ViewPager左右滑动冲突
 */
public class HomeHotViewPager extends ViewPager {
    private ViewConfiguration mViewConfiguration;
    private float mLastMotionX;
    private float mLastMotionY;

    public HomeHotViewPager(Context context) {
        super(context);
        init(context);
    }

    public HomeHotViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mViewConfiguration = ViewConfiguration.get(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;

        // Stored only on down, so later differences are measured from the start of the gesture,
        // not from the previous move.
        if (action == MotionEvent.ACTION_DOWN) {
            mLastMotionX = ev.getX();
            mLastMotionY = ev.getY();
        }

        if (action == MotionEvent.ACTION_MOVE) {
            final float x = ev.getX();
            final float y = ev.getY();
            final int xDiff = (int) Math.abs(x - mLastMotionX);
            final int yDiff = (int) Math.abs(y - mLastMotionY);

            // For example, down at (100, 200) and a move to (130, 210) give xDiff 30 and yDiff 10,
            // so the branch is taken when the slop is under 30 px.
            if (xDiff > yDiff && xDiff > mViewConfiguration.getScaledTouchSlop()) {
                HomeTabAdapter homeTabAdapter = (HomeTabAdapter) getAdapter();
                if (homeTabAdapter != null) {
                    HomeRecommendTab homeRecommendTab = homeTabAdapter.getHomeRecommendTab();
                    if (homeRecommendTab != null) {
                        ViewFlow viewFlow = homeRecommendTab.getViewFlow();
                        // A banner with a single page has nothing to scroll, so the pager keeps
                        // the swipe then.
                        if (viewFlow != null &&
                                viewFlow.getAdapter() != null &&
                                viewFlow.getAdapter().getCount() > 1 &&
                                ((ViewGroup) viewFlow.getParent()).getBottom() > ev.getY()) {
                            viewFlow.requestParentDisallowInterceptTouchEvent(true);
                            // Returning false skips the super call, so the pager does not start
                            // dragging on this move.
                            return false;
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
