// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.photoview;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.lanmei.R;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.fresco.helper.utils.DragCloseHelper;

import java.util.ArrayList;

/**
 * Full-screen photo browser started by PhotoX: a ViewPager of zoomable photos with an "n/m"
 * index. A tap closes it. Subclasses give the layout (getLayoutResId) with the view ids
 * rl_photo_container (dragged background), fl_container (dragged content), vp_picture_browse
 * (the ViewPager), and optionally rl_photo_bottom and tv_photo_index, the long click handling
 * (onLongClick) and, for drag close, setDragClose.
 */
public abstract class PictureBrowseActivity extends FragmentActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnLongClickListener {

    public static final String PHOTO_LIST_KEY = "photo_list";
    public static final String PHOTO_CURRENT_POSITION_KEY = "photo_current_position";
    public static final String PHOTO_DELETED_KEY = "hasDeleted";
    public static final String PHOTO_ANIMATION_KEY = "photo_animation";
    public static final String PHOTO_DRAG_CLOSE_KEY = "photo_drag_close";

    protected ViewPager mViewPager;
    protected PictureBrowseAdapter mAdapter;
    protected ArrayList<PhotoInfo> mItems;
    protected int mPhotoIndex;
    protected int mPhotoCount;
    /** Long press goes to onLongClick. */
    protected boolean mLongClick = true;
    protected boolean mAnimation;

    protected View rlPhotoContainer;
    protected View flContainer;
    protected View rlPhotoBottom;
    protected TextView tvPhotoIndex;
    protected DragCloseHelper mDragCloseHelper;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mItems = (ArrayList<PhotoInfo>) intent.getSerializableExtra(PHOTO_LIST_KEY);
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        mPhotoCount = mItems.size();
        mPhotoIndex = Math.max(0, Math.min(intent.getIntExtra(PHOTO_CURRENT_POSITION_KEY, 0), mPhotoCount - 1));
        mAnimation = intent.getBooleanExtra(PHOTO_ANIMATION_KEY, true);

        setContentView(getLayoutResId());
        setupViews();
        if (intent.getBooleanExtra(PHOTO_DRAG_CLOSE_KEY, false)) {
            setDragClose();
        }
    }

    protected abstract int getLayoutResId();

    protected void setupViews() {
        rlPhotoContainer = findViewById(R.id.rl_photo_container);
        flContainer = findViewById(R.id.fl_container);
        rlPhotoBottom = findViewById(R.id.rl_photo_bottom);
        tvPhotoIndex = findViewById(R.id.tv_photo_index);
        mViewPager = findViewById(R.id.vp_picture_browse);

        mAdapter = new PictureBrowseAdapter(this, mItems, this, mLongClick ? this : null);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(mPhotoIndex, false);
        setupBottomViews();
    }

    /**
     * Shows "index/count" when there is more than one photo.
     */
    protected void setupBottomViews() {
        if (tvPhotoIndex == null) {
            return;
        }
        if (mPhotoCount > 1) {
            tvPhotoIndex.setVisibility(View.VISIBLE);
            tvPhotoIndex.setText((mPhotoIndex + 1) + "/" + mPhotoCount);
        } else {
            tvPhotoIndex.setVisibility(View.GONE);
        }
    }

    /** Sets mDragCloseHelper up on rlPhotoContainer and flContainer. */
    protected abstract void setDragClose();

    public PhotoInfo getCurrentPhotoInfo() {
        if (mItems == null || mPhotoIndex < 0 || mPhotoIndex >= mItems.size()) {
            return null;
        }
        return mItems.get(mPhotoIndex);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDragCloseHelper != null && mDragCloseHelper.handleEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A tap on a photo closes the browser.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mPhotoIndex = position;
        setupBottomViews();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void finish() {
        super.finish();
        if (!mAnimation) {
            overridePendingTransition(0, 0);
        }
    }
}
