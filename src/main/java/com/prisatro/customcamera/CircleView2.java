/*
 * Draws a ring in a settable colour on a transparent background, as a full 360-degree arc inside
 * an inset square rather than with drawCircle. setBorderWidth stores the stroke width and
 * recentres the view in a RelativeLayout parent. setBorderColor recolours the single paint that
 * init creates. onDraw rebuilds the bounding square from the current size on every draw and draws
 * nothing while the width is zero.
 */
package com.prisatro.customcamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CircleView2 extends View {

    private int borderColor;
    private int borderWidth;
    private Paint paint;
    private RectF rectF;

    public CircleView2(Context context) {
        super(context);
        init();
    }

    public CircleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView2(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public void setBorderColor(int borderColor){
        this.borderColor = borderColor;
        // The new colour shows only at the next redraw, because nothing here invalidates the view.
        paint.setColor(borderColor);
    }

    /* 初始化画笔 */
    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        int strokeColor = getResources().getColor(R.color.colorAccent);
        // 创建画笔
        paint = new Paint();
        paint.setColor(strokeColor); // 画笔颜色
        paint.setStyle(Paint.Style.STROKE); // 描边
        paint.setAntiAlias(true);  // 抗锯齿
        paint.setDither(true); // 防抖动
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制外圆描边
        if (borderWidth != 0) {
            paint.setStrokeWidth(borderWidth);  // 圆环宽度
            // 画点坐标（RectF）
            int cx1 = borderWidth / 2;  // 圆点1的X坐标
            // The square's side is the view's width and it is centred vertically, with each edge
            // pulled in by half the stroke so the stroke stays inside it. With width 200, height
            // 240 and border 10 the corners are (5, 25) and (195, 215). Integer halving drops odd
            // remainders, so a border of 5 insets each edge by 2.
            int cy1 = (getHeight()-getWidth())/2 + borderWidth / 2;  // 圆点1的Y坐标
            int cx2 = getWidth()-borderWidth / 2; // 圆点2的X坐标
            int cy2 = (getHeight()-getWidth())/2 +getWidth()-borderWidth / 2;  // 圆点2的Y坐标
            // Allocated on the first draw and updated on every draw, so size or border width
            // changes move the ring.
            if(rectF == null){
                rectF = new RectF(); // 绘制圆的矩形区域
            }
            rectF.set(cx1,cy1,cx2,cy2);
            // 绘制圆边（canvas.drawArc(RectF画点坐标，开始角度，扫过角度，useCenter,画笔）
            canvas.drawArc(rectF,0,360,false,paint);
        }
    }
}
