/*
 * Decorates a vertical RecyclerView of grouped items. Above the first item of each run of items
 * that share a non-empty group name, it draws a header band showing that name. Under each item
 * that belongs to the same group as the next item, it draws a divider. The decoration holds a list
 * of YLIGroup entries indexed by adapter position, so that list must mirror the adapter's order.
 * getItemOffsets reserves space using the same measuring helpers (getGroupNeedHeight,
 * getGroupNeedWidth and getGroupStaticLayout) that drawGroup later uses, which keeps each header
 * inside its reserved gap. Sizes and paints come from a Builder whose setters convert dp or sp to
 * pixels.
 */
package com.garratix.lib_common.widget.decoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.garratix.lib_domain.YLIGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 有组的ItemDecoration，可以在组的下方添加分割线，Decoration现制。
 */
public class YLDividerItemDecoration<T extends YLIGroup> extends RecyclerView.ItemDecoration {
    /**
     * Derived from a Random with a fixed seed, so the value is the same on every run.
     */
    public final static int NO_GROUP = new Random((long) 1000).nextInt() + 10000;
    /**
     * Held by reference, so calling setters on the Builder after build() changes how this
     * decoration measures and draws.
     */
    private final Builder<T> mBuilder;
    /**
     * Indexed by adapter position: entry i describes the item at position i.
     */
    private List<T> mList;


    private YLDividerItemDecoration(Builder<T> builder) {

        this.mBuilder = builder;
        this.mList = new ArrayList<>();
    }


    public YLDividerItemDecoration<T> addData(List<T> data) {

        // Copies the elements into the current list; after setData that current list is the
        // caller's own list, so this call then modifies it.
        this.mList.addAll(data);
        return this;
    }

    public YLDividerItemDecoration<T> setData(List<T> data) {

        // Keeps the caller's list reference instead of copying it, so later changes to that list
        // appear in the next layout and draw pass; isGroup and drawLine treat a null list as
        // empty.
        this.mList = data;
        return this;
    }

    public YLDividerItemDecoration<T> clearData() {

        this.mList.clear();
        return this;
    }

