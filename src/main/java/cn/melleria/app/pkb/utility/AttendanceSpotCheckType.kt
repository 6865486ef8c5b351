/*
 * Lists the spot-check modes, each carrying its string code in checkType.
 */
package cn.melleria.app.pkb.utility

// 抽查方式
enum class AttendanceSpotCheckType(val checkType: String) {
    OLD("1184"),
    NEW("1578")
}
