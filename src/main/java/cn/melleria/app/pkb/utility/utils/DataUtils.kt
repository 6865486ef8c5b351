/*
 * Keeps one shared, mutable DailyCheckLibData reference, null until something assigns it.
 */
package cn.melleria.app.pkb.utility.utils

import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData

class DataUtils {
    companion object{
        var checkLibData: DailyCheckLibData? = null
    }
}
