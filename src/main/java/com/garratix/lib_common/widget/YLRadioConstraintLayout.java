/*
 * Turns a ConstraintLayout into a single-choice group: a confirmed single tap is hit-tested
 * against the direct children, and the first child containing the point becomes the selected view.
 * Touches pass through dispatchTouchEvent into a GestureDetector before reaching the children.
 * Programmatic setSelectView calls take the same doSelect path as taps. The current choice lives
 * both in the selectView field and in each child's selected flag, which doSelect keeps in step. A
 * registered listener hears of every selection that doSelect accepts.
 */
package com.garratix.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YLRadioConstraintLayout extends ConstraintLayout {
    private OnChildSelectListener onChildSelectListener;
    private View selectView;
    private boolean selectEnable = true;
    /**
     * Created in the three-argument constructor, which the other two delegate to, so it is set
     * once construction finishes.
     */
    private GestureDetector mGestureDetector;
    private GestureDetector.SimpleOnGestureListener mListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            querySelectView(e);
            return super.onSingleTapConfirmed(e);
        }
    };
    private List<View> unAbleSelectViews = new ArrayList<>();
    private List<View> ableSelectViews = new ArrayList<>();

    public YLRadioConstraintLayout(Context context) {
        this(context, null);
    }

    public YLRadioConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YLRadioConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, mListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When selection is disabled, neither the detector nor the children see the event, yet
        // true is still returned, so this layout swallows the whole gesture and no child receives
        // touches.
        if (selectEnable) {
            mGestureDetector.onTouchEvent(event);
            super.dispatchTouchEvent(event);
        }
        return true;
    }

    /**
     * 检验点击的位置在哪个child范围内
     */
    private void querySelectView(MotionEvent event) {
        int childCount = getChildCount();
        float x = event.getX();
        float y = event.getY();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // Edges are inclusive and children are checked in index order, so where children
            // overlap or share an edge the lowest-index child wins. Event coordinates are local to
            // this layout, which matches the children's left, top, right and bottom values.
            if (y >= childAt.getTop() && y <= childAt.getBottom()) {
                if (x >= childAt.getLeft() && x <= childAt.getRight()) {
                    doSelect(childAt);
                    break;
                }
            }
        }
    }

    /**
     * Resets the selection without calling the listener.
     */
    public void clearSelect() {
        if (selectView != null) {
            selectView.setSelected(false);
            selectView = null;
        }
    }

    public void setSelectView(int childIndex) {
        // Only the upper bound is checked here.
        if (childIndex < getChildCount()) {
            doSelect(getChildAt(childIndex));
        }
    }

    /**
     * The view is not checked to be a child of this layout, but it still goes through the
     * disabled-view list in doSelect.
     */
    public void setSelectView(View view) {
        doSelect(view);
    }

    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
        // Clickable follows the flag, so the layout's own click state mirrors whether it accepts
        // selection.
        this.setClickable(selectEnable);
    }

    /**
     * @return 可能为空
     */
    public View getSelectView() {

        return selectView;
    }

    private void doSelect(View view) {

        // Views in the disabled list are ignored entirely: the selection stays as it was and the
        // listener is not called.
        if (!unAbleSelectViews.contains(view)) {
            View oldSelect = selectView;
            if (oldSelect == null) {
                selectView = view;
                selectView.setSelected(true);
            } else {
                // Tapping the view that is already selected keeps it selected rather than toggling
                // it off, as in a radio group.
                if (oldSelect != view) {
                    oldSelect.setSelected(false);
                    selectView = view;
                    selectView.setSelected(true);
                } else {
                    oldSelect.setSelected(true);
                }
            }

            // The listener runs for every accepted selection, including a repeat on the current
            // view; in that case the new and old arguments are the same object.
            if (onChildSelectListener != null)
                onChildSelectListener.onChildSelect(this, selectView, oldSelect);
        }
    }

    public void setOnChildSelectListener(OnChildSelectListener onChildSelectListener) {
        this.onChildSelectListener = onChildSelectListener;
    }

    public void setUnableSelectView(View... selectViews) {
        // Appends to the existing disabled list rather than replacing it, so repeated calls
        // accumulate and duplicates are kept.
        unAbleSelectViews.addAll(Arrays.asList(selectViews));
    }

    public void addUnableSelectView(View element) {
        unAbleSelectViews.add(element);
    }

    public void setAbleSelectView(View... selectViews) {

        ableSelectViews.addAll(Arrays.asList(selectViews));
    }

    public void addAbleSelectView(View element) {
        ableSelectViews.add(element);
    }

    public List<View> getAbleSelectViews() {
        return ableSelectViews;
    }

    public List<View> getUnAbleSelectViews() {
        return unAbleSelectViews;
    }

    public interface OnChildSelectListener {
        /**
         * @param oldSelectView 可能为null
         */
        void onChildSelect(YLRadioConstraintLayout parent, View newSelectView, View oldSelectView);
    }

}
