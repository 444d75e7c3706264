/*
 * Shows a list of HTML-formatted strings one at a time. Each slides up out of view after a pause
 * while the next slides up from below. Two wrappers alternate: bindTweet fills whichever wrapper
 * is not currently animated. loopToNext slides that wrapper in, schedules its slide-out three
 * seconds later, and posts itself again after the same delay. A one-item list is only bound, with
 * no animation. The loop is started at most once, by the first setData call with more than one
 * item.
 */
package com.cylebex.lanmei.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 热门消息轮播切换
 */

public class HotNewsSwitchLayout extends FrameLayout {
    // all duration in millisecond
    private static final long START_DELAY = 3000; // 3s
    private static final long DURATION = 300;

    private RelativeLayout mTweetWrapper;
    private RelativeLayout mTweetWrapperNext;
    private TextView mTvContent, mTvContentNext;
    private TextView mCurrTvContent;

    // anim vars
    private View mTweetView;
    /**
     * Slide distance in pixels, 40 dp; a wrapper moves from +offset (below) to 0, then to -offset
     * (above).
     */
    private int offset;
    private boolean isShowing;

    private List<String> tweets;
    /**
     * Index of the last shown item; starting at -1 makes the first nextTweet return index 0.
     */
    private int next = -1;

    private McLoopRunnable mcLoopRunnable;
    private McAnimatorListenerAdapter mcAnimatorListener;

    public HotNewsSwitchLayout(Context context) {
        super(context);
        setupViews(context);
    }

    public HotNewsSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hot_news_switch_layout, this, true);
        offset = DensityUtil.dipToPixels(context, 40);
        mcLoopRunnable = new McLoopRunnable(this);
        mcAnimatorListener = new McAnimatorListenerAdapter(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTweetWrapper = (RelativeLayout) findViewById(R.id.tweet_wrapper);
        mTweetWrapperNext = (RelativeLayout) findViewById(R.id.tweet_wrapper_next);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvContentNext = (TextView) findViewById(R.id.tv_content_next);
    }


    /**
     * 设置文字颜色
     */
    public void setTextColor(@ColorRes int color) {
        mTvContent.setTextColor(ContextCompat.getColor(getContext(), color));
        mTvContentNext.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * set the tweet data & animate them
     */
    public void setData(List<String> list) {
        // Null or empty lists are ignored, and any earlier list stays in use.
        if (list == null || list.size() == 0) {
            return;
        }
        // Replacing the list while the loop runs needs no restart, since each step reads tweets
        // through nextTweet.
        this.tweets = list;

        if (list.size() > 1) {
            // there are more than 1 tweet, means need to loop
            if (!isShowing) {
                bindTweet();
                startShow();
            }
        } else {
            bindTweet();
        }
    }

    private String nextTweet() {
        next++;
        // Wraps around: with three items the indices go 0, 1, 2, 0, and a shorter new list
        // starting from next 5 gives 6, then 0.
        if (next >= tweets.size()) {
            next = 0;
        }
        return tweets.get(next);
    }

    /**
     * if true, the current animated view is not the first wrapper,
     * so the next tweet goes into the first wrapper;
     * if false, the next tweet goes into the next wrapper
     */
    private boolean showFirstTweet() {
        // mTweetView is null before the loop starts, so the first bind fills the first wrapper.
        return mTweetView != mTweetWrapper;
    }

    private void setTweetText(String str) {

        if (str == null) {
            return;
        }

        if (mCurrTvContent != null) {
            if (!TextUtils.isEmpty(str)) {
                mCurrTvContent.setVisibility(VISIBLE);
                Spanned spanned;
                // From API 24 the flag-taking overload is used, with legacy mode matching the
                // one-argument call used below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
                } else {

                    spanned = Html.fromHtml(str);
                }
                mCurrTvContent.setText(spanned);

            } else {
                mCurrTvContent.setVisibility(GONE);
            }
        }
    }

    private void bindTweet() {
        String tweet = nextTweet();
        if (showFirstTweet()) {
            mCurrTvContent = mTvContent;
            setTweetText(tweet);
        } else {
            mCurrTvContent = mTvContentNext;
            setTweetText(tweet);

            if (!mTweetWrapperNext.isShown()) {
                mTweetWrapperNext.setVisibility(VISIBLE);
            }
        }
    }

    private void startShow() {
        isShowing = true;
        mTweetView = mTweetWrapper;
        // Slides the first wrapper up and out after three seconds; the listener's start callback
        // calls loopToNext, which starts the cycle.
        ObjectAnimator oa = ObjectAnimator.ofFloat(mTweetView, "translationY", 0, -offset);
        oa.setDuration(DURATION);
        oa.setStartDelay(START_DELAY);
        oa.addListener(mcAnimatorListener);
        oa.start();
    }

    private void loopToNext() {

        // Binding before switching mTweetView puts the new text into the wrapper that is not
        // sliding out. After startShow the first wrapper is current, so the text goes into the
        // second, and mTweetView then becomes the second.
        bindTweet();
        mTweetView = showFirstTweet() ? mTweetWrapper : mTweetWrapperNext;
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(mTweetView, "translationY", offset, 0);
        oa1.setDuration(DURATION);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(mTweetView, "translationY", 0, -offset);
        oa2.setDuration(DURATION);
        oa2.setStartDelay(START_DELAY);

        AnimatorSet as = new AnimatorSet();
        // Both start together, but oa2's three-second delay makes the wrapper slide in over 300
        // ms, stay, then slide out.
        as.play(oa1).with(oa2);
        as.start();
        // The next step fills and slides in the other wrapper as this one starts sliding out.
        postDelayed(mcLoopRunnable, START_DELAY);
    }

    private static class McLoopRunnable implements Runnable {
        /**
         * Held weakly, so a posted callback does not keep the layout reachable; once it is
         * collected, run does nothing.
         */
        private final WeakReference<HotNewsSwitchLayout> mViewRef;

        private McLoopRunnable(HotNewsSwitchLayout view) {
            mViewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            HotNewsSwitchLayout view = mViewRef.get();
            if (view != null) {
                view.loopToNext();
            }
        }
    }

    /**
     * The same weak holding applies to the listener that startShow attaches.
     */
    private static class McAnimatorListenerAdapter extends AnimatorListenerAdapter {
        private final WeakReference<HotNewsSwitchLayout> mViewRef;

        private McAnimatorListenerAdapter(HotNewsSwitchLayout view) {
            mViewRef = new WeakReference<>(view);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            HotNewsSwitchLayout view = mViewRef.get();
            if (view != null) {
                view.loopToNext();
            }
        }
    }


}
