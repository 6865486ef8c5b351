/*
 * Status page that only supplies the simple-page layout for the status view to display.
 */
package com.garratix.lib_common.base.status

import com.garratix.lib_basic.status.StatusCallBack
import com.garratix.lib_common.R

/**
 * <pre>
 *     desc   : 简单页面
 * </pre>
 */
object SimpleStatus : StatusCallBack() {
    override fun getContentView(): Int =R.layout.common_status_simple
}
