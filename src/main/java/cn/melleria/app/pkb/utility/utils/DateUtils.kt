/*
 * Time helpers plus a few mutable top-level globals. isCurrentTimeBetween parses two full
 * date-time strings through dateStrToTimeLong and tests the current instant.
 * isCurrentTimeInWorkingHours compares today's clock against two "HH:mm" times, the form the
 * WorkStart and WorkEnd defaults use. ifOverOneTimeExe throttles its work to once an hour by
 * keeping the last run time in the default MMKV store.
 */
package cn.melleria.app.pkb.utility.utils

import android.util.Log

import cn.melleria.app.pkb.utility.utils.bean.MyLocationBean

import com.tencent.mmkv.MMKV

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

var IS_SUPERVISOR = false
var curLocationBean: MyLocationBean? = null
var WorkStart = "08:30"
var WorkEnd = "17:30"

/**
 * 获取当前时间，使用calendar
 */
fun getCurrentTimeWithCalendar(): String {
    // Zero-padded 24-hour local clock, e.g. 9:05:03 becomes 09:05:03.
    val calendar = Calendar.getInstance()
    val hour = calendar[Calendar.HOUR_OF_DAY]
    val minute = calendar[Calendar.MINUTE]
    val second = calendar[Calendar.SECOND]
    // 使用格式化方式按照指定格式输出
    return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second)
}

fun getCurrentHour(): Int {
    val calendar = Calendar.getInstance()
    val hour = calendar[Calendar.HOUR_OF_DAY]
    return hour
}

/**
 * 判断当前时间是否在指定的时间段，比如说判断当前时间是否在后台定义可以进行签到的时间段里面
 * @param startTimeStr
 * @param endTimeStr
 */
fun isCurrentTimeBetween(startTimeStr: String, endTimeStr: String): Boolean {

    // Unparseable input becomes -1: a bad start leaves only the end bound in effect, and a bad end
    // makes the result false.
    val startTime = startTimeStr.dateStrToTimeLong()
    val endTime = endTimeStr.dateStrToTimeLong()

    return System.currentTimeMillis() in startTime..endTime

}

/**
 * 判断当前时间是否在给定本日的时间段内
 *
 * @param startStr "HH:mm" 的格式
 * @param endStr   "HH:mm" 的格式
 * @return
 */
fun isCurrentTimeInWorkingHours(startStr: String?, endStr: String?): Boolean {
    val result = false
    // Either bound being null gives false.
    if (startStr != null && endStr != null) {
        // 获取当前时间
        val curCalendar = Calendar.getInstance()
        // Input without a colon or with non-numeric parts throws instead of returning false.
        val startSplit = startStr.split(":")
        val startPair = Pair(
            startSplit[0].toInt(),
            startSplit[1].toInt()
        )
        val endSplit = endStr.split(":")
        val endPair = Pair(
            endSplit[0].toInt(),
            endSplit[1].toInt()
        )
        // Both bounds take today's date, so a window crossing midnight, such as "22:00" to
        // "06:00", never matches.
        val startCalendar = Calendar.getInstance()
        startCalendar[Calendar.HOUR_OF_DAY] = startPair.first
        startCalendar[Calendar.MINUTE] = startPair.second
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0
        val endCalendar = Calendar.getInstance()
        endCalendar[Calendar.HOUR_OF_DAY] = endPair.first
        endCalendar[Calendar.MINUTE] = endPair.second
        endCalendar[Calendar.SECOND] = 0
        endCalendar[Calendar.MILLISECOND] = 0

        // 判断当前时间是否在开始时间和结束时间之间
        return (curCalendar.timeInMillis >= startCalendar.timeInMillis
                && curCalendar.timeInMillis <= endCalendar.timeInMillis)
    }
    return result
}


const val KEY_TIME_LOCATION = "KEY_TIME_LOCATION"

/**
 * 判断存储的时间毫秒数与当前进行比较，是否超过了一小时（3600000毫秒数为一小时）
 */
fun ifOverOneTimeExe() {
    val mmkv = MMKV.defaultMMKV()
    // 获取存储的时间戳
    val storedTimestamp = mmkv?.decodeLong(KEY_TIME_LOCATION, 0L)

    // 获取当前时间戳
    val currentTimestamp = System.currentTimeMillis()

    // 计算时间差（毫秒数）
    if (storedTimestamp != null) {
        // With no stored value, the default 0 makes the first call pass and store the current
        // time; later calls pass only after more than 3,600,000 ms.
        if (currentTimestamp - storedTimestamp > ONE_HOUR) {
            // 超过一小时，执行某些操作
            mmkv?.encode(KEY_TIME_LOCATION, System.currentTimeMillis())
            // 执行具体操作
            Log.d("MMKV", "执行操作")
        } else {
            // 没有超过一小时，不执行操作
            Log.d("MMKV", "未超过一小时，不执行操作")
        }
    }
}


/**
 * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone, returning -1 for null input or text that
 * doesn't match the pattern.
 */
fun String?.dateStrToTimeLong(): Long {
    var time = -1L
    if (this != null) {
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // 转换为毫秒数
            time = formatter.parse(this).time
            Log.d("DateUItls", "数据转换dateStrToTimeLong: ${this}$time")
        } catch (e: Exception) {
            Log.d("DateUItls", "数据转换dateStrToTimeLong: ${this}${e.message}")
            e.printStackTrace()
        }
    }

    return time
}




// 以毫秒为单位的常量
const val ONE_HOUR = 60 * 60 * 1000
