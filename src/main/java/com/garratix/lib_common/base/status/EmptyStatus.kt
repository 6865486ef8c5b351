/*
 * Status page that only supplies the empty-data layout for the status view to display.
 */
package com.garratix.lib_common.base.status

import com.garratix.lib_basic.status.StatusCallBack
import com.garratix.lib_common.R

/**
 * <pre>
 *     desc   : 空数据页
 * </pre>
 */
object EmptyStatus :StatusCallBack(){
    override fun getContentView(): Int =R.layout.common_status_empty
}
