/*
 * Replaces ImageView's own drawing: onDraw gets a bitmap from bitmapOf, fits a circle inside the
 * padding, and maps the bitmap onto it through a shader whose matrix centre-crops it. The paint
 * and matrix fields are reused on every draw, while the shader is rebuilt each time.
 */
package com.prisatro.basefoundation.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image cropped to a circle: the image is scaled to cover the largest
 * circle that fits inside the padding (centre crop) and everything outside the circle stays
 * transparent.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = bitmapOf(getDrawable());
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Draws nothing when there is no drawable or the padding leaves no room.
        if (bitmap == null || contentW <= 0 || contentH <= 0) {
            return;
        }
        float radius = Math.min(contentW, contentH) / 2f;
        float cx = getPaddingLeft() + contentW / 2f;
        float cy = getPaddingTop() + contentH / 2f;

        // Centre crop of the bitmap onto the circle's bounding square.
        float side = radius * 2f;
        // The larger scale makes the bitmap cover the square. For example, a 200x100 bitmap in a
        // 100x100 view with no padding gives scale max(0.5, 1) = 1 and dx = 50 - 100 = -50, so 50
        // pixels are cut from each side.
        float scale = Math.max(side / bitmap.getWidth(), side / bitmap.getHeight());
        float dx = cx - bitmap.getWidth() * scale / 2f;
        float dy = cy - bitmap.getHeight() * scale / 2f;
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(dx, dy);

        // With CLAMP, edge pixels extend past the bitmap, though the cover scale keeps the circle
        // inside it.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, bitmapPaint);
    }

    /** The drawable as a bitmap; drawables that are not bitmaps are rendered into one. */
    private Bitmap bitmapOf(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // ColorDrawable and drawables with no intrinsic size use the view size instead, with at
        // least 2 pixels per side.
        if (drawable instanceof ColorDrawable || w <= 0 || h <= 0) {
            w = Math.max(2, getWidth());
            h = Math.max(2, getHeight());
        }
        // Non-bitmap drawables are rendered into a new bitmap on every draw.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(c);
        return bitmap;
    }
}
