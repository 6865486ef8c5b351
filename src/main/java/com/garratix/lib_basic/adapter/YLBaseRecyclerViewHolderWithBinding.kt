/*
 * Holder whose view is the binding's root, keeping the binding and the wrapped holder.
 */
package com.garratix.lib_basic.adapter

import androidx.viewbinding.ViewBinding

class YLBaseRecyclerViewHolderWithBinding<VB : ViewBinding>(
    val binding: VB,
    val holder: YLBaseRecyclerViewHolder
) : YLBaseRecyclerViewHolder(binding.root)
