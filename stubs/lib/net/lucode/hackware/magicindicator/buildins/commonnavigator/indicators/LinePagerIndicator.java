// Stand-in for MagicIndicator's LinePagerIndicator (see CommonNavigator): a line at the bottom,
// centred under the selected title; MODE_EXACTLY gives it lineWidth, the other modes the title's
// width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<int[]> positions = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private int selected;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; invalidate(); }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; invalidate(); }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; invalidate(); }

    /**
     * Only the first colour is kept, unlike MagicIndicator, which blends colours while scrolling.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected < 0 || selected >= positions.size()) return;
        int[] p = positions.get(selected);
        // Other modes take the whole title view's width, whereas MagicIndicator's
        // MODE_WRAP_CONTENT uses the title's content bounds.
        float width = mode == MODE_EXACTLY ? lineWidth : p[1] - p[0];
        float centre = (p[0] + p[1]) / 2f;
        canvas.drawRect(centre - width / 2, getHeight() - lineHeight, centre + width / 2, getHeight(), paint);
    }

    /**
     * Empty in this stub, so the line jumps on selection, unlike MagicIndicator, which slides it
     * during a scroll.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        positions.clear();
        for (View v : titles) positions.add(new int[]{v.getLeft(), v.getRight()});
        invalidate();
    }
}
