/*
 * Holds debugShow, an internal helper that takes a message string.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

internal object MyToastUtils {
    fun debugShow(msg: String) {
    }
}
