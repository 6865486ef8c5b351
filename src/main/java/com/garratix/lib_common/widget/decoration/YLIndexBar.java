/*
 * Draws a vertical strip of index tags and turns touches on it into list scrolling, with one tag
 * for each run of consecutive items that share a group name. Callers add items through
 * addIndexData, which rebuilds the tag entries and requests a layout. onMeasure then fixes the
 * per-tag cell size that both onDraw and onTouchEvent depend on. A touch maps its Y coordinate to
 * a tag and passes it to the listener. The built-in listener shows the tag in an optional TextView
 * and scrolls the attached LinearLayoutManager to the first item of that group.
 */
package com.garratix.lib_common.widget.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.garratix.lib_common.R;
import com.garratix.lib_domain.YLIGroup;

import java.util.ArrayList;
import java.util.List;

public class YLIndexBar<T extends YLIGroup> extends View {

    // 索引数据
    private List<ItemEntry> mIndexData;
    // 源数据
    private List<YLIGroup> mSourceData = new ArrayList<>();
    // 是否以第一个字符作为索引标识
    private boolean isSubFirstString = true;
    // 是否将索引标识转为英文
    private boolean isCN2EN;
    private Context mContext;
    private Resources mResources;
    // item字体大小
    private float mItemTextSize;
    // item对应字体颜色
    private int mItemTextColor;
    // 按压触摸时背景色
    private int mPressedBackground;
    // 单个内容所占高度
    private int mItemHeight;
    // 单个内容所占宽度
    private int mItemWidth;
    // 单个内容上下边距
    private int mItemPaddingTop, mItemPaddingBottom;

    private Paint mPaint;
    /**
     * Only the built-in listener reads this; without it, pressing a tag scrolls nothing.
     */
    private LinearLayoutManager mLayoutManager;
    private TextView mPressedShowTextView;
    private onIndexPressedListener mOnIndexPressedListener;

    public YLIndexBar(Context context) {
        this(context, null);
    }


