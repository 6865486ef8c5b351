/*
 * Binds rows by calling the subclass's convert() for each position, then gives the row a click
 * handler if itemClickListener is set. Child views get clicks only when convert() passes them to
 * itemChildClick.
 */
package com.garratix.lib_basic.adapter

import android.view.View

/**
 * 基类 有个标准(需要去实现 convert()方法))
 * Adapter(无暂无数据-头部-尾部视图)
 */
abstract class YLBaseRecyclerAdapter<E> : YLBasicRecyclerAdapter<E, YLBaseRecyclerViewHolder>() {

    var itemClickListener: OnItemClickListener? = null
    var itemChildClickListener: OnItemChildClickListener? = null

    abstract fun convert(holder: YLBaseRecyclerViewHolder, position: Int)

    override fun getRelItemCount(): Int = mData.size

    override fun onBindRelViewHolder(holder: YLBaseRecyclerViewHolder, position: Int) {
        convert(holder, position)
        // The listener is checked at bind time, so rows bound before it was set stay unclickable
        // until they are bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener { v ->
                itemClickListener?.onItemClick(this, v, position)
            }
        }
    }

    open fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    open fun setOnItemChildClickListener(itemChildClickListener: OnItemChildClickListener?) {
        this.itemChildClickListener = itemChildClickListener
    }

    /**
     * Call from convert(). Each child view forwards its click with the row view and the bind-time
     * position.
     */
    fun itemChildClick(itemView: View, position: Int, vararg childViews: View) {
        for (childView in childViews) {
            childView.setOnClickListener { v ->
                itemChildClickListener?.onItemChildClick(this, itemView, v, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(adapter: YLBaseRecyclerAdapter<*>, view: View?, position: Int)
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(adapter: YLBaseRecyclerAdapter<*>, itemView: View?, childView: View?, position: Int)
    }
}
