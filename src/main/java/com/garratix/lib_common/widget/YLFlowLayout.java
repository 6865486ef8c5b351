/*
 * Lays out children left to right in wrapping rows and lets taps select them. onMeasure and
 * onLayout apply the same wrap rule: a child moves to a new row when its margin box plus column
 * spacing would pass the padded width. A positive column count measures children at an equal share
 * of that width. dispatchTouchEvent matches the child under the down and up events, and a short,
 * still tap goes to checkSelect. checkSelect flips selected flags in single or multi mode and
 * notifies the listener. Selection lives in each child's selected flag, plus selectView in single
 * mode.
 */
package com.garratix.lib_common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.garratix.lib_common.R;

import java.util.ArrayList;
import java.util.List;

public class YLFlowLayout extends ViewGroup
{
    private Context mContext;
    private Resources mResources;
    private int flowColumnNumYL;//定义列数，大于0，否则无效
    private int flowColumnSpaceYL;//列间距
    private int flowRowSpaceYL;//行间距

    /**
     * Finger travel in pixels at or beyond which a gesture counts as a move rather than a tap.
     */
    private int touchSlop;
    /**
     * A tap must end within the long-press timeout, in milliseconds.
     */
    private int tapTimeOut;
    /**
     * In single mode, lets a tap on the selected child clear it.
     */
    private boolean selectToggle;
    private boolean selectSingle;
    private int maxSelectCount;
    /**
     * Reused holder that querySelectView fills with the child under the last touch point.
     */
    private PointView pointView;
    private boolean selectEnable = true;
    private OnItemSelectListener listener;

    /**
     * The selected child in single mode; multi-select never updates it.
     */
    private View selectView;

    public YLFlowLayout(Context context)
    {
        this(context, null);
    }

