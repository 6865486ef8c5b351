/*
 * Lays child views out as a grid of equal square cells, with the column count, maximum count and
 * gaps read from XML attributes. onMeasure derives one cell width from the available width and
 * sets the group's height to fit every row. onLayout then places each child by its index, filling
 * rows left to right. picTotalNum is exposed for callers such as NinePicGroupHelper.
 */
package cn.melleria.app.pkb.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import cn.melleria.app.pkb.R
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.ceil

class NinePicGroup : ViewGroup {

    /**
     * Default 10dp gap, used when picSpace is not set in XML.
     */
    private val picSpaceDef = SizeUtils.dp2px(10f).toFloat()
    var picTotalNum = 0//子View总数
        private set
    private var picColumnNum = 0//列数
    private var picSpace = 0f//水平方向与垂直方向子View间的间隊
    private var picSpaceH = 0f//水平方向子View间的间隊
    private var picSpaceV = 0f//垂直方向子View间的间隊
    private var picRemain = false //开启剩余图片提示

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.NinePicGroup)
        picTotalNum = typedArray.getInt(R.styleable.NinePicGroup_picTotalNum, 9)
        picColumnNum = typedArray.getInt(R.styleable.NinePicGroup_picColumnNum, 3)
        picSpace =
            typedArray.getDimension(R.styleable.NinePicGroup_picSpace, picSpaceDef)
        picSpaceH =
            typedArray.getDimension(R.styleable.NinePicGroup_picSpaceH, 0f)
        picSpaceV =
            typedArray.getDimension(R.styleable.NinePicGroup_picSpaceV, 0f)
        picRemain = typedArray.getBoolean(R.styleable.NinePicGroup_picRemain, true)
        typedArray.recycle()
        // A horizontal or vertical gap of 0, whether unset or set explicitly, falls back to the
        // shared picSpace.
        if (picSpaceH == 0f) picSpaceH = picSpace
        if (picSpaceV == 0f) picSpaceV = picSpace
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val receivedWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // The width left after the column gaps is split evenly: 338px, 3 columns and a 10px gap
        // give (338 - 20) / 3 = 106px per cell.
        val imageWidth = ((receivedWidth - picSpaceH * (picColumnNum - 1)) / picColumnNum).toInt()
        // The same exact spec is used for both dimensions, so every visible child becomes a square
        // cell.
        val imageSpec = MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY)
        val childCount: Int = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    child.measure(imageSpec, imageSpec)
                }
            }
        }
        // Rows are rounded up over all children, including hidden ones: 7 children in 3 columns
        // give 3 rows.
        val rows = ceil((childCount * 1f / picColumnNum).toDouble()).toInt()
        // Gaps sit only between rows: 3 rows of 106px with 10px gaps give 338px, plus vertical padding.
        val heightTotal = (imageWidth * rows + (rows - 1).coerceAtLeast(0) * picSpaceV).toInt() + paddingTop + paddingBottom
        // Height is forced to an exact value; width keeps the parent's spec.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(heightTotal, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val childCount = childCount
        var mTop = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val viewWidth = childView.getMeasuredWidth()
            val viewHeight = childView.getMeasuredHeight()
            var mLeft = 0
            // The index maps to a grid position: with 3 columns, child 4 sits at row 1, column 1,
            // so its left is paddingLeft + (106 + 10) * 1.
            val row = i / picColumnNum
            val column = i % picColumnNum
            mLeft = paddingLeft + ((viewWidth + picSpaceH) * column).toInt()
            mTop = paddingTop + ((viewHeight + picSpaceV) * row).toInt()
            childView.layout(mLeft, mTop, mLeft + viewWidth, mTop + viewHeight)
        }
    }
}
