/*
 * Wraps a holder with a view binding made from its itemView, and reads that binding back later.
 */
package com.garratix.lib_basic.adapter

import android.view.View
import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding> YLBaseRecyclerViewHolder.withBinding(
    bind: (View) -> VB
): YLBaseRecyclerViewHolder {
    val binding = bind(this.itemView)
    return YLBaseRecyclerViewHolderWithBinding(binding, this)
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> YLBaseRecyclerViewHolder.getViewBinding(): VB {
    if (this is YLBaseRecyclerViewHolderWithBinding<*>) {
        // Unchecked cast: a wrong VB type fails only where the result is used.
        return this.binding as VB
    } else
        throw IllegalStateException("The binding could not be found.")
}
