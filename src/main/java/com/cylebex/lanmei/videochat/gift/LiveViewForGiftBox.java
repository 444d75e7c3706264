/*
 * Plays the gift-box animation for one gift. Each run inflates a new box layout, places it just
 * past the right edge of the screen, slides it in and shakes it. It then opens the lid while the
 * gift grows and rises and two star images fade. startAnim(VideoGiftInfo) must run first, because
 * it builds the views and the AnimatorSet that the private builders read. release() removes all of
 * it, and it also runs when the set ends, just before the listener's pollGift() asks for the next
 * gift.
 */
package com.cylebex.lanmei.videochat.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norveza.beyond.MLog;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.ImageLoader;
import com.facebook.imagepipeline.image.ImageInfo;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

public class LiveViewForGiftBox extends FrameLayout implements LiveGiftAnimListener {
    private LiveGiftActionListener mLiveGiftAction;
    /**
     * Set to true by startAnim and back to false by release; isRunning() reports it.
     */
    private boolean isRunning = false;
    private ViewGroup mRootView;
    private View mBoxTop;
    private SimpleDraweeView mGift;
    // 星光的根布局
    private View mStarRoot;
    // 星光
    private ImageView mStar1;
    private ImageView mStar2;
    // 屏幕尺寸
    private Point mWindowPoint = new Point();
    // 动画组合
    private AnimatorSet mAnimatorSet;


    public LiveViewForGiftBox(Context context) {
        super(context);
    }

    public LiveViewForGiftBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupViews() {
        // Requires an Activity context; the cast throws ClassCastException for any other Context.
        Activity activity = (Activity) getContext();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getSize(mWindowPoint);

        // The inflated root is sized to the whole screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                mWindowPoint.x, mWindowPoint.y);

        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.box_layout, null);
        mBoxTop = mRootView.findViewById(R.id.box_top);
        mGift = mRootView.findViewById(R.id.gift);
        mStarRoot = mRootView.findViewById(R.id.star);
        mStar1 = mRootView.findViewById(R.id.star1);
        mStar2 = mRootView.findViewById(R.id.star2);

