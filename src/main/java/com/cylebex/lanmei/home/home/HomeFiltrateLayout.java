/*
 * A full-screen filter overlay for the home list. The user picks one of two options (femaleSet
 * stores 2, maleSet stores 1), can open a city chooser, and then the choice is reported. Child
 * views are looked up and wired in onFinishInflate. The caller sets the starting values with
 * setSex and setCity, calls showContent to reflect them, and calls showFiltratePanel to slide the
 * panel in. Cancel, confirm and taps outside the panel all slide it out and leave the view GONE,
 * and the result or the cancel goes to OnFiltrateListener.
 */
package com.cylebex.lanmei.home.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.rxview.RxView;
import com.cylebex.lanmei.R;

import io.reactivex.functions.Consumer;

/**
 * 首页筛选
 */

public class HomeFiltrateLayout extends FrameLayout {

    private TextView mTvDemandFemale;
    private TextView mTvDemandMale;
    private TextView mTvCity;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private LinearLayout mLlFiltrateContent;
    private RelativeLayout mRlCityContainer;

    /**
     * Holds 2 after femaleSet and 1 after maleSet, and is reported as it stands by openCityList
     * and onFiltrateResult.
     */
    private int mSex;
    /**
     * Changed only through setCity and passed unchanged to onFiltrateResult, so a city picked in
     * the city list must be pushed back in with setCity before confirming.
     */
    private String mCity;
    private OnFiltrateListener mOnFiltrateListener;
    private Context mContext;
    private int hasCity = 1;

    public HomeFiltrateLayout(Context context) {
        super(context);
        setupViews(context);
    }

    public HomeFiltrateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public HomeFiltrateLayout(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    public void setOnFiltrateListener(OnFiltrateListener onFiltrateListener) {
        this.mOnFiltrateListener = onFiltrateListener;
    }

    private void setupViews(Context context) {
        this.mContext = context;
        // Passing true for attachToRoot makes this FrameLayout the parent of the inflated content.
        LayoutInflater.from(context).inflate(R.layout.home_filter_layout, this, true);
    }

    public void setSex(int sex) {
        this.mSex = sex;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setHasCity(int hasCity) {
        this.hasCity = hasCity;
    }

    /**
     * Must run after onFinishInflate, because it writes to views found there. A null or empty city
     * leaves the current text in place. Any sex other than 2 selects the second option, so
     * setSex(0) followed by showContent leaves mSex at 1.
     */
    public void showContent() {
        if (!TextUtils.isEmpty(mCity)) {
            mTvCity.setText(mCity);
        }
        if (mSex == 2) {
            femaleSet();
        } else {
            maleSet();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These references stay null until the framework calls onFinishInflate, which happens when
        // this view is built from XML.
        mLlFiltrateContent = (LinearLayout) findViewById(R.id.ll_filtrate_content);

        mTvDemandFemale = (TextView) findViewById(R.id.tv_demand_female);
        mTvDemandMale = (TextView) findViewById(R.id.tv_demand_male);

        mRlCityContainer = (RelativeLayout) findViewById(R.id.rl_city_container);
        mTvCity = (TextView) findViewById(R.id.tv_city);

        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        // A tap on the root, outside the content panel, counts as a cancel.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFiltratePanel();
                if (mOnFiltrateListener != null) {
                    mOnFiltrateListener.onFiltrateCancel();
                }
            }
        });

        mTvDemandFemale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                femaleSet();
            }
        });

        mTvDemandMale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                maleSet();
            }
        });

        // Opening the city list neither hides the panel nor changes mCity here.
        RxView.clicks(mRlCityContainer, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnFiltrateListener != null) {
                    mOnFiltrateListener.openCityList(mSex);
                }
            }
        });

        RxView.clicks(mTvCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideFiltratePanel();
                if (mOnFiltrateListener != null) {
                    mOnFiltrateListener.onFiltrateCancel();
                }
            }
        });

        RxView.clicks(mTvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The panel starts hiding before the listener runs, and the values reported are
                // the ones held at tap time.
                hideFiltratePanel();
                if (mOnFiltrateListener != null) {
                    mOnFiltrateListener.onFiltrateResult(mSex, mCity);
                }
            }
        });

        // Consumes taps inside the panel so they do not fall through to the root listener, which
        // would close it.
        mLlFiltrateContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击事件
            }
        });
    }

    /**
     * Keeps the two buttons mutually exclusive: the chosen one gets white text and the
     * sp_grey88_circle background, and the other gets the grey text and sp_greyf3_circle.
     */
    private void femaleSet() {
        mSex = 2;
        mTvDemandFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mTvDemandMale.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        mTvDemandFemale.setBackgroundResource(R.drawable.sp_grey88_circle);
        mTvDemandMale.setBackgroundResource(R.drawable.sp_greyf3_circle);
    }

    private void maleSet() {
        mSex = 1;
        mTvDemandMale.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mTvDemandFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.color_select_grey7a_white));
        mTvDemandMale.setBackgroundResource(R.drawable.sp_grey88_circle);
        mTvDemandFemale.setBackgroundResource(R.drawable.sp_greyf3_circle);
    }

    /**
     * Passing true hides the city row and passing false shows it.
     */
    public void showCityView(boolean hasCity) {
        if (hasCity) {
            mRlCityContainer.setVisibility(GONE);
        } else {
            mRlCityContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Only plays the slide-in animation; making this view visible is left to the caller.
     */
    public void showFiltratePanel() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.top_in);
        mLlFiltrateContent.startAnimation(anim);
    }

    public void hideFiltratePanel() {
        // Skips the animation when the view is already hidden, so repeated cancel taps do not
        // replay it.
        if (getVisibility() == GONE) {
            return;
        }

        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.top_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility becomes GONE only after the slide-out ends, so the panel stays on
                // screen while it animates.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLlFiltrateContent.startAnimation(anim);
    }

    public interface OnFiltrateListener {

        void openCityList(int sex);

        void onFiltrateCancel();

        void onFiltrateResult(int sex, String city);

    }

}
