package com.minovel.view.arcseekbar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A seek bar bent into an upward arc (like a camera zoom dial). The arc runs from the lower left
 * over the top to the lower right; dragging the thumb along it sets the progress from 0 (left
 * end) to max (right end), and every change is reported to {@link #mOnChanger}.
 * The arc is sized to fit the view: as wide as the width allows, no higher than the height.
 */
public class ArcSeekBar extends View {

    /**
     * Angles in the canvas convention: 0 is 3 o'clock, growing clockwise, 270 is 12 o'clock.
     */
    private static final float START_ANGLE = 200f;
    private static final float SWEEP_ANGLE = 140f;

    /**
     * Receives the progress each time the user changes it.
     */
    public OnChanger mOnChanger;

    private int max = 10;
    private int progress;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float cx;
    private float cy;
    private float radius;
    private final float thumbRadius;
    private final float stroke;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        stroke = 3 * density;
        thumbRadius = 11 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFFFFFF);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(0xFFFFFFFF);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * density);
        setClickable(true);
    }

    public int getMax() {
        return max;
    }

    /**
     * Sets the value of the right end (at least 1); the progress is clamped to it.
     */
    public void setMax(int max) {
        this.max = Math.max(1, max);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Moves the thumb without notifying the listener.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float pad = thumbRadius + stroke;
        float halfChord = (float) Math.cos(Math.toRadians(START_ANGLE + SWEEP_ANGLE - 360f)); // cos 20 deg
        float drop = 1f - (float) Math.sin(Math.toRadians(360f - START_ANGLE - SWEEP_ANGLE)); // 1 - sin 20 deg
        float byWidth = (w / 2f - pad) / halfChord;
        float byHeight = (h - 2 * pad) / drop;
        radius = Math.max(1f, Math.min(byWidth, byHeight));
        cx = w / 2f;
        cy = pad + radius;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius <= 1f) {
            return;
        }
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        float sweep = SWEEP_ANGLE * progress / max;
        canvas.drawArc(oval, START_ANGLE, sweep, false, progressPaint);
        double angle = Math.toRadians(START_ANGLE + sweep);
        float tx = cx + (float) (radius * Math.cos(angle));
        float ty = cy + (float) (radius * Math.sin(angle));
        canvas.drawCircle(tx, ty, thumbRadius, thumbPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(String.valueOf(progress), tx, ty - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || radius <= 1f) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                updateFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                updateFromTouch(event.getX(), event.getY());
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void updateFromTouch(float x, float y) {
        int value = progressAt(x, y);
        if (value != progress) {
            progress = value;
            invalidate();
            if (mOnChanger != null) {
                mOnChanger.onChanger(progress);
            }
        }
    }

    /**
     * Progress for a touch point: its angle around the arc's centre, clamped to the arc's ends.
     */
    int progressAt(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        if (angle < 0) {
            angle += 360f;
        }
        float end = START_ANGLE + SWEEP_ANGLE;
        if (angle < START_ANGLE || angle > end) {
            // below the arc: snap to the nearer end (left half to the start, right half to the end)
            angle = x < cx ? START_ANGLE : end;
        }
        return Math.round((angle - START_ANGLE) / SWEEP_ANGLE * max);
    }
}
