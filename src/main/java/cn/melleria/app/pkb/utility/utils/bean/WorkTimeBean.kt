/*
 * Holds work start and end as strings, empty by default.
 */
package cn.melleria.app.pkb.utility.utils.bean

data class WorkTimeBean(
        val workEnd: String = "",
        val workStart: String = "",
        val intervalTime: Long = 0 //上下班打卡间隔时长
)
