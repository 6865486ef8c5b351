/*
 * Draws the same accent ring as a full arc over a square box, on a transparent background, once
 * setBorderWidth has given a non-zero stroke width. setBorderWidth makes the view width by width
 * plus two borders and centres it in a RelativeLayout parent. onDraw then fits the square inside
 * those bounds, inset by half the stroke.
 */
package cn.melleria.app.pkb.pages.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.melleria.app.pkb.R;

public class CircleView2 extends View {
    private Paint paint;
    private int borderWidth;
    /**
     * Reused between draws and created on the first draw that has a border.
     */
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
    public void setBorderWidth(int width,int borderWidth) {
        this.borderWidth = borderWidth;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,2 * borderWidth + width);
        //剧中显示
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        setLayoutParams(layoutParams);
    }
    private void init() {
        this.setBackgroundColor(Color.TRANSPARENT);
        int borderColor = getResources().getColor(R.color.colorAccent);

        paint = new Paint();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth != 0) {
            paint.setStrokeWidth(borderWidth);

            // Width 200, border 10 and height 220 give left 5, top 10 + 5 = 15, right 195 and
            // bottom 10 + 200 - 5 = 205. That is a 190 square whose 10-pixel stroke covers exactly
            // 0 to 200 across. The halves use integer division, so an odd border such as 9 insets
            // by 4.
            int left = borderWidth / 2;
            int top = (getHeight() - getWidth()) / 2 + borderWidth / 2;
            int right = getWidth() - borderWidth / 2;
            int bottom = (getHeight() - getWidth()) / 2 + getWidth() - borderWidth / 2;
            // 画笔画在矩形的中间,所以刚好把圆周的空间占完，如果画RectF(0, 0, getWidth(), getHeight()),超出我们给定的范围了
            if (rectF == null) {
                rectF = new RectF();
            }
            rectF.set(left, top, right, bottom);

            // A 360-degree sweep with useCenter false draws only the closed ring outline, with no
            // lines to the centre.
            canvas.drawArc(rectF,0,360,false, paint);
        }
    }
}
