/*
 * Reports the current picture count against the grid's configured maximum.
 */
package cn.melleria.app.pkb.widget

interface NicePicViewChangeListener {
    fun onViewChange(childNum: Int, picTotalNum: Int)
}