    public YLIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute defaults are 16sp black text, a transparent pressed background and zero item
     * padding.
     */
    public YLIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mResources = mContext.getResources();
        mIndexData = new ArrayList<>();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YLIndexBar);
        mItemTextSize = a.getDimension(R.styleable.YLIndexBar_indexBarTextSize_YL, SizeUtils.sp2px(16));
        mItemTextColor = a.getColor(R.styleable.YLIndexBar_indexBarItemColor_YL, Color.BLACK);
        mPressedBackground = a.getColor(R.styleable.YLIndexBar_indexBarPressBackground_YL, Color.TRANSPARENT);
        mItemPaddingTop = (int) a.getDimension(R.styleable.YLIndexBar_indexBarItemPaddingTop_YL, 0);
        mItemPaddingBottom = (int) a.getDimension(R.styleable.YLIndexBar_indexBarItemPaddingBottom_YL, 0);
        a.recycle();
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mItemTextSize);
        mPaint.setColor(mItemTextColor);
        // Installed as the default listener; calling setOnIndexPressedListener later replaces it,
        // so the popup text and scrolling stop unless the new listener does them itself.
        setOnIndexPressedListener(new onIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String indexTag, String groupName) {
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(indexTag);
                }
                if (mLayoutManager != null) {
                    // The index into the source list is used directly as the adapter position, so
                    // the adapter rows must be in the same order as the added items.
                    int pos = getPosByTag(groupName);
                    if (pos != -1) {
                        mLayoutManager.scrollToPositionWithOffset(pos, 0);
                    }
                }
            }

            @Override
            public void onMotionEventEnd() {
                if (mPressedShowTextView != null)
                    mPressedShowTextView.setVisibility(GONE);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        //wrap_content
        int width = 0;
        int height = 0;

        Rect rect = new Rect();
        // For wrap_content, the width is the widest tag and each cell is as tall as the tallest
        // tag plus both paddings.
        for (int i = 0; i < mIndexData.size(); i++) {
            String str = mIndexData.get(i).indexTag;
            mPaint.getTextBounds(str, 0, str.length(), rect);
            width = Math.max(rect.width(), width);
            height = Math.max(rect.height() + mItemPaddingTop + mItemPaddingBottom, height);
        }
        // For example, three tags whose tallest bounds are 20 px, with 4 px top and bottom
        // padding, give 28 * 3 = 84 px; an UNSPECIFIED mode keeps this value.
        height = height * mIndexData.size();

        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY:
                //明确指定了
                width = widthSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                //一般设置为wrap_content时生效
                width = Math.min(width, widthSpecSize);
                break;

        }
        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY:
                //明确指定了
                height = heightSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                //一般设置为wrap_content时生效
                height = Math.min(height, heightSpecSize);
                break;
        }
        mItemWidth = width;
        // With no entries, mItemHeight keeps its previous value (0 at first), which avoids
        // dividing by zero here.
        if (mIndexData.size() != 0) {
            mItemHeight = height / mIndexData.size();
        }
        //保存测量宽度和测量高度
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingTop = getPaddingTop();
        for (int i = 0, size = mIndexData.size(); i < size; i++) {
            String indexStr = mIndexData.get(i).indexTag;
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // FontMetrics.top is negative, so subtracting bottom and top centres the baseline
            // inside the cell's space between its paddings.
            int itemTextPaddingTop = mItemPaddingTop + (int) ((mItemHeight - mItemPaddingTop - mItemPaddingBottom - fontMetrics.bottom - fontMetrics.top) / 2.0f);

            canvas.drawText(indexStr,
                    mItemWidth / 2 - mPaint.measureText(indexStr) / 2.0f,
                    paddingTop + mItemHeight * i + itemTextPaddingTop,
                    mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN deliberately falls through to the move handling, so a single tap
                // also selects and scrolls.
                if (mPressedBackground != 0) {
                    setBackgroundColor(mPressedBackground);
                }
                // 按下后继续按移动处理索引
            case MotionEvent.ACTION_MOVE:
                // For example, a touch at y = 130 with 10 px top padding and 40 px cells gives
                // index 3; out-of-range values are clamped to the first or last tag.
                int touchIndex = (int) ((event.getY() - getPaddingTop()) / mItemHeight);
                if (touchIndex < 0) {
                    touchIndex = 0;
                } else if (touchIndex >= mIndexData.size()) {
                    touchIndex = mIndexData.size() - 1;
                }

                // With no entries, the clamp leaves -1 or 0, and this check keeps the callback
                // from firing.
                if (mOnIndexPressedListener != null && touchIndex > -1 && touchIndex < mIndexData.size()) {
                    mOnIndexPressedListener.onIndexPressed(touchIndex, mIndexData.get(touchIndex).indexTag, mIndexData.get(touchIndex).groupName);
                }
                break;
            // Any other action, such as UP or CANCEL, resets the background to transparent, which
            // also discards any background set earlier, and ends the press.
            default:
                setBackgroundResource(android.R.color.transparent);
                if (mOnIndexPressedListener != null) {
                    mOnIndexPressedListener.onMotionEventEnd();
                }
                break;
        }
        // Consuming every event keeps MOVE and UP events arriving after DOWN.
        return true;
    }

    /**
     * 设置当前列表的唯一一个LayoutManager
     */
    public YLIndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        return this;
    }

    /**
     * 设置数据
     */
    public void addIndexData(T t) {
        mSourceData.add(t);
        // Every add rebuilds all entries from the full source list and requests a new layout.
        initIndexData();
    }

    public void addIndexData(int index, T t) {
        // List.add throws if index is negative or greater than the current size.
        mSourceData.add(index, t);
        initIndexData();
    }

    public void addIndexData(List<T> data) {
        mSourceData.addAll(data);
        initIndexData();
    }


    /**
     * 是否以第一个字符作为索引标识
     */
    public YLIndexBar setSubFirstString(boolean subFirstString) {
        isSubFirstString = subFirstString;
        return this;
    }

    /**
     * 是否将索引标识转为英文
     */
    public YLIndexBar setCN2EN(boolean cn2EN) {
        isCN2EN = cn2EN;
        return this;
    }

    /**
     * 初始化索引对象数据数据
     */
    private void initIndexData() {
        // Only consecutive items with equal names merge, so names ordered A, B, A produce three
        // entries.
        mIndexData.clear();
        String groupName = null;
        for (int i = 0, size = mSourceData.size(); i < size; i++) {
            String tmpName = mSourceData.get(i).getGroupName();
            // Both flags take only the first character here, so each group name must be non-null
            // and, when either flag is set, non-empty.
            String indexTag = (isCN2EN || isSubFirstString) ? tmpName.substring(0, 1) : tmpName;
            if (!tmpName.equals(groupName)) {
                groupName = tmpName;
                mIndexData.add(new ItemEntry(indexTag, groupName));
            }
        }
        requestLayout();
    }

    public onIndexPressedListener getOnIndexPressedListener() {
        return mOnIndexPressedListener;
    }

    /**
     * 设置侧边菜单监听事件
     */
    public void setOnIndexPressedListener(onIndexPressedListener onIndexPressedListener) {
        this.mOnIndexPressedListener = onIndexPressedListener;
    }

    class ItemEntry {
        /**
         * index标识
         */
        String indexTag;
        /**
         * 对应组名
         */
        String groupName;


        public ItemEntry(String indexTag, String groupName) {
            this.indexTag = indexTag;
            this.groupName = groupName;
        }


    }

    public interface onIndexPressedListener {
        void onIndexPressed(int index, String indexTag, String groupName);

        void onMotionEventEnd();
    }

    /**
     * 设置用户手指按压时，显示当前手指正在触摸的索引内容的view
     */
    public YLIndexBar setPressedShowTextView(TextView pressedShowTextView) {
        this.mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * Returns the position of the first source item whose group name equals the tag, or -1 for an
     * empty tag or no match.
     */
    private int getPosByTag(String tag) {
        if (mSourceData == null || mSourceData.isEmpty()) {
            return -1;
        }
        if (TextUtils.isEmpty(tag)) {
            return -1;
        }
        for (int i = 0; i < mSourceData.size(); i++) {
            if (tag.equals(mSourceData.get(i).getGroupName())) {
                return i;
            }
        }
        return -1;
    }
}
