package com.prisatro.customcamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * The camera preview of {@link CustomCameraLayout}, seen through a round window: a white mask
 * covers everything outside a centred circle (three quarters of the shorter side across) and a
 * {@link CircleView} ring marks the circle's edge, so the user fits the face into it.
 *
 * Like CustomCameraLayout it starts waiting for its preview when it is made; {@link #startView()}
 * starts that wait again, e.g. after removeAllViews() and a new setCameraPreview(...).
 */
public class CircleCameraLayout extends CustomCameraLayout {

    /** Share of the shorter side the circle spans. */
    private static final float CIRCLE_SHARE = 0.75f;

    private CircleMaskView maskView;
    private CircleView ringView;
    private int diameter;

    public CircleCameraLayout(Context context) {
        super(context);
        initOverlays(context);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOverlays(context);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOverlays(context);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initOverlays(context);
    }

    /** Waits for the preview set with setCameraPreview, then shows it inside the circle. */
    public void startView() {
        setUpCustomCameraView();
    }

    private void initOverlays(Context context) {
        maskView = new CircleMaskView(context);
        ringView = new CircleView(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The preview arrives later (and again after removeAllViews), so the mask and the ring are
        // put back on top of whatever was added, after the current layout pass.
        if (maskView != null && child != maskView && child != ringView) {
            post(this::attachOverlays);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        diameter = (int) (Math.min(w, h) * CIRCLE_SHARE);
        if (maskView != null && maskView.getParent() == this) {
            post(this::sizeOverlays);
        }
    }

    private void attachOverlays() {
        if (maskView.getParent() == null) {
            addView(maskView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            bringChildToFront(maskView);
        }
        if (ringView.getParent() == null) {
            addView(ringView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            bringChildToFront(ringView);
        }
        sizeOverlays();
    }

    private void sizeOverlays() {
        if (diameter <= 0) {
            diameter = (int) (Math.min(getWidth(), getHeight()) * CIRCLE_SHARE);
        }
        if (diameter <= 0) {
            return;
        }
        int border = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        maskView.setDiameter(diameter);
        // CircleView takes the ring's outer size and centres itself in this RelativeLayout.
        ringView.setBorderWidth(diameter, border);
    }

    /** Paints white everywhere except a centred circle of the given diameter. */
    private static class CircleMaskView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private int diameter;

        CircleMaskView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
        }

        void setDiameter(int diameter) {
            if (this.diameter != diameter) {
                this.diameter = diameter;
                invalidate();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            if (w == 0 || h == 0 || diameter <= 0) {
                return;
            }
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, w, h, Path.Direction.CW);
            path.addCircle(w / 2f, h / 2f, diameter / 2f, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }
}
