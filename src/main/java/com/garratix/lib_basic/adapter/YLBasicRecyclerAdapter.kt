/*
 * Wraps a subclass's item list with fixed header and footer rows and an optional empty-state row,
 * and maps adapter positions to the subclass's own positions. Headers and footers are stored as
 * ready-made view holders keyed by view type, so onCreateViewHolder hands back the stored holder
 * for those types and asks createRelViewHolder only for data rows. Empty mode holds whenever an
 * empty view is set and mData is empty; getItemCount, getItemViewType, isFootView and
 * onCreateViewHolder each test that same condition. The RecyclerView is captured on attach, and
 * the context, resources and inflater are read through it.
 */
package com.garratix.lib_basic.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter base
 * 完成两个功能
 * 1.添加身体以上的头部和脚部
 * 2.完成数据为空时的空布局显示
 */
abstract class YLBasicRecyclerAdapter<E, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Header view types are HEAD_KEY plus the header's insertion index and footers FOOT_KEY
         * plus theirs, e.g. the second header gets 10001; a getRealItemViewType value in these
         * ranges would be answered with the stored header or footer holder.
         */
        private const val HEAD_KEY = 10000
        private const val FOOT_KEY = 20000
    }

    /**
     * Only its size is read here, to decide empty mode; the number of data rows comes from
     * getRelItemCount instead.
     */
    var mData: MutableList<E> = ArrayList()

    protected var mRecyclerViewOrNull: RecyclerView? = null
        private set
    /**
     * Throws until the adapter is attached, so mContext, mResources, mInflater and the resource-id
     * setEmptyView work only after onAttachedToRecyclerView.
     */
    protected val mRecyclerView: RecyclerView
        get() = mRecyclerViewOrNull
            ?: throw IllegalStateException("Please get it after onAttachedToRecyclerView()")

    private val mHeadViews = SparseArrayCompat<RecyclerView.ViewHolder>() //头部数组
    private val mFootViews = SparseArrayCompat<RecyclerView.ViewHolder>() //底部数组
    private var mEmptyViewHolder: RecyclerView.ViewHolder? = null

    //是否向面板显示头布局和底布局
    private var headerWithEmptyEnable = false
    private var footerWithEmptyEnable = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerViewOrNull = recyclerView
    }

    protected val mContext: Context
        get() = mRecyclerView.context

    protected val mResources: Resources
        get() = mContext.resources

    protected val mInflater: LayoutInflater
        get() = LayoutInflater.from(mContext)

    //返回相对应的View
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A header or footer type maps to one stored holder, which is returned as is on every
        // request rather than built anew.
        val headHolder = mHeadViews[viewType]
        val footHolder = mFootViews[viewType]

        // In empty mode any type that is not an enabled header or footer falls back to the empty
        // holder, including the synthetic empty type from getItemViewType.
        if (mEmptyViewHolder != null && mData.size == 0) {
            if (headerWithEmptyEnable && headHolder != null) {
                return headHolder
            }
            return if (footerWithEmptyEnable && footHolder != null) {
                footHolder
            } else mEmptyViewHolder!!
        }

        if (headHolder != null) {
            return headHolder
        }
        return if (footHolder != null) {
            footHolder
        } else {
            // 把数据的视图类型对应的View 拿到
            var viewHolder = createRelViewHolder(parent, viewType)
            viewHolder
        }
    }

    protected abstract fun createRelViewHolder(parent: ViewGroup, viewType: Int): VH

    //返回相对应的View
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header, footer and empty rows are static views, so only data rows are bound; the
        // subclass gets the position minus the header count, e.g. adapter position 3 with 2
        // headers becomes 1.
        if (isHeadView(position) || isFootView(position) || holder === mEmptyViewHolder) {
            return
        }
        // 把数据的视图类型对应的View 拿到
        onBindRelViewHolder(holder as VH, position - mHeadViews.size())
    }

    protected abstract fun onBindRelViewHolder(holder: VH, position: Int)

    // 有多少条填充视图
    override fun getItemCount(): Int {
        // Example: 2 headers and 1 footer, with footers enabled for the empty state but headers
        // not, gives 1 + 1 = 2 rows.
        return if (mEmptyViewHolder != null && mData.size == 0) {
            //空布局的判断
            var count = 1
            if (headerWithEmptyEnable) count += mHeadViews.size()
            if (footerWithEmptyEnable) count += mFootViews.size()
            count
        } else {
            mHeadViews.size() + getRelItemCount() + mFootViews.size()
        }
    }

    protected abstract fun getRelItemCount(): Int

    override fun getItemViewType(position: Int): Int {
        // With one header and one footer, both enabled, and getRelItemCount returning 0, positions
        // 0, 1, 2 get 10000, the empty type 10002, and the footer at index 2 - 1 - 0 - 1 = 0, i.e.
        // 20000.
        return if (mEmptyViewHolder != null && mData.size == 0) {
            //空布局的判断
            if (headerWithEmptyEnable && isHeadView(position)) return mHeadViews.keyAt(position)
            when {
                footerWithEmptyEnable && isFootView(position) -> {
                    mFootViews.keyAt(position - (if (headerWithEmptyEnable) mHeadViews.size() else 0) - getRelItemCount() - 1)
                }
                else -> {
                    // The empty row's type is one past the next free header key, e.g. 10003 with
                    // two headers, so it matches no stored header.
                    HEAD_KEY + mHeadViews.size() + 1
                }
            }
        } else (if (isHeadView(position)) {
            mHeadViews.keyAt(position)
        } else if (isFootView(position)) {
            mFootViews.keyAt(position - mHeadViews.size() - getRelItemCount())
        } else {
            getRealItemViewType(position)
        })
        // 用来区分你是那种视图类型.
        // 主要是用来处理多条目的分区.
    }
    /**
     * Defaults to a single data view type; overrides receive the adapter position, which still
     * counts headers.
     */
    open fun getRealItemViewType(position: Int):Int{
        return 0
    }
    //判断是不是头部和脚部
    open fun isHeadView(position: Int): Boolean {
        // Ignores empty mode, so with headers disabled for the empty state, position 0 still
        // counts as a header whenever headers exist.
        return position < mHeadViews.size()
    }

    open fun isFootView(position: Int): Boolean {
        return if (mEmptyViewHolder != null && mData.size == 0) {
            // In empty mode footers start after the enabled headers, the data rows and the one
            // empty row.
            position >= (if (headerWithEmptyEnable) mHeadViews.size() else 0) + getRelItemCount() + 1
        } else position >= mHeadViews.size() + getRelItemCount()
    }

    /**
     * The key is derived from the current count, and the View must be non-null or the !! throws.
     */
    open fun addHeadView(headView: View?) {
        mHeadViews.put(HEAD_KEY + mHeadViews.size(), object : RecyclerView.ViewHolder(
            headView!!
        ) {})
    }

    open fun addFootView(footView: View?) {
        mFootViews.put(FOOT_KEY + mFootViews.size(), object : RecyclerView.ViewHolder(
            footView!!
        ) {})
    }

    /**
     * Inflates with the attached RecyclerView as layout parent without adding it, so this overload
     * needs the adapter attached first.
     */
    open fun setEmptyView(resource: Int, headerWithEmptyEnable: Boolean = false, footerWithEmptyEnable: Boolean = false) {
        val emptyView = mInflater.inflate(resource, mRecyclerView, false)
        setEmptyView(emptyView, headerWithEmptyEnable, footerWithEmptyEnable)
    }


    /**
     * Replacing the holder also resets both flags; nothing here notifies the RecyclerView, so the
     * caller has to refresh it.
     */
    open fun setEmptyView(emptyView: View, headerWithEmptyEnable: Boolean = false, footerWithEmptyEnable: Boolean = false) {
        mEmptyViewHolder = object : RecyclerView.ViewHolder(emptyView) {}
        this.headerWithEmptyEnable = headerWithEmptyEnable
        this.footerWithEmptyEnable = footerWithEmptyEnable
    }



    open fun getEmptyView(): View? {
        if (mEmptyViewHolder != null) return mEmptyViewHolder!!.itemView
        return null
    }

    /**
     * Returns the live array, so changes made through it alter the adapter's rows directly.
     */
    open fun getHeadViews(): SparseArrayCompat<RecyclerView.ViewHolder> {
        return mHeadViews
    }

    open fun getFootViews(): SparseArrayCompat<RecyclerView.ViewHolder> {
        return mFootViews
    }
}
