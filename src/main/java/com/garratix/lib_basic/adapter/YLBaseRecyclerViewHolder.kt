/*
 * Plain RecyclerView holder that the adapter and the binding extensions build on.
 */
package com.garratix.lib_basic.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class YLBaseRecyclerViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
