/*
 * Base type for a status screen that supplies the layout resource to inflate for it.
 */
package com.garratix.lib_basic.status

abstract class StatusCallBack {

    /**
     * 返回布局id
     */
    abstract fun getContentView(): Int

}
