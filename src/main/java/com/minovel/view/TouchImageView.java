package com.minovel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Crop view of the VIN crop screen: shows a photo that the user moves with one finger and zooms
 * with two, under a fixed crop frame. The frame is a 5:1 strip (the shape of a VIN line, like
 * the 400x80 recognizer thumbnails) 90% of the view wide, its lower edge at half the view's
 * height. {@link #CreatNewPhoto()} returns the part of the photo inside the frame, at the
 * photo's own resolution; {@link #drawRotation(int)} turns the photo.
 */
public class TouchImageView extends View {

    private static final float FRAME_ASPECT = 5f;
    private static final float MAX_ZOOM = 8f;

    private Bitmap bitmap;
    private final Bitmap original;
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private float fitScale = 1f;
    private float lastX;
    private float lastY;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public TouchImageView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        this.original = bitmap;
        maskPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFF00C853);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * Turns the photo by the given degrees (positive is clockwise, e.g. 90 or -90) and fits it to
     * the view again.
     */
    public void drawRotation(int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
        if (bitmap != original && bitmap != rotated) {
            bitmap.recycle();
        }
        bitmap = rotated;
        fitToView();
        invalidate();
    }

    /**
     * The part of the photo that lies inside the crop frame, in photo pixels. When the photo is
     * moved completely out of the frame, the whole photo is returned; null when there is none.
     */
    public Bitmap CreatNewPhoto() {
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse) || frame.isEmpty()) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        RectF src = new RectF(frame);
        inverse.mapRect(src);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (!src.intersect(bounds)) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        int x = Math.max(0, (int) Math.floor(src.left));
        int y = Math.max(0, (int) Math.floor(src.top));
        int w = Math.min(bitmap.getWidth() - x, Math.max(1, Math.round(src.width())));
        int h = Math.min(bitmap.getHeight() - y, Math.max(1, Math.round(src.height())));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float fw = w * 0.9f;
        float fh = fw / FRAME_ASPECT;
        float bottom = h * 0.5f;
        frame.set((w - fw) / 2f, Math.max(0, bottom - fh), (w + fw) / 2f, bottom);
        fitToView();
    }

    /**
     * Centres the photo, scaled to fit the whole view.
     */
    private void fitToView() {
        matrix.reset();
        int vw = getWidth();
        int vh = getHeight();
        if (bitmap == null || vw == 0 || vh == 0) {
            return;
        }
        fitScale = Math.min((float) vw / bitmap.getWidth(), (float) vh / bitmap.getHeight());
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((vw - bitmap.getWidth() * fitScale) / 2f, (vh - bitmap.getHeight() * fitScale) / 2f);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // scale stays uniform (rotation is baked into the bitmap), so the x scale is the scale
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = currentScale();
        float target = Math.max(fitScale * 0.5f, Math.min(fitScale * MAX_ZOOM, scale * factor));
        float applied = target / scale;
        matrix.postScale(applied, applied, focusX, focusY);
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointerId) {
                    // hand the drag over to a finger that stays down
                    int other = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(other);
                    lastX = event.getX(other);
                    lastY = event.getY(other);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        if (!frame.isEmpty()) {
            maskPath.reset();
            maskPath.setFillType(Path.FillType.EVEN_ODD);
            maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            maskPath.addRect(frame, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawRect(frame, framePaint);
        }
    }
}