    public List<T> getData() {

        return this.mList;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);
        // Any other orientation gets no offsets beyond the superclass's, which matches onDraw,
        // where nothing is drawn in that case either.
        if (mBuilder.mOrientation == Builder.VERTICAL) {
            // Every item reserves room below for a divider plus its top and bottom margins, even
            // items under which drawLine draws nothing; the float sum is truncated to int.
            // Example: a 1px line with 4px top and 4px bottom margins reserves 9px.
            outRect.bottom = (int) (mBuilder.mLineHeight + mBuilder.mLineMargins[1] + mBuilder.mLineMargins[3]);
            int count = parent.getChildAdapterPosition(view);
            //判断这个view是不是组第一个item
            if (isGroup(count)) {
                // Only the first item of a group gets the header's full height as its top offset;
                // other items keep whatever the superclass set.
                outRect.top = getGroupNeedHeight(parent, count);
            }
            // viewRect is added after the group height, so on group-first items its top inset lies
            // above the header's top margin.
            outRect.left += mBuilder.viewRect.left;
            outRect.top += mBuilder.viewRect.top;
            outRect.right += mBuilder.viewRect.right;
            outRect.bottom += mBuilder.viewRect.bottom;
        }
    }

    /**
     * 组的宽度和RecyclerView的宽度一致
     * 如果Builder初始化的时候设置了宽度，则还应该考虑是否有多余的空间，有多余的空间应该把这些去掉
     */
    private int getGroupNeedWidth(RecyclerView parent) {

        // With no group width set, the full RecyclerView width is returned and the margins are not
        // subtracted. With a width set, that width is used unless it plus both side margins
        // exceeds the parent; then the parent width minus the margins is used. Example: parent
        // 1080, width 1000 and margins of 50 and 50 give 1100 > 1080, so the result is 980.
        int need = parent.getWidth();
        if (mBuilder.mGroupWidth != 0) {
            //如果设置了宽度
            if (mBuilder.mGroupWidth + mBuilder.mGroupMargin[0] + mBuilder.mGroupMargin[2] > parent.getWidth()) {
                //实际需求的空间比可提供的空间还要多，只能用去除外间距的宽度
                need = (int) (parent.getWidth() - mBuilder.mGroupMargin[0] - mBuilder.mGroupMargin[2]);
                Log.w("YLDividerItemDecoration", "你设置的宽度 + 左右外间距 大于RecyclerView的宽度！！！");
            } else {
                need = mBuilder.mGroupWidth;
            }
        }
        return need;
    }

    //根据给定的信息，返回组需要的额高度
    private int getGroupNeedHeight(RecyclerView parent, int position) {

        // The laid-out name plus top and bottom padding is the minimum content height. The
        // configured group height wins only when it is strictly larger, so an equal value still
        // takes the warning branch.
        int layoutHeight = getGroupStaticLayout(parent, position).getHeight() + mBuilder.mGroupPadding[1] + mBuilder.mGroupPadding[3];
        int needHeight;
        if (mBuilder.mGroupHeight > layoutHeight) {
            needHeight = mBuilder.mGroupHeight;
        } else {//文字绘制不全的情况
            needHeight = layoutHeight;
            Log.w("YLDividerItemDecoration", "你设置的高度 小于 文字绘制所需要的高度，文字绘制不全！！！");
        }
        // Margins are added last, and the compound assignment truncates their float sum to int.
        // Example: group height 90 and text 60 with paddings of 10 and 10 give 80, so 90 is kept,
        // and margins of 5 and 5 raise it to 100.
        needHeight += mBuilder.mGroupMargin[1] + mBuilder.mGroupMargin[3];
        return needHeight;
    }

    private StaticLayout getGroupStaticLayout(RecyclerView parent, int position) {

        // Text wraps within the header width minus left and right padding; a negative result is
        // clamped to zero.
        int layoutWidth = getGroupNeedWidth(parent) - mBuilder.mGroupPadding[0] - mBuilder.mGroupPadding[2];
        if (layoutWidth <= 0) {
            Log.w("YLDividerItemDecoration", "你设置的宽度 小于 左右内间距，文字无法绘制！！！");
            layoutWidth = 0;
        }
        // Callers reach this only after isGroup has accepted the position, which guarantees the
        // name is non-empty.
        String groupName = mList.get(position).getGroupName();
        return getStaticLayout(groupName, 0, groupName.length(), mBuilder.mGroupTextPaint, layoutWidth, mBuilder.mGroupTextAlignment, mBuilder.mGroupTextSpacingMulti,
                mBuilder.mGroupTextSpacingAdd, mBuilder.mGroupTextEllipsize, mBuilder.mGroupTextLines);
    }

    /**
     * 返回实例化后的StaticLayout对象，支持SDK23包
     */
    @SuppressLint("ObsoleteSdkInt")
    private StaticLayout getStaticLayout(CharSequence source, int start, int end, TextPaint paint,
                                         int width, Layout.Alignment align, float spacingmult, float spacingadd, TextUtils.TruncateAt ellipsize, int maxline) {

        StaticLayout staticLayout;
        // StaticLayout.Builder exists from API 23, so older devices use the constructor instead.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // setLineSpacing takes the added amount before the multiplier, the reverse of the
            // constructor's argument order.
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, start, end, paint, width)
                    .setLineSpacing(spacingadd, spacingmult)
                    .setMaxLines(maxline);

            // A null alignment or ellipsize leaves the builder's defaults in place, so the
            // Builder's default null ellipsize means no truncation.
            if (null != align) {
                builder.setAlignment(align);
            }
            if (null != ellipsize) {
                builder.setEllipsize(ellipsize).setEllipsizedWidth(width);
            }
            staticLayout = builder.build();
        } else {
            // This path passes includepad as false and ellipsizes at the full layout width.
            staticLayout = new StaticLayout(source, start, end, paint, width, align, spacingmult, spacingadd, false, ellipsize, width);
        }
        return staticLayout;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if (mBuilder.mOrientation == Builder.VERTICAL) {
            // Only attached children are visited, so headers and dividers are drawn just for items
            // that are currently laid out.
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                //判断这个view是不是组第一个item
                if (isGroup(position)) {
                    // For each item the header is drawn before its divider; both take their
                    // positions from the item's current bounds.
                    drawGroup(canvas, parent, view, position);
                }
                drawLine(canvas, parent, view, position);
            }
        }

    }

    private void drawLine(Canvas canvas, RecyclerView parent, View view, int position) {
        // A line height of zero, the Builder default, turns dividers off.
        if (mBuilder.mLineHeight != 0.0f) {
            // Without group data, every item gets a divider.
            if (mList == null || mList.size() == 0) {
                // The end x is the parent width minus the right margin; both end points move down
                // by the top margin, and the second point sits a further line height lower.
                int left = parent.getWidth();
                int top = view.getBottom();
                canvas.drawLine(mBuilder.mLineMargins[0],
                        top + mBuilder.mLineMargins[1],
                        left - mBuilder.mLineMargins[2],
                        top + mBuilder.mLineMargins[1] + mBuilder.mLineHeight,
                        mBuilder.mLinePaint);
            } else if (position < mList.size() - 1) {
                String groupName1 = mList.get(position).getGroupName();
                String groupName2 = mList.get(position + 1).getGroupName();
                if (!TextUtils.isEmpty(groupName2) && !TextUtils.isEmpty(groupName1) && groupName2.equals(groupName1)) {
                    int left = parent.getWidth();
                    int top = view.getBottom();
                    canvas.drawLine(mBuilder.mLineMargins[0],
                            top + mBuilder.mLineMargins[1],
                            left - mBuilder.mLineMargins[2],
                            top + mBuilder.mLineMargins[1] + mBuilder.mLineHeight,
                            mBuilder.mLinePaint);
                }
            }
        }
    }

    /**
     * True only where a run of equal non-empty names begins. Example: names A, A, empty, B, B give
     * true at positions 0 and 3 only. An empty name never starts a group, and a non-empty name
     * that follows an empty one always does.
     */
    private boolean isGroup(int position) {

        if (mList == null || mList.size() == 0) return false;
        // Positions outside the data list, including RecyclerView's negative no-position value,
        // never start a group.
        if (position < 0 || position >= mList.size()) return false;

        if (position == 0) {
            return !TextUtils.isEmpty(mList.get(0).getGroupName());
        } else {
            String preGroupName = mList.get(position - 1).getGroupName();
            String currentGroupName = mList.get(position).getGroupName();
            if (TextUtils.isEmpty(currentGroupName)) {
                return false;
            } else if (TextUtils.isEmpty(preGroupName)) {
                return true;
            } else {
                return !currentGroupName.equals(preGroupName);
            }
        }
    }


    /**
     * 绘制组
     *
     * @param canvas   Canvas
     * @param parent   RecyclerView
     * @param view     view
     * @param position position
     */
    private void drawGroup(Canvas canvas, RecyclerView parent, View view, int position) {

        // A new StaticLayout is built for each header on every frame, and getGroupNeedHeight below
        // builds another one.
        StaticLayout staticLayout = getGroupStaticLayout(parent, position);

        // The header sits above the item, in the space reserved by getItemOffsets. Its bottom edge
        // is the item top minus the bottom group margin, and its height is the group's content height.
        int top = view.getTop();

        //由item的顶部向上减去 mGroupMargin[3] 和组内容高度，得到组绘制的起点
        top = (int) (top - getGroupNeedHeight(parent, position) + mBuilder.mGroupMargin[1]);

        //先画背景，再画文字
        int left = (int) mBuilder.mGroupMargin[0];
        // The band starts at the left margin and is as wide as getGroupNeedWidth returns.
        int right = getGroupNeedWidth(parent) + left;
        int bottom = (int) (view.getTop() - mBuilder.mGroupMargin[3]);
        // A background drawable, when set, replaces the solid colour; its bounds are reset on
        // every draw, so one Drawable instance serves all headers.
        if (mBuilder.mGroupBgDrawable == null) {
            //如果没有背景图，则只画背景颜色
            canvas.drawRect(left, top, right, bottom, mBuilder.mGroupPaint);
        } else {
            //如果背景图有值，则用背景图，转入化后的矩形
            mBuilder.mGroupBgDrawable.setBounds(new Rect(left, top, right, bottom));
            mBuilder.mGroupBgDrawable.draw(canvas);
        }

        //文字的绘制
        int mLeft = left + mBuilder.mGroupPadding[0];
        // Centring uses the configured group height rather than the band's content height, and the
        // offset is never negative. Example: group height 90 and a 40px text layout give an offset
        // of 25, plus the top padding.
        int mTop = top + Math.max((mBuilder.mGroupHeight - staticLayout.getHeight()) / 2, 0) + mBuilder.mGroupPadding[1];
        // Save and restore undo the translation, so later headers and dividers draw in
        // RecyclerView coordinates.
        canvas.save();
        canvas.translate(mLeft, mTop);
        staticLayout.draw(canvas);
        canvas.restore();
    }


    /**
     * dp --> px
     */
    public static int dp2px(float value) {
        // Uses the system display metrics rather than a Context's, and adds 0.5 so that the
        // truncating cast rounds: 3dp at density 1.5 is 4.5, which becomes 5.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) (value * dm.density + 0.5f);
    }

    /**
     * sp --> px
     */
    public static int sp2px(float value) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // scaledDensity includes the user's font scale, so text sizes set through the Builder
        // follow that setting.
        return (int) (value * dm.scaledDensity + 0.5f);
    }

    //Builder
    @SuppressWarnings("unused")
    public static final class Builder<T extends YLIGroup> {

        public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
        public static final int VERTICAL = LinearLayout.VERTICAL;
        /**
         * Only VERTICAL makes the decoration reserve space or draw; any other value disables it.
         */
        int mOrientation;
        Context mContext;
        Resources mResources;
        DisplayMetrics mDisplayMetrics;
        int mLineColor;// 分割线颜色
        Paint mLinePaint;
        float mLineHeight; // 分割线高度
        float[] mLineMargins; // 距左,上,右,下 距离
        Paint mGroupPaint;//没有背景图，默认背景颜色
        /**
         * Extra per-item inset in pixels, added to the matching side in getItemOffsets.
         */
        Rect viewRect = new Rect(0, 0, 0, 0);
        int mGroupWidth; // 组宽度 （默认RecyclerView宽度一致）
        int mGroupHeight; // 默认：30dp 组高度
        float[] mGroupMargin; // 距左,上,右,下 距离
        int[] mGroupPadding; //内边距左上右下（以父View左上角为起点）
        int mGroupBgColor; //组背景(默认单色)
        Drawable mGroupBgDrawable;//背景图
        Drawable[] mDrawables;
        TextPaint mGroupTextPaint;
        int mGroupTextColor; //组文字颜色
        float mGroupTextSize; //组文字大小

        //StaticLayout相关参数
        float mGroupTextSpacingMulti;// 相乘的因子
        float mGroupTextSpacingAdd;// 要添加到每行的空间量
        int mGroupTextLines;// 最大的行数
        TextUtils.TruncateAt mGroupTextEllipsize; // 如何省略
        Layout.Alignment mGroupTextAlignment; // 设置文本对齐

        /**
         * Defaults are a black divider of zero height (dividers off), a red header background, a
         * 30dp header height and 16sp blue header text. These defaults are converted with this
         * context's display metrics, while the setters below convert with the system metrics.
         */
        public Builder(Context context) {

            this.mContext = context;
            mResources = context.getResources();
            mDisplayMetrics = mResources.getDisplayMetrics();
            this.mOrientation = VERTICAL;
            //初始化画布
            initPaint();
            initArray();
            //初始化组的相关属性
            initGroupDef();
        }

        private void initPaint() {

            mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mGroupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mGroupTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            mLinePaint.setColor(Color.BLACK);
            mLineColor = Color.BLACK;
            mLineHeight = 0;
            mGroupBgColor = Color.RED;
            mGroupPaint.setColor(Color.RED);
            mGroupHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, mDisplayMetrics);
            mGroupTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, mDisplayMetrics);
            mGroupTextPaint.setTextSize(mGroupTextSize);
            mGroupTextColor = Color.BLUE;
            mGroupTextPaint.setColor(Color.BLUE);
        }

        private void initArray() {

            mLineMargins = new float[4];
            mGroupMargin = new float[4];
            mGroupPadding = new int[4];
            mDrawables = new Drawable[4];
        }

        private void initGroupDef() {

            mGroupTextSpacingMulti = 1.0f;
            mGroupTextSpacingAdd = 0;
            // Integer.MAX_VALUE means no limit on the number of header text lines.
            mGroupTextLines = Integer.MAX_VALUE;
            mGroupTextAlignment = Layout.Alignment.ALIGN_NORMAL;
        }

        public Builder<T> setOrientation(int orientation) {

            mOrientation = orientation;
            return this;
        }

        public Builder<T> setLineColor(@ColorRes int colorId) {

            mLineColor = mResources.getColor(colorId);
            mLinePaint.setColor(mLineColor);
            return this;
        }

        public Builder<T> setLineHeight(float lineHeight) {

            // Takes dp and stores whole pixels rounded by dp2px.
            mLineHeight = dp2px(lineHeight);
            return this;
        }

        /**
         * @param marginPx float[4]，顺序：左、上、右、下
         */
        public Builder<T> setLineMargins(float[] marginPx) {

            // Needs an array of at least four values; a new pixel array is built, so the caller's
            // array is not kept.
            mLineMargins = new float[]{dp2px(marginPx[0]), dp2px(marginPx[1]), dp2px(marginPx[2]), dp2px(marginPx[3])};
            return this;
        }

        public Builder<T> setGroupWidth(int groupWidthDp) {

            // Zero keeps the header as wide as the RecyclerView.
            mGroupWidth = dp2px(groupWidthDp);
            return this;
        }

        public Builder<T> setGroupHeight(int groupHeightDp) {

            mGroupHeight = dp2px(groupHeightDp);
            return this;
        }

        public Builder<T> setGroupPadding(int[] paddings) {

            // Values are in dp, converted to whole pixels, in the order left, top, right, bottom.
            mGroupPadding = new int[]{dp2px(paddings[0]), dp2px(paddings[1]), dp2px(paddings[2]), dp2px(paddings[3])};
            return this;
        }

        /**
         * @param marginPx float[4]，顺序：左、上、右、下
         */
        public Builder<T> setGroupMargin(float[] marginPx) {

            mGroupMargin = new float[]{dp2px(marginPx[0]), dp2px(marginPx[1]), dp2px(marginPx[2]), dp2px(marginPx[3])};
            return this;
        }


        /**
         * 背景色和背景图只能设置一个
         * 背景图优先级高
         */

        /**
         * 默认背景色色，在没有设置背景图的时候生效
         */
        public Builder<T> setGroupBgColor(@ColorRes int colorId) {

            mGroupBgColor = mResources.getColor(colorId);
            // Has no visible effect while a background drawable is set, because drawGroup prefers
            // the drawable.
            mGroupPaint.setColor(mGroupBgColor);
            return this;
        }

        /**
         * 背景图，优先级高
         */
        public Builder<T> setGroupBgDrawable(@DrawableRes int drawableId) {

            mGroupBgDrawable = ContextCompat.getDrawable(mContext, drawableId);
            return this;
        }

        public Builder<T> setDrawables(Drawable[] drawables) {

            mDrawables = drawables;
            return this;
        }


        public Builder<T> setGroupTextColor(@ColorRes int colorId) {

            mGroupTextColor = mResources.getColor(colorId);
            mGroupTextPaint.setColor(mGroupTextColor);
            return this;
        }

        public Builder<T> setGroupTextSize(float textSize) {

            mGroupTextSize = sp2px(textSize);
            mGroupTextPaint.setTextSize(mGroupTextSize);
            return this;
        }

        public Builder<T> setGroupTextSpacingMulti(float groupTextSpacingMulti) {

            // A plain multiplier, so unlike the size setters it is not converted from dp.
            mGroupTextSpacingMulti = groupTextSpacingMulti;
            return this;
        }

        public Builder setGroupTextSpacingAdd(float groupTextSpacingAdd) {

            // Converted from dp to pixels before being added to each line's spacing.
            mGroupTextSpacingAdd = dp2px(groupTextSpacingAdd);
            return this;
        }

        public Builder<T> setGroupTextLines(int groupTextLines) {

            mGroupTextLines = groupTextLines;
            return this;
        }

        public Builder<T> setGroupTextEllipsize(TextUtils.TruncateAt groupTextEllipsize) {

            mGroupTextEllipsize = groupTextEllipsize;
            return this;
        }

        public Builder<T> setGroupTextAlignment(Layout.Alignment groupTextAlignment) {

            mGroupTextAlignment = groupTextAlignment;
            return this;
        }


        public Builder<T> setViewRect(Rect rect) {

            // Uses SizeUtils for the conversion rather than this class's dp2px.
            viewRect.left = SizeUtils.dp2px(rect.left);
            viewRect.top = SizeUtils.dp2px(rect.top);
            viewRect.right = SizeUtils.dp2px(rect.right);
            viewRect.bottom = SizeUtils.dp2px(rect.bottom);
            return this;
        }

        public YLDividerItemDecoration<T> build() {

            return new YLDividerItemDecoration<T>(this);
        }
    }
}
