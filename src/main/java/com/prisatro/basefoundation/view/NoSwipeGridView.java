package com.prisatro.basefoundation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A GridView for use inside a ScrollView: it measures itself at the full height of all its rows,
 * so it never scrolls on its own and the outer ScrollView scrolls the whole page.
 */
public class NoSwipeGridView extends GridView {

    public NoSwipeGridView(Context context) {
        super(context);
    }

    public NoSwipeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSwipeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
