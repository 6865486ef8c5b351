// Stand-in for XRefreshView (com.andview.refreshview, artifact com.huxq17.xrefreshview), which no
// registry serves. A pull-to-refresh container: it holds its content (a list) as child and adds a
// header and a footer line of text over it. Pulling down at the top of the list calls
// onRefresh(true) when released far enough; pulling up at its end calls onLoadMore(false) while
// loading is enabled and not complete; setAutoRefresh(true) refreshes once when attached. The
// caller ends a refresh with stopRefresh and a load with stopLoadMore or setLoadComplete(true).
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XRefreshView extends FrameLayout {

    /** The callbacks of a refresh view. */
    public interface XRefreshViewListener {
        /** A refresh began; isPullDown is true when the user pulled, false when started by code. */
        void onRefresh(boolean isPullDown);

        /** Loading of more data began; isSilence is true when no footer is shown for it. */
        void onLoadMore(boolean isSilence);

        /** The user let go after pulling; direction is the pull in pixels, positive downwards. */
        void onRelease(float direction);
    }

    /** A listener that does nothing on each callback; override the ones wanted. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int HEADER_HEIGHT_DP = 60;
    private static final int FOOTER_HEIGHT_DP = 50;

    private final TextView headerView;
    private final TextView footerView;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;

    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean moveHeadWhenDisablePullRefresh = true;
    private boolean autoRefresh;
    private boolean autoRefreshPending;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loadingMore;
    private long lastRefreshTime = -1;

    private float downY;
    private boolean dragging;
    private int dragDirection; // +1 down (refresh), -1 up (load more)
    private float dragOffset;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = Math.round(HEADER_HEIGHT_DP * density);
        footerHeight = Math.round(FOOTER_HEIGHT_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = makeLine(context);
        footerView = makeLine(context);
    }

    private static TextView makeLine(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(Color.GRAY);
        view.setVisibility(GONE);
        return view;
    }

    // ---- configuration ----

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public boolean isPullRefreshEnable() {
        return pullRefreshEnable;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
        if (!enable && loadingMore) stopLoadMore();
    }

    public boolean isPullLoadEnable() {
        return pullLoadEnable;
    }

    /** Whether the header still follows the finger when pull-to-refresh is off (no refresh follows). */
    public void setMoveHeadWhenDisablePullRefresh(boolean move) {
        this.moveHeadWhenDisablePullRefresh = move;
    }

    /** With true, a refresh starts by itself once the view is attached (or at once if it is). */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        this.autoRefreshPending = autoRefresh;
        if (autoRefresh && isAttachedToWindow()) post(this::runAutoRefresh);
    }

    /** True: all data is loaded, pulling up only shows so and calls nothing. False: loading is open again. */
    public void setLoadComplete(boolean complete) {
        this.loadComplete = complete;
        if (complete) stopLoadMore();
    }

    public boolean isLoadComplete() {
        return loadComplete;
    }

    /** The time (ms) of the last refresh, as the header shows it; -1 or 0 for none. */
    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void restoreLastRefreshTime(long time) {
        this.lastRefreshTime = time;
        if (!refreshing) updateHeaderText();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** The held content (the first child that is not the header or footer), or null. */
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) return child;
        }
        return null;
    }

    // ---- refresh and load-more ----

    /** Starts a refresh as code does (onRefresh(false)), unless one or a load is running. */
    public void startRefresh() {
        beginRefresh(false);
    }

    /** Starts loading more as code does, if loading is enabled, not complete and none runs. */
    public void startLoadMore() {
        beginLoadMore();
    }

    private void beginRefresh(boolean pulled) {
        if (refreshing || loadingMore) return;
        refreshing = true;
        // The header shows the time of the data now being fetched.
        lastRefreshTime = System.currentTimeMillis();
        headerView.setText("正在刷新...");
        headerView.setVisibility(VISIBLE);
        headerView.setTranslationY(0);
        setContentOffset(headerHeight);
        if (listener != null) listener.onRefresh(pulled);
    }

    public void stopRefresh() {
        refreshing = false;
        headerView.setVisibility(GONE);
        updateHeaderText();
        if (!loadingMore) setContentOffset(0);
    }

    private void beginLoadMore() {
        if (!pullLoadEnable || loadComplete || loadingMore || refreshing) return;
        loadingMore = true;
        footerView.setText("正在加载...");
        footerView.setVisibility(VISIBLE);
        footerView.setTranslationY(0);
        setContentOffset(-footerHeight);
        if (listener != null) listener.onLoadMore(false);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footerView.setVisibility(GONE);
        if (!refreshing) setContentOffset(0);
    }

    private void runAutoRefresh() {
        if (!autoRefreshPending || !autoRefresh) return;
        autoRefreshPending = false;
        beginRefresh(false);
    }

    // ---- layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureDecor();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureDecor();
        if (autoRefreshPending) post(this::runAutoRefresh);
    }

    /** Puts header and footer above the content. */
    private void ensureDecor() {
        if (headerView.getParent() == null) {
            addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        }
        if (footerView.getParent() == null) {
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        }
        headerView.bringToFront();
        footerView.bringToFront();
    }

    private boolean isContent(View child) {
        return child != headerView && child != footerView;
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) child.setTranslationY(offset);
        }
    }

    private void updateHeaderText() {
        String time = lastRefreshTime > 0
                ? new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(lastRefreshTime))
                : "尚未刷新";
        String action;
        if (!pullRefreshEnable) {
            action = "";
        } else if (dragOffset >= headerHeight) {
            action = "松开刷新\n";
        } else {
            action = "下拉刷新\n";
        }
        headerView.setText(action + "上次更新：" + time);
    }

    // ---- touch ----

    private boolean canContentScroll(int direction) {
        View content = getContentView();
        return content != null && content.canScrollVertically(direction);
    }

    private boolean canPullDown() {
        return !refreshing && !loadingMore && (pullRefreshEnable || moveHeadWhenDisablePullRefresh)
                && !canContentScroll(-1);
    }

    private boolean canPullUp() {
        return !refreshing && !loadingMore && pullLoadEnable && !canContentScroll(1);
    }

    /** Starts a drag once the finger moved past the slop towards an end the list has reached. */
    private void checkDragStart(float y) {
        if (dragging) return;
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            dragging = true;
            dragDirection = 1;
            downY += touchSlop;
        } else if (dy < -touchSlop && canPullUp()) {
            dragging = true;
            dragDirection = -1;
            downY -= touchSlop;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                dragOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                dragOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev.getY());
                if (dragging) followFinger((ev.getY() - downY) * DRAG_RATE);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) release();
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) settle();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void followFinger(float offset) {
        if (dragDirection > 0) {
            dragOffset = Math.max(0, offset);
            if (pullRefreshEnable || moveHeadWhenDisablePullRefresh) {
                updateHeaderText();
                headerView.setVisibility(VISIBLE);
                headerView.setTranslationY(Math.min(0, dragOffset - headerHeight));
            }
            setContentOffset(dragOffset);
        } else {
            dragOffset = Math.min(0, offset);
            footerView.setText(loadComplete ? "没有更多数据了" : (-dragOffset >= footerHeight ? "松开加载更多" : "上拉加载更多"));
            footerView.setVisibility(VISIBLE);
            footerView.setTranslationY(Math.max(0, footerHeight + dragOffset));
            setContentOffset(dragOffset);
        }
    }

    private void release() {
        float offset = dragOffset;
        if (listener != null) listener.onRelease(offset);
        if (dragDirection > 0 && pullRefreshEnable && offset >= headerHeight) {
            beginRefresh(true);
        } else if (dragDirection < 0 && pullLoadEnable && !loadComplete && -offset >= footerHeight) {
            beginLoadMore();
        } else {
            settle();
        }
        dragOffset = 0;
    }

    /** Puts header, footer and content back after a pull that started nothing. */
    private void settle() {
        dragOffset = 0;
        if (!refreshing) {
            headerView.setVisibility(GONE);
            updateHeaderText();
        }
        if (!loadingMore) footerView.setVisibility(GONE);
        if (!refreshing && !loadingMore) setContentOffset(0);
    }

    /** Lists ask for this as soon as they scroll; pulls at their ends must still reach this view. */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
