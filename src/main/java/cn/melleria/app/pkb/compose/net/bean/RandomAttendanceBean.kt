package cn.melleria.app.pkb.compose.net.bean

/**
 * <p>描述：api对象</p>
 */
data class RandomAttendanceBean(
    var addr: String,
    var isAbnor: Int,
    var checkTime: String,
    var checkDate: String,
    var warehLevelName: String,
    var effectTime: String
)