    public YLFlowLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public YLFlowLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mResources = context.getResources();
        // These defaults are set before the attributes are read, and the attributes override them.
        maxSelectCount = Integer.MAX_VALUE;
        selectSingle = true;
        selectToggle = true;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        tapTimeOut = ViewConfiguration.getLongPressTimeout();
        pointView = new PointView();
        initCustomAttrs(attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams()
    {
        // Every child gets MarginLayoutParams because measuring and layout cast child params to
        // that type.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p)
    {
        return new MarginLayoutParams(p);
    }

    private void initCustomAttrs(AttributeSet attrs)
    {
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.YLFlowLayout);
        flowColumnNumYL = a.getInt(R.styleable.YLFlowLayout_flowColumnNumYL, 0);
        flowColumnSpaceYL = (int) a.getDimension(R.styleable.YLFlowLayout_flowColumnSpaceYL, 0);
        flowRowSpaceYL = (int) a.getDimension(R.styleable.YLFlowLayout_flowRowSpaceYL, 0);
        selectToggle = a.getBoolean(R.styleable.YLFlowLayout_flowSelectToggleYL, true);
        selectSingle = a.getBoolean(R.styleable.YLFlowLayout_flowSelectSingleYL, true);
        maxSelectCount = a.getInt(R.styleable.YLFlowLayout_flowMaxSelectYL, Integer.MAX_VALUE);
        // A cap above 1 switches to multi-select. A cap of 1, or no cap, keeps the
        // flowSelectSingleYL value.
        if (maxSelectCount != Integer.MAX_VALUE && maxSelectCount > 1)
        {
            selectSingle = false;
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int useWidth = sizeWidth - getPaddingLeft() - getPaddingRight();
        int setWidthMeasureSpec = widthMeasureSpec;
        if (flowColumnNumYL > 0)
        {
            // Equal column width: with 300 px usable, 3 columns and 15 px spacing, each item gets
            // (300 - 30) / 3 = 90 px.
            int itemWidth = (useWidth - flowColumnSpaceYL * (flowColumnNumYL - 1)) / flowColumnNumYL;
            // measureChild subtracts the padding from this spec, so it is added here.
            setWidthMeasureSpec = MeasureSpec.makeMeasureSpec(itemWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        }
        int lineCurWidth = 0, lineCurHeight = 0;
        int childWidth, childHeight;
        int totalLineMaxH = 0, totalLineMaxW = 0;
        int lineNum = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
            {
                continue;
            }
            // Children are measured with the column spec, or with the parent's own spec when no
            // column count is set.
            measureChild(child, setWidthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineCurWidth == 0)//当前行的第一个子项
            {
                lineCurWidth += childWidth;
            } else
            {
                lineCurWidth += childWidth + flowColumnSpaceYL;
            }
            // Wrap example: with 300 px usable, 15 px spacing and children 100 px wide, the
            // running width goes 100, 215, 330. The third child therefore starts a new row, and
            // the finished row's height is added to the total.
            if (lineCurWidth > useWidth)
            {
                totalLineMaxH = totalLineMaxH + lineCurHeight;
                lineCurWidth = childWidth;
                lineCurHeight = childHeight;
                lineNum++;
            } else
            {
                lineCurHeight = Math.max(lineCurHeight, childHeight);
            }
            // Widest row so far, which sets the width under AT_MOST.
            totalLineMaxW = Math.max(totalLineMaxW, lineCurWidth);
        }
        // With one row, lineCurHeight already holds that row's height. Otherwise it becomes the
        // sum of all rows plus one row spacing between each pair of rows.
        if (lineNum != 0)
        {
            lineCurHeight = totalLineMaxH + lineCurHeight + lineNum * flowRowSpaceYL;
        }
        int useMeasuredWidth = sizeWidth, useMeasuredHeight = sizeHeight;
        // Under AT_MOST the width shrinks to the widest row plus padding; other modes keep the
        // spec size.
        if (modeWidth == MeasureSpec.AT_MOST)
        {
            useMeasuredWidth = totalLineMaxW + getPaddingLeft() + getPaddingRight();
        }
        // The height follows the rows unless the parent fixes it.
        if (modeHeight != MeasureSpec.EXACTLY)
        {
            useMeasuredHeight = lineCurHeight;
        }
        // Padding is added only to a nonzero height, so an empty layout with a non-exact height
        // measures 0.
        if (useMeasuredHeight != 0)
        {
            useMeasuredHeight = useMeasuredHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(useMeasuredWidth, MeasureSpec
                        .EXACTLY),
                MeasureSpec.makeMeasureSpec(useMeasuredHeight, MeasureSpec
                        .EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int viewWidth = getMeasuredWidth();
        // Uses the measured width and must repeat onMeasure's wrap rule exactly. Otherwise
        // children land outside the rows that were sized for them.
        int lineWidth = viewWidth - paddingLeft - paddingRight;
        int lineWidthCount = 0;
        int lineMaxHeight = 0;
        int lineHeightCount = 0;
        int lineNum = 0;
        int childCount = getChildCount();
        int childWidth, childHeight;
        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
            {
                continue;
            }
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
            childWidth = child.getMeasuredWidth() + margin.leftMargin + margin.rightMargin;
            childHeight = child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin;
            if (lineWidthCount == 0)
            {
                lineWidthCount += childWidth;
            } else
            {
                lineWidthCount += childWidth + flowColumnSpaceYL;
            }
            // A child that does not fit starts the next row; that row's top is the sum of the
            // earlier row heights.
            if (lineWidthCount > lineWidth)
            {
                lineHeightCount = lineHeightCount + lineMaxHeight;
                lineNum++;
                lineWidthCount = childWidth;
                lineMaxHeight = childHeight;
            } else
            {
                lineMaxHeight = Math.max(lineMaxHeight, childHeight);
            }
            // lineWidthCount is the right edge of this child's margin box within the row, so
            // subtracting its width gives the left edge of that box.
            int childLeft = lineWidthCount - childWidth + margin.leftMargin + paddingLeft;
            int childRight = childLeft + child.getMeasuredWidth();
            int childTop = 0, childBottom = 0;
            if (lineNum == 0)
            {
                childTop = lineHeightCount + margin.topMargin + paddingTop;
                childBottom = childTop + child.getMeasuredHeight();
            } else
            {
                // Each earlier row adds one row spacing. The third row's top is the first two
                // rows' heights plus 2 spacings, plus top padding and margin.
                childTop = lineHeightCount + margin.topMargin + paddingTop + flowRowSpaceYL * lineNum;
                childBottom = childTop + child.getMeasuredHeight();
            }
            child.layout(childLeft, childTop, childRight, childBottom);
        }
    }

    /**
     * Stores the first non-gone child whose bounds contain the point, edges included. If none does,
     * pointView is cleared.
     */
    private void querySelectView(MotionEvent event)
    {
        int childCount = getChildCount();
        float x = event.getX(), y = event.getY();
        pointView.view = null;
        pointView.position = 0;
        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
            {
                continue;
            }
            if (y >= child.getTop() && y <= child.getBottom())
            {
                if (x >= child.getLeft() && x <= child.getRight())
                {
                    pointView.view = child;
                    // position is the index among all children, gone ones included, so it matches
                    // getChildAt.
                    pointView.position = i;
                    return;
                }
            }
        }
    }

    /**
     * State of the current gesture, filled on down, move and up.
     */
    View downView, upView;
    long downTime, upTime;
    float downX, downY;
    boolean isMove;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        int action = event.getAction();
        if (selectEnable)
        {
            switch (action)
            {
                case MotionEvent
                        .ACTION_DOWN:
                    querySelectView(event);
                    downView = pointView.view;
                    downTime = System.currentTimeMillis();
                    isMove = false;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent
                        .ACTION_MOVE:
                    float moveX = event.getX();
                    float moveY = event.getY();
                    // Only the latest move counts. Drifting past the slop and coming back within
                    // it clears isMove again.
                    if (Math.abs(moveX - downX) >= touchSlop || Math.abs(moveY - downY) >= touchSlop)
                    {
                        isMove = true;
                    } else
                    {
                        isMove = false;
                    }
                    break;
                case MotionEvent
                        .ACTION_UP:
                    querySelectView(event);
                    upView = pointView.view;
                    upTime = System.currentTimeMillis();
                    // A tap needs down and up on the same child, a duration under the long-press
                    // timeout, and no move at the last move event.
                    if (downView != null && upView != null && downView == upView && upTime - downTime < tapTimeOut && !isMove)
                    {
                        checkSelect(pointView.view, pointView.position);
                        // Cleared only after a tap; otherwise the next down overwrites these
                        // values.
                        resetData();
                    }
                    break;
            }
        }
        // Children still get every event. Returning true claims the whole gesture for this view,
        // even when selection is off.
        super.dispatchTouchEvent(event);
        return true;
    }

    private void resetData()
    {
        downView = null;
        upView = null;
        downX = 0;
        downY = 0;
        downTime = 0;
        upTime = 0;
        isMove = false;
        pointView.view = null;
        pointView.position = 0;
    }

    private void checkSelect(View item, int position)
    {
        // lastSelect stays null in multi-select, so the listener gets a previous view only in
        // single mode.
        View lastSelect = null;
        if (selectSingle)
        {
            lastSelect = selectView;
            if (selectView == null)
            {
                //第一次选中
                item.setSelected(true);
                selectView = item;
            } else if (selectView != item)
            {
                selectView.setSelected(false);
                item.setSelected(true);
                selectView = item;
            } else
            {
                // With toggling off, a tap on the selected child changes nothing, but the listener
                // is still called.
                if (selectToggle)
                {
                    //可取消选中
                    item.setSelected(false);
                    selectView = null;
                }
            }
        } else
        {
            //多选
            if (item.isSelected())
            {
                item.setSelected(false);
            } else
            {
                int selectChildCount = getSelectChildCount();
                // At the cap a short toast shows the limit, and the method returns before the
                // listener is called.
                if (selectChildCount < maxSelectCount)
                {
                    item.setSelected(true);
                } else
                {
                    String tips = "最多选择" + maxSelectCount + "项";
                    ToastUtils.showShort(tips);
                    return;
                }
            }
        }
        // curSelectView may have just been deselected, so the listener has to read isSelected for
        // the new state.
        if (listener != null)
        {
            listener.onYLFlowLayoutItemSelect(this, lastSelect, item, position);
        }
    }

    /**
     * Switching modes leaves the current selected flags as they are.
     */
    public void setSelectSingle(boolean selectSingle)
    {
        this.selectSingle = selectSingle;
    }

    public void setSelectToggle(boolean selectToggle)
    {
        this.selectToggle = selectToggle;
    }

    /**
     * Clears every child's selected flag without notifying the listener. selectView is cleared
     * inside the loop, so only when there is at least one child.
     */
    public void resetView()
    {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View item = getChildAt(i);
            item.setSelected(false);
            selectView = null;
        }
    }

