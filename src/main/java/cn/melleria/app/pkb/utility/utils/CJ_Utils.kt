package cn.melleria.app.pkb.utility.utils

import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils
import com.prisatro.basefoundation.tools.SPUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 通用工具：stored settings and date text.
 */
object CJ_Utils {

    /**
     * A value from the app's settings store (the SharedPreferences file SPUtils uses), typed like
     * defaultValue (String, Boolean, Int, Long or Float); defaultValue when the key is absent.
     */
    @JvmStatic
    fun getSharedPreferencesDate(key: String, defaultValue: Any): Any? =
        SPUtils.getValue(Utils.getApp(), key, defaultValue)

    /** The date (now by default) as text in the given SimpleDateFormat pattern. */
    @JvmStatic
    @JvmOverloads
    fun getStringDate(date: Date = Date(), type: String = "yyyy-MM-dd HH:mm:ss"): String =
        SimpleDateFormat(type, Locale.CHINA).format(date)

    /**
     * A configuration value by name: the one stored in the settings store, otherwise the
     * application's manifest meta-data of that name, otherwise "".
     */
    @JvmStatic
    fun getColumnValue(column: String): String {
        val app = Utils.getApp()
        val stored = SPUtils.getValue(app, column, "")?.toString()
        if (!stored.isNullOrEmpty()) return stored
        return try {
            val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(column)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
