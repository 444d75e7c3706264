/*
 * Crop view: one Matrix maps the bitmap onto the view, and every gesture edits it, so drawing and
 * cropping read the same placement. onSizeChanged sets the square frame and fit() fills it. A drag
 * or pinch changes the matrix, then keepFrameCovered() scales and shifts it back until the image
 * covers the frame again. getClipImageResult() draws the bitmap through the same matrix, offset by
 * the frame's corner, so the output is exactly what shows inside the frame.
 */
package com.cylebex.lanmei.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows an image under a square frame; dragging moves it and pinching zooms it, always keeping
 * the frame covered. getClipImageResult() gives the part inside the frame.
 */
public class ClipImageLayout extends View {

    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF mFrame = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private Bitmap mBitmap;
    /**
     * Pointer position from the previous touch event, used to turn a one-finger move into a
     * translation delta.
     */
    private float mLastX, mLastY;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the pinch focus point, so the spot under the fingers stays put; a
                // zoom-out may expose the frame edge, which the next call corrects.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: a 1080 x 1920 view at density 3 gives padding 60, side 960 and frame (60, 480,
        // 1020, 1440), a square centred in the view.
        float padding = 20 * getResources().getDisplayMetrics().density;
        float side = Math.min(w, h) - 2 * padding;
        mFrame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        // Runs again on each size change, so any pan or zoom is reset whenever the view is
        // resized.
        fit();
    }

    /** Scales the image to just cover the frame, centred on it. */
    private void fit() {
        // Both calls (setImageBitmap and onSizeChanged) can come first; whichever comes second
        // finds both the bitmap and the frame and does the fit.
        if (mBitmap == null || mFrame.isEmpty()) {
            return;
        }
        // Takes the larger of the two ratios so both sides cover the frame: a 2000 x 1000 bitmap
        // on a 960 frame gives max(0.48, 0.96) = 0.96, so it shows as 1920 x 960.
        float scale = Math.max(mFrame.width() / mBitmap.getWidth(), mFrame.height() / mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(mFrame.centerX() - mBitmap.getWidth() * scale / 2, mFrame.centerY() - mBitmap.getHeight() * scale / 2);
        invalidate();
    }

    private void keepFrameCovered() {
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(image);
        // If a zoom left the image smaller than the frame on either side, it is scaled up about
        // the frame centre until it fits, then remapped to get its new bounds.
        if (image.width() < mFrame.width() || image.height() < mFrame.height()) {
            float scale = Math.max(mFrame.width() / image.width(), mFrame.height() / image.height());
            mMatrix.postScale(scale, scale, mFrame.centerX(), mFrame.centerY());
            image.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(image);
        }
        // If the image's left edge is inside the frame it moves left by the gap; otherwise, if its
        // right edge falls short, it moves right. Example: frame left 60, image left 100 gives dx
        // = -40.
        float dx = image.left > mFrame.left ? mFrame.left - image.left : Math.max(0, mFrame.right - image.right);
        float dy = image.top > mFrame.top ? mFrame.top - image.top : Math.max(0, mFrame.bottom - image.bottom);
        mMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        // Only single-finger moves pan; with two fingers the scale detector alone changes the
        // matrix.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
            keepFrameCovered();
        }
        // When the first pointer lifts, the finger still down is at index 1, so it is tracked
        // instead, and the next move does not jump by the distance between the two fingers.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        mLastX = event.getX(index);
        mLastY = event.getY(index);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        }
        Path shade = new Path();
        // Even-odd fill with the frame added inside the full-view rectangle leaves the frame
        // unshaded while the rest is dimmed.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addRect(mFrame, Path.Direction.CW);
        Paint paint = new Paint();
        paint.setColor(0x99000000);
        canvas.drawPath(shade, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawRect(mFrame, paint);
    }

    /** The image inside the frame, at the size shown; null without an image. */
    public Bitmap getClipImageResult() {
        if (mBitmap == null || mFrame.isEmpty()) {
            return null;
        }
        // The size is the frame in view pixels, cut to whole pixels, so the output matches what is
        // shown, not the bitmap's own resolution.
        Bitmap result = Bitmap.createBitmap((int) mFrame.width(), (int) mFrame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifting the canvas by the frame's corner puts the frame's top-left at the result's
        // origin, so only the part under the frame lands in the bitmap.
        canvas.translate(-mFrame.left, -mFrame.top);
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        return result;
    }
}
