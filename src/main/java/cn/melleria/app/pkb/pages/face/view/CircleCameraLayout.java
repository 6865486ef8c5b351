package cn.melleria.app.pkb.pages.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 圆形相机布局: shows a CameraPreview through a round window, so the user fits the face into the
 * circle. A mask in the layout's background colour (white when the background is not a plain
 * colour) covers everything outside the circle and a CircleView ring marks its edge.
 *
 * <p>Use: removeAllViews(), setCameraPreview(preview), startView(). The circle is as wide as the
 * layout allows while the preview keeps the camera's proportions (no stretching); if the layout
 * has no size yet, startView() waits for its first layout. release() drops a pending start.
 */
public class CircleCameraLayout extends RelativeLayout {

    /** Width of the ring around the circle, in dp. */
    private static final int RING_DP = 3;

    private CameraPreview cameraPreview;
    private View.OnLayoutChangeListener pendingStart;
    private int diameter;

    public CircleCameraLayout(Context context) {
        super(context);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 传递相机预览对象: the preview startView() will show. */
    public void setCameraPreview(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
    }

    public CameraPreview getCameraPreview() {
        return cameraPreview;
    }

    /** Diameter of the visible circle in pixels (0 before the view is shown). */
    public int getCircleDiameter() {
        return diameter;
    }

    /** 显示相机: puts the preview, the mask and the ring into the layout. */
    public void startView() {
        cancelPendingStart();
        if (previewView() == null) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            pendingStart = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right - left > 0 && bottom - top > 0) {
                        cancelPendingStart();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                startView();
                            }
                        });
                    }
                }
            };
            addOnLayoutChangeListener(pendingStart);
            return;
        }
        showCameraView();
    }

    /** 释放资源: drops a start still waiting for the layout. The camera is the screen's to release. */
    public void release() {
        cancelPendingStart();
    }

    private void cancelPendingStart() {
        if (pendingStart != null) {
            removeOnLayoutChangeListener(pendingStart);
            pendingStart = null;
        }
    }

    /** The preview view startView() shows; a subclass may show another kind. */
    protected View previewView() {
        return cameraPreview;
    }

    /** Long side over short side of that preview. */
    protected float previewAspectRatio() {
        return cameraPreview.getPreviewAspectRatio();
    }

    private void showCameraView() {
        View preview = previewView();
        if (preview.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) preview.getParent()).removeView(preview);
        }
        removeAllViews();

        float aspect = previewAspectRatio();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int ring = dp(RING_DP);
        // The preview is diameter wide and diameter * aspect high (portrait) and must fit.
        diameter = Math.max(0, Math.min(width - 2 * ring, (int) (height / aspect)));
        if (diameter <= 0) {
            return;
        }

        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(diameter, Math.round(diameter * aspect));
        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(preview, previewParams);

        CircleMaskView mask = new CircleMaskView(getContext(), maskColor(), diameter / 2f);
        addView(mask, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        CircleView ringView = new CircleView(getContext());
        ringView.setBorderWidth(diameter + 2 * ring, ring);
        addView(ringView);
    }

    private int maskColor() {
        Drawable background = getBackground();
        if (background instanceof ColorDrawable && Color.alpha(((ColorDrawable) background).getColor()) == 255) {
            return ((ColorDrawable) background).getColor();
        }
        return Color.WHITE;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Paints one colour over the whole view except a centred circle. */
    static final class CircleMaskView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final float radius;

        CircleMaskView(Context context, int color, float radius) {
            super(context);
            this.radius = radius;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }
}
