/*
 * Draws a pulsing ring around a centred logo: a translucent filled circle of fixed radius, plus a
 * stroked ring that grows and fades. init(ImageView) builds an AnimatorSet that scales the logo up
 * and back down, then runs the first ring animator. That animator's updates set the ring radius
 * and alpha and redraw the view. When the set ends it restarts itself unless stop() has set
 * mStopped, so init must be called before start, pause, resume or stop.
 */
package com.cylebex.lanmei.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.facebook.fresco.helper.utils.DensityUtil;

/**
 * 首页水波纹
 */

public class HomeWaveView extends View {

    private Paint mBgPaint;
    /**
     * 波动圆圈画笔
     */
    private Paint mCircleWavePaint;

    /**
     * Written by the ring animator's update listener and read in drawWaveCircle; it stays 0 until
     * the first update.
     */
    private float mCurrentWaveRadius;


    /**
     * 背景色
     */
    private int mBgColor = 0x66FFFFFF;
    /**
     * 边缘颜色
     */
    private int mCircleEdgeColor_1 = 0x00FF426D;

    private int mCircleEdgeColor_2 = 0x00FF426D;

    private int mCircleEdgeColor_3 = 0x00FF426D;

    /**
     * Relies on declaration order: the colour fields above are already assigned when this runs,
     * and the next field sizes its animator array from this one.
     */
    private int[] colors = {mCircleEdgeColor_1, mCircleEdgeColor_2, mCircleEdgeColor_3};

    private ValueAnimator[] valueAnimators = new ValueAnimator[colors.length];

    /**
     * 默认圆半径
     */
    private float mDefaultWaveRadius;

    /**
     * 水波半径最大增量
     */
    private float mBgRadius;

    /**
     * 动画执行的总时间
     */
    private static final long mDuration = 1500L;

    private ImageView mStartImage;

    private AnimatorSet mAnimatorSet;

    private Context mContext;

    /**
     * 调用stop()后不再自动重新开始动画
     */
    private boolean mStopped;


    public HomeWaveView(Context context) {
        this(context, null);
    }

    public HomeWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // 默认圆半径
        mDefaultWaveRadius = DensityUtil.dipToPixels(mContext, 30);
        // 水波半径最大增量
        mBgRadius = DensityUtil.dipToPixels(mContext, 12);
        // 初始化背景圆画笔
        initBgPaint();

        // 初始化波动圆画笔
        initCirclePaint();

        // Built here, before init(ImageView), because initAnimatorSet chains valueAnimators[0].
        for (int i = 0; i < valueAnimators.length; i++) {
            initAnimation(i);
        }

    }


    /**
     * 初始化背景圆画笔
     */
    private void initBgPaint() {
        mBgPaint = new Paint();
        // 画笔宽度
        mBgPaint.setStrokeWidth(5);
        // 实心
        mBgPaint.setStyle(Paint.Style.FILL);
        // 抗锯齿
        mBgPaint.setAntiAlias(true);
        // 设置颜色
        mBgPaint.setColor(mBgColor);
    }

    /**
     * 初始化波动圆画笔
     */
    private void initCirclePaint() {
        mCircleWavePaint = new Paint();
        // 画笔宽度
        mCircleWavePaint.setStrokeWidth(DensityUtil.dipToPixels(mContext, 1.5f));
        // 空心
        mCircleWavePaint.setStyle(Paint.Style.STROKE);
        // 抗锯齿
        mCircleWavePaint.setAntiAlias(true);
        // 设置颜色
        mCircleWavePaint.setColor(mCircleEdgeColor_1);
    }

    /**
     * 初始化动画
     */
    private void initAnimation(final int animationP) {
        valueAnimators[animationP] = ValueAnimator.ofFloat(0, 1f);
        valueAnimators[animationP].setDuration(mDuration);
        valueAnimators[animationP].setInterpolator(new DecelerateInterpolator());
        valueAnimators[animationP].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With an animated value of 0.5 the ring radius is 30 dp + 12 dp × 0.5 = 36 dp and
                // its alpha is (int)(255 × 0.5) = 127; the decelerate interpolator makes the value
                // rise fast at first and slowly near 1.
                float value = (float) animation.getAnimatedValue();
                // 更新波动圆半径
                mCurrentWaveRadius = mDefaultWaveRadius + mBgRadius * value;
                // setColor also replaces the alpha with the colour's own, which is 0 here, so the
                // alpha must be set after it for the ring to show.
                mCircleWavePaint.setColor(colors[animationP]);
                // 更新波动值
                mCircleWavePaint.setAlpha((int) (255 * (1 - value)));
                invalidate();
            }
        });
    }

    /**
     * 初始化中间的LOGO
     */
    public void init(ImageView imageView) {
        mStartImage = imageView;
        initAnimatorSet();
    }

    /**
     * 初始化动画集合
     */
    private void initAnimatorSet() {
        mAnimatorSet = new AnimatorSet();
        // 按钮由小变大再变小
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mStartImage, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mStartImage, "scaleY", 1.0f, 1.2f, 1.0f);
        scaleXAnimator.setDuration(mDuration);
        scaleYAnimator.setDuration(mDuration);
        // Scale X and Y run together for 1500 ms, then the ring animator runs another 1500 ms, so
        // one cycle lasts about 3000 ms.
        mAnimatorSet.play(scaleXAnimator).with(scaleYAnimator).before(valueAnimators[0]);

        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束的时候，重新开始一下动画
                if (!mStopped) {
                    // Restarting from the end callback makes the set loop until stop() sets the
                    // flag.
                    mAnimatorSet.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 背景
        drawBg(canvas);
        // waveCircle
        drawWaveCircle(canvas);
    }

    /**
     * 波动圆圈
     */
    private void drawWaveCircle(Canvas canvas) {
        // The centre uses integer division of the view size; before the first animation update the
        // paint colour has zero alpha, so no ring shows.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mCurrentWaveRadius, mCircleWavePaint);
    }

    /**
     * 背景
     */
    private void drawBg(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mDefaultWaveRadius, mBgPaint);
    }
    /*
     * 供外部调用动画的开始与暂停
     */
    public void start() {
        mStopped = false;
        // mAnimatorSet exists only after init(ImageView). Clearing the flag lets the set keep
        // looping.
        mAnimatorSet.start();
    }

    public void pause() {
        // Animator pausing exists only from API 19, so on older devices pause and resume do
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            mAnimatorSet.pause();// 暂停
    }

    public void resume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            mAnimatorSet.resume();// 恢复
    }

    public void stop() {
        // The flag is set before end() because ending the set can fire onAnimationEnd, which
        // checks it before restarting.
        mStopped = true;
        mAnimatorSet.end();
    }

}
