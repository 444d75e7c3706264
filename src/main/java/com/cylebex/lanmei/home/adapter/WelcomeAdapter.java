/*
 * Drives a ViewPager of welcome pages, one per drawable resource id in the list. Each page is
 * inflated fresh in instantiateItem, added to the container and returned as its own key. That is
 * why isViewFromObject compares by identity and destroyItem simply removes that view. Only the
 * page at position 3 shows a start button, and its taps go to the OnStartClickListener.
 */
package com.cylebex.lanmei.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cylebex.lanmei.R;

import java.util.List;

/**
 * 引导页Viewpager adapter
 */
public class WelcomeAdapter extends PagerAdapter {

    /**
     * The page count comes straight from this list, so it must not be null.
     */
    private List<Integer> mResList;
    private OnStartClickListener mOnClickListener;

    public WelcomeAdapter(List<Integer> resList) {
        mResList = resList;
    }

    public void setOnStartClickListener(OnStartClickListener onStartClickListener) {
        this.mOnClickListener = onStartClickListener;
    }

    @Override
    public int getCount() {
        return mResList.size();
    }

    /**
     * 加载页面
     */
    private View createImgView(Context context, int resId, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.welcome_image, null);

        ImageView imageView = view.findViewById(R.id.welcome_image);
        Button btnStart = view.findViewById(R.id.btn_start);

        // Every other position hides the button, so with a list of three ids (positions 0 to 2) no
        // page ever shows it.
        if (position == 3) {
            btnStart.setVisibility(View.VISIBLE);
            btnStart.setOnClickListener(createOnClickListener());
        } else {
            btnStart.setVisibility(View.GONE);
        }

        imageView.setImageResource(resId);

        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = createImgView(container.getContext(), mResList.get(position), position);
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The listener field is read at click time, so a listener set after the pages were built still
     * receives taps; with none set, the tap is dropped.
     */
    private View.OnClickListener createOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onStartClick(v);
                }
            }
        };
    }

    public interface OnStartClickListener {
        void onStartClick(View v);
    }

}