        // A left margin equal to the screen width puts the box just past the right edge. enter()
        // later translates it by minus that width, so on a 1080-pixel-wide screen it ends at 1080
        // - 1080 = 0, flush with the left edge.
        params.leftMargin = mWindowPoint.x;
        params.topMargin = 0;
        addView(mRootView, params);
    }

    /**
     * 设置礼物执行回调
     */
    @Override
    public void setLiveGiftActionListener(LiveGiftActionListener listener) {
        mLiveGiftAction = listener;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }


    @Override
    public void startAnim(VideoGiftInfo model) {
        setVisibility(View.VISIBLE);
        // Each call inflates and adds a new root, which is why release() removes every child
        // before the next run.
        setupViews();
        // The image loads asynchronously. The animation starts at once and does not wait for
        // onFinalImageSet.
        ImageLoader.loadImage(mGift, model.gift_url, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
            }
        });
        // A new set for each run, so steps and the end listener from an earlier run are not
        // replayed.
        mAnimatorSet = new AnimatorSet();
        isRunning = true;
        startAnim();
    }

    private void startAnim() {
        ObjectAnimator init = init();
        ObjectAnimator enter = enter();
        ObjectAnimator shake = shake();
        // Chains init, then enter, then shake. init has zero duration, so the box is already
        // tilted 15 degrees when it starts to slide, and shake begins from that tilt.
        mAnimatorSet.play(enter).after(init).before(shake);

        ObjectAnimator[] objectAnimators = openGift();
        Animator changeStar1Color = changeStar1Color();
        Animator changeStar2Color = changeStar2Color();
        // All eight opening animators start together once shake ends. The lid and gift steps last
        // 1000 ms and the two star fades 1500 ms, so onAnimationEnd fires after the fades.
        mAnimatorSet.play(objectAnimators[0]).after(shake)
                .with(objectAnimators[1])
                .with(objectAnimators[2])
                .with(objectAnimators[3])
                .with(objectAnimators[4])
                .with(objectAnimators[5])
                .with(changeStar1Color)
                .with(changeStar2Color);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Release comes before polling, so this view is hidden and marked idle by the time
                // the listener asks for the next gift.
                release();

                if (mLiveGiftAction != null) {
                    mLiveGiftAction.pollGift();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mAnimatorSet.start();
    }

    /**
     * BOX 的星光透明度变化
     */
    private Animator changeStar1Color() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mStar1,
                "alpha",
                1f,
                0.1f,
                1f,
                0.5f,
                0f)
                .setDuration(1500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Shows the star container at the moment the lid starts to open.
                mStarRoot.setVisibility(View.VISIBLE);
            }
        });
        return animator;

    }

    private Animator changeStar2Color() {
        return ObjectAnimator.ofFloat(mStar2,
                "alpha",
                0f,
                0.2f,
                1f,
                0.5f,
                1f)
                .setDuration(1500);

    }

    /**
     * 整个礼物盒子从右边进入
     */
    private ObjectAnimator enter() {
        // Starts from the current translation, which is the layout's value on a newly inflated
        // root.
        float translationX = mRootView.getTranslationX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRootView, "translationX", translationX, -mWindowPoint.x);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    /**
     * 礼物盒子整个抖动
     */
    private ObjectAnimator shake() {
        // Starts at 15 degrees to match where init() left the rotation, then wobbles back to 0
        // over 500 ms.
        return ObjectAnimator.ofFloat(mRootView, "rotation", 15f, 0f, 4f, 0f, 4f, 0f)
                .setDuration(500);

    }

    private ObjectAnimator init() {
        return ObjectAnimator.ofFloat(mRootView, "rotation", 0f, 15f)
                .setDuration(0);

    }

    /**
     * 礼盒开启的动画效果<br/>
     * 1. 盒盖移动+翻转<br/>
     * 2. 礼物放大+上移<br/>
     */
    private ObjectAnimator[] openGift() {
        // Start values are read when the animators are built, before any of them has run.
        float top_x = mBoxTop.getTranslationX();
        float top_y = mBoxTop.getTranslationY();
        float gift_y = mGift.getTranslationY();

        // Integer arithmetic: on a 1080 x 1920 screen the lid moves 810 pixels right and 1920 / 7
        // = 274 pixels up while it turns 135 degrees.
        ObjectAnimator rotation0 = ObjectAnimator.ofFloat(mBoxTop, "translationX", top_x, mWindowPoint.x * 3 / 4)
                .setDuration(1000);

        ObjectAnimator rotation1 = ObjectAnimator.ofFloat(mBoxTop, "translationY", top_y, -mWindowPoint.y / 7)
                .setDuration(1000);

        ObjectAnimator rotation2 = ObjectAnimator.ofFloat(mBoxTop, "rotation", 0f, 135f)
                .setDuration(1000);

        // On the same screen the gift scales from 0.7 to 1.5 on both axes and rises 1920 / 5 = 384
        // pixels.
        ObjectAnimator rotation3 = ObjectAnimator.ofFloat(mGift, "scaleX", 0.7f, 1.5f)
                .setDuration(1000);

        ObjectAnimator rotation4 = ObjectAnimator.ofFloat(mGift, "scaleY", 0.7f, 1.5f)
                .setDuration(1000);

        ObjectAnimator rotation5 = ObjectAnimator.ofFloat(mGift, "translationY", gift_y, -mWindowPoint.y / 5)
                .setDuration(1000);

        return new ObjectAnimator[]{rotation0, rotation1, rotation2, rotation3, rotation4, rotation5};
    }

    /**
     * 退出动画效果，移除全部资源
     */
    @Override
    public void release() {
        isRunning = false;
        if (null != mAnimatorSet) {
            // Listeners are removed before end(). Calling end() on a running set would fire
            // onAnimationEnd, which would call release() and pollGift() a second time.
            mAnimatorSet.removeAllListeners();
            if (mAnimatorSet.isRunning()) {
                mAnimatorSet.end();
            }
        }

        // Errors while clearing views are logged, not rethrown, so a caller inside an end callback
        // is not interrupted.
        try {
            if (mBoxTop != null) {
                mBoxTop.clearAnimation();
            }

            if (mGift != null) {
                mGift.clearAnimation();
            }

            if (mStar1 != null) {
                mStar1.clearAnimation();
            }

            if (mStar2 != null) {
                mStar2.clearAnimation();
            }

            if (mStarRoot != null) {
                mStarRoot.clearAnimation();
            }

            if (mRootView != null) {
                mRootView.clearAnimation();
            }

            // Removes the inflated root so the next startAnim can add its own.
            removeAllViews();
            setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("移除BOX动画异常", e.toString());
        }
    }

    @Override
    public String getAnimate() {
        // Fixed key naming this animation kind.
        return "box";
    }
}
