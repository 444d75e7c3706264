/*
 * Dims the whole layer in translucent black except for cut-out rectangles or circles, which sit
 * under its child views. Holes sit in two lists kept in step by index, and each change invalidates
 * the view so onDraw rebuilds the path from them.
 */
package com.cylebex.lanmei.guide.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Dark overlay with see-through holes (circles or rectangles) over the things it points at; its
 * children are the guide's texts and pictures.
 */
public class GuideLayer extends FrameLayout {

    /**
     * Entry i of mCircles says whether hole i is a circle.
     */
    private final List<RectF> mHoles = new ArrayList<>();
    private final List<Boolean> mCircles = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideLayer(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        setDimAlpha(0.6f);
    }

    public void setDimAlpha(float alpha) {
        // Scales alpha to 0–255 and puts it in the top byte with zero RGB: 0.6 gives 153, that is
        // 0x99000000.
        mPaint.setColor((int) (alpha * 255) << 24);
        invalidate();
    }

    public void addHole(RectF rect, boolean circle) {
        mHoles.add(rect);
        mCircles.add(circle);
        invalidate();
    }

    public void clearHoles() {
        mHoles.clear();
        mCircles.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // Even-odd fill leaves a hole clear; where two holes overlap, the overlap is dimmed again.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (int i = 0; i < mHoles.size(); i++) {
            RectF hole = mHoles.get(i);
            if (mCircles.get(i)) {
                // The radius is half the longer side, so a 100×40 view gets radius 50.
                path.addCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, Path.Direction.CW);
            } else {
                path.addRect(hole, Path.Direction.CW);
            }
        }
        canvas.drawPath(path, mPaint);
    }
}
