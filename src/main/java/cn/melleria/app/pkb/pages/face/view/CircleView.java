/*
 * Draws an accent-coloured ring centred in the view, but nothing until setBorderWidth gives a
 * non-zero stroke width. That call also sizes the view to width by width plus two borders and
 * centres it in a RelativeLayout parent.
 */
package cn.melleria.app.pkb.pages.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.melleria.app.pkb.R;

public class CircleView extends View {

    private Paint borderPaint;

    /**
     * Stays 0 until setBorderWidth runs, so onDraw skips drawing.
     */
    private int borderWidth ;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setBorderWidth(int width,int borderWidth) {
        this.borderWidth = borderWidth;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,2 * borderWidth + width);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        setLayoutParams(layoutParams);
    }
    private void init() {
        int borderColor = getResources().getColor(R.color.colorAccent);

        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setDither(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth != 0) {
            // With width 200 and border 10 the view is 200 by 220, the centre is (100, 110) and
            // the radius is 100 - 5 + 1 = 96, so the 10-pixel stroke spans 91 to 101 from the
            // centre.
            borderPaint.setStrokeWidth(borderWidth);
            // 画笔画在矩形的中间,所以刚好把圆周的空间占完
            canvas.drawCircle(getWidth() / 2.0f,getHeight() / 2.0f,getWidth() / 2.0f - borderWidth / 2.0f + 1,borderPaint);
        }
    }

}
