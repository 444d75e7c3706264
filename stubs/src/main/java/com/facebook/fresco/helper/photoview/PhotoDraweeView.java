// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A SimpleDraweeView that shows the whole photo (fit center) and zooms it: pinch, double tap to
 * zoom in or back, drag to pan while zoomed. Single tap and long press go to the click and long
 * click listeners.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private int mImageWidth;
    private int mImageHeight;

    public PhotoDraweeView(Context context) {
        super(context);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                mMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                fixBounds();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1f) {
                    mMatrix.reset();
                } else {
                    mMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                fixBounds();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() <= 1f || mScaleDetector.isInProgress()) {
                    return false;
                }
                RectF before = getDisplayRect();
                mMatrix.postTranslate(-dx, -dy);
                fixBounds();
                // At a horizontal edge the pager may take the gesture again.
                if (getDisplayRect().left == before.left) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Gives the decoded image size (used to keep the zoomed photo in bounds) and resets the zoom.
     */
    public void update(int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
        mMatrix.reset();
        invalidate();
    }

    public float getScale() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getScale() > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * The photo's area in the view: the fitted image when its size is known, else the view.
     */
    private RectF getDisplayRect() {
        float w = getWidth();
        float h = getHeight();
        RectF rect = new RectF(0, 0, w, h);
        if (mImageWidth > 0 && mImageHeight > 0 && w > 0 && h > 0) {
            float fit = Math.min(w / mImageWidth, h / mImageHeight);
            float iw = mImageWidth * fit;
            float ih = mImageHeight * fit;
            rect.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
        }
        mMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Centers the photo on an axis where it is smaller than the view, else keeps its edges out.
     */
    private void fixBounds() {
        RectF rect = getDisplayRect();
        float w = getWidth();
        float h = getHeight();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= w) {
            dx = (w - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < w) {
            dx = w - rect.right;
        }
        if (rect.height() <= h) {
            dy = (h - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < h) {
            dy = h - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        invalidate();
    }
}
