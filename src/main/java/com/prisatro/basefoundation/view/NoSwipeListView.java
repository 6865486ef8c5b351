package com.prisatro.basefoundation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView for use inside a ScrollView: it measures itself at the full height of all its rows,
 * so it never scrolls on its own and the outer ScrollView scrolls the whole page.
 */
public class NoSwipeListView extends ListView {

    public NoSwipeListView(Context context) {
        super(context);
    }

    public NoSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec can carry makes ListView measure every row.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
