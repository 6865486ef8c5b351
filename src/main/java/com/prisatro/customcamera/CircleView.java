/*
 * Draws a single stroked ring, in the colorAccent resource colour, centred in the view.
 * setBorderWidth stores the stroke width and replaces the layout params with a box centred in a
 * RelativeLayout parent. onDraw then strokes a circle at that width, and draws nothing while the
 * width is zero.
 */
package com.prisatro.customcamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CircleView extends View {

    /**
     * This is the stroke width in pixels; it stays zero, and nothing is drawn, until
     * setBorderWidth is called.
     */
    private int borderWidth;  // 圆环的宽度
    private Paint borderPaint;  // 画笔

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

    /* 设置圆环宽 */
    public void setBorderWidth(int radius, int borderWidth) {
        this.borderWidth = borderWidth;
        // 动态改变画笔后需要重新布局
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(radius, radius + borderWidth * 2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        setLayoutParams(layoutParams);
    }

    /* 初始化画笔 */
    private void init() {
        int strokeColor = getResources().getColor(R.color.colorAccent);
        if (borderPaint == null) {
            // 创建画笔
            borderPaint = new Paint();
            borderPaint.setColor(strokeColor); // 画笔颜色
            borderPaint.setStyle(Paint.Style.STROKE); // 描边
            borderPaint.setAntiAlias(true);  // 抗锯齿
            borderPaint.setDither(true); // 防抖动
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制外圆描边
        if (borderWidth != 0) {
            borderPaint.setStrokeWidth(borderWidth);  // 圆边宽度
            // 绘制圆边（canvas.drawCircle(圆点X坐标，圆点Y坐标，圆半径，画笔）
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - borderWidth / 2f + 1, borderPaint);
        }
    }
}
