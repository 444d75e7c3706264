package com.norveza.beyond.actionbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.norveza.beyond.R;

/**
 * Page action bar: a back arrow, an optional left text, a centred title and, on the right,
 * either a text or an image. Every part but the title starts hidden.
 */
public class NavActionBar extends RelativeLayout {

    private ImageView mBackView;
    private TextView mLeftTextView;
    private TextView mTitleView;
    private TextView mRightTextView;
    private ImageView mRightImageView;

    public NavActionBar(Context context) {
        this(context, null);
    }

    public NavActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.beyond_nav_action_bar, this, true);
        mBackView = findViewById(R.id.beyond_action_bar_back);
        mLeftTextView = findViewById(R.id.beyond_action_bar_left_text);
        mTitleView = findViewById(R.id.beyond_action_bar_title);
        mRightTextView = findViewById(R.id.beyond_action_bar_right_text);
        mRightImageView = findViewById(R.id.beyond_action_bar_right_image);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.beyond_action_bar_bg));
        }
    }

    public void setActionBarTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * Shows or hides the back arrow and sets what a click on it does.
     */
    public void displayActionBarBack(boolean visible, View.OnClickListener listener) {
        mBackView.setOnClickListener(listener);
        displayActionBarBack(visible);
    }

    /**
     * Shows or hides the back arrow, keeping the click listener set before.
     */
    public void displayActionBarBack(boolean visible) {
        mBackView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a text next to the back arrow; an empty text hides it.
     */
    public void displayActionBarLeftText(CharSequence text, View.OnClickListener listener) {
        mLeftTextView.setText(text);
        mLeftTextView.setOnClickListener(listener);
        mLeftTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows a text on the right in place of the right image; an empty text hides it.
     */
    public void displayActionBarRightText(String text, View.OnClickListener listener) {
        mRightTextView.setText(text);
        mRightTextView.setOnClickListener(listener);
        mRightTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            mRightImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an image on the right in place of the right text; 0 hides it.
     */
    public void displayActionBarRightImage(@DrawableRes int resId, View.OnClickListener listener) {
        mRightImageView.setOnClickListener(listener);
        if (resId == 0) {
            mRightImageView.setImageDrawable(null);
            mRightImageView.setVisibility(View.GONE);
            return;
        }
        mRightImageView.setImageResource(resId);
        mRightImageView.setVisibility(View.VISIBLE);
        mRightTextView.setVisibility(View.GONE);
    }
}
