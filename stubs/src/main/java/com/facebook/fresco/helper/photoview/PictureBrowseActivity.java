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
 * index. A tap closes it; with drag close on, so does a drag down. Subclasses give their own
 * layout (getLayoutResId) holding the same view ids as fresco_helper_picture_browse:
 * rl_photo_container (dragged background), fl_container (dragged content), vp_picture_browse
 * (the ViewPager), and optionally rl_photo_bottom and tv_photo_index.
 */
public class PictureBrowseActivity extends FragmentActivity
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
    protected boolean mDragClose;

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
        mDragClose = intent.getBooleanExtra(PHOTO_DRAG_CLOSE_KEY, false);

        setContentView(getLayoutResId());
        setupViews();
        if (mDragClose) {
            setDragClose();
        }
    }

    protected int getLayoutResId() {
        return R.layout.fresco_helper_picture_browse;
    }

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

    /**
     * Drag down closes the screen; the bottom bar hides during the drag.
     */
    protected void setDragClose() {
        mDragCloseHelper = new DragCloseHelper(this);
        mDragCloseHelper.setDragCloseViews(rlPhotoContainer, flContainer);
        mDragCloseHelper.setDragCloseListener(new DragCloseHelper.OnDragCloseListener() {
            @Override
            public boolean intercept() {
                return false;
            }

            @Override
            public void onDragStart() {
                if (rlPhotoBottom != null) {
                    rlPhotoBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDragging(float fraction) {
            }

            @Override
            public void onDragCancel() {
                if (rlPhotoBottom != null) {
                    rlPhotoBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDragClose(boolean viewToExit) {
                if (viewToExit) {
                    onBackPressed();
                }
            }
        });
    }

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
    public boolean onLongClick(View v) {
        return false;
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