    /**
     * When disabled, taps no longer select, yet dispatchTouchEvent still returns true.
     */
    public void setSelectEnable(boolean selectEnable)
    {
        this.selectEnable = selectEnable;
        setClickable(selectEnable);
    }

    /**
     * Follows the same rules as a tap. In single mode with toggling on, it can deselect an already
     * selected child; in multi mode it can be refused at the cap.
     */
    public void setSelectView(int position)
    {
        View selectChild = getChildAt(position);
        checkSelect(selectChild, position);
    }

    public void setSelectView(View view)
    {
        int position = indexOfChild(view);
        checkSelect(view, position);
    }

    /**
     * Meaningful only in single mode; null there after toggling off or resetView.
     */
    public View getSelectView()
    {
        return selectView;
    }

    /**
     * Always switches to multi-select, even for a cap of 1. With a cap of 1, tapping another child
     * while one is selected shows the toast instead of moving the selection.
     */
    public void setMaxSelectCount(int maxSelectCount)
    {
        this.maxSelectCount = maxSelectCount;
        this.selectSingle = false;
    }

    /**
     * 获取当前选中总数
     */
    public int getSelectChildCount()
    {
        // Gone children count too, since only the selected flag is checked.
        int selectChildCount = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            if (child.isSelected())
            {
                selectChildCount++;
            }
        }
        return selectChildCount;
    }

    /**
     * 获取所有选中项
     */
    public List<View> getAllSelectViews()
    {
        // Gone children are included, and each call builds a new list.
        List<View> selectList = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            if (child.isSelected())
            {
                selectList.add(child);
            }
        }
        return selectList;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener)
    {
        this.listener = listener;
    }

    /**
     * Mutable result of the hit test, reused across touches instead of allocated per event.
     */
    class PointView
    {
        public View view;
        public int position;
    }

    public interface OnItemSelectListener
    {
        /**
         * lastSelectView is the single-mode selection before the tap and is null in multi-select.
         * curSelectViewPosition is the child index.
         */
        void onYLFlowLayoutItemSelect(YLFlowLayout flowLayout, View lastSelectView, View curSelectView, int curSelectViewPosition);
    }
}
