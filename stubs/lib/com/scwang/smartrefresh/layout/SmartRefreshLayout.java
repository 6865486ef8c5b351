// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves;
// version 2 is served under other package names whose statics would clash with these. A vertical
// layout: the default header on top, then the content; autoRefresh() shows the header as
// refreshing and calls the listener, finishRefresh() ends it. A downward drag that starts at the
// top of the content refreshes too.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    /**
     * Only kept: no footer is ever built here, unlike the library.
     */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            if (header instanceof View) {
                View v = (View) header;
                v.setVisibility(GONE);
                addView(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        // Here the first color, made opaque, paints the layout; the library colors its header and
        // footer.
        if (colors.length > 0) setBackgroundColor(colors[0] | 0xFF000000);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        showHeader(true);
        if (listener != null) listener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        showHeader(false);
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private void showHeader(boolean on) {
        if (header != null) {
            header.onRefreshing(on);
            if (header instanceof View) ((View) header).setVisibility(on ? VISIBLE : GONE);
        }
    }

    /**
     * Never takes the gesture and no header follows the finger, unlike the library; a refresh
     * starts only on release after a pull of more than 80 dp from the top.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = content != null && content.canScrollVertically(-1) ? -1 : ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && ev.getY() - downY > getResources().getDisplayMetrics().density * 80) {
                    autoRefresh();
                }
                downY = -1;
                break;
        }
        return false;
    }
}
