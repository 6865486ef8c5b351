/*
 * Error page that supplies its layout and, as a reload listener, makes tapping its tvReload text
 * call the given callback.
 */
package com.garratix.lib_common.base.status

import android.view.View
import android.widget.TextView
import com.garratix.lib_basic.status.StatusCallBack
import com.garratix.lib_basic.status.StatusView
import com.garratix.lib_common.R

/**
 * <pre>
 *     desc   : 错误页
 *     点击重新加载
 * </pre>
 */
object ErrorStatus : StatusCallBack(), StatusView.OnReloadListener {
    override fun getContentView(): Int = R.layout.common_status_error

    /**
     * view must contain the inflated error layout, or tvReload cannot be found.
     */
    override fun onReload(view: View, onReload: (view: View) -> Unit) {
        view.findViewById<TextView>(R.id.tvReload)
            .setOnClickListener { onReload.invoke(it) }
    }
}
