package com.minovel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the VIN scan screens: darkens the camera picture outside the area the recognizer
 * reads and outlines that area with a frame and corner marks. The area is the recognizer's ROI
 * as set by VinCameraView(2).setIsVerticalRecog, shown on the portrait screen:
 * <ul>
 * <li>vertical (VIN read across the screen): a full-width band from 30% to 60% of the height
 * (preview columns 30%..60% of the sensor width, turned 90 degrees);</li>
 * <li>horizontal (phone turned sideways): a tall strip from 25% to 75% of the width and 12% to
 * 82% of the height.</li>
 * </ul>
 */
public class VinScanRectView extends View {

    private static final int MASK_COLOR = 0x99000000;
    private static final int FRAME_COLOR = 0xCCFFFFFF;
    private static final int CORNER_COLOR = 0xFF00C853;

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final Path path = new Path();
    private boolean isVertical = true;

    public VinScanRectView(Context context) {
        this(context, null);
    }

    public VinScanRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VinScanRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(MASK_COLOR);
        maskPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(FRAME_COLOR);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(Math.max(1f, density));
        cornerPaint.setColor(CORNER_COLOR);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(4 * density);
        cornerPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /**
     * Switches between the vertical (band) and horizontal (strip) scan area and redraws.
     */
    public void setIsVertical(boolean vertical) {
        if (isVertical != vertical) {
            isVertical = vertical;
            invalidate();
        }
    }

    public boolean isVertical() {
        return isVertical;
    }

    /**
     * The outlined scan area in this view's coordinates.
     */
    public RectF getFrameRect() {
        computeFrame(getWidth(), getHeight());
        return new RectF(frame);
    }

    private void computeFrame(int w, int h) {
        if (isVertical) {
            frame.set(w * 0.04f, h * 0.30f, w * 0.96f, h * 0.60f);
        } else {
            frame.set(w * 0.25f, h * 0.12f, w * 0.75f, h * 0.82f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        computeFrame(w, h);
        // dark mask: everything but the frame
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, w, h, Path.Direction.CW);
        path.addRect(frame, Path.Direction.CW);
        canvas.drawPath(path, maskPaint);
        canvas.drawRect(frame, framePaint);
        // corner marks, a fifth of the shorter side long
        float len = Math.min(frame.width(), frame.height()) / 5f;
        float l = frame.left;
        float t = frame.top;
        float r = frame.right;
        float b = frame.bottom;
        canvas.drawLine(l, t, l + len, t, cornerPaint);
        canvas.drawLine(l, t, l, t + len, cornerPaint);
        canvas.drawLine(r, t, r - len, t, cornerPaint);
        canvas.drawLine(r, t, r, t + len, cornerPaint);
        canvas.drawLine(l, b, l + len, b, cornerPaint);
        canvas.drawLine(l, b, l, b - len, cornerPaint);
        canvas.drawLine(r, b, r - len, b, cornerPaint);
        canvas.drawLine(r, b, r, b - len, cornerPaint);
    }
}
