/*
 * Holds a numeric major.minor.patch version, parses it from a dotted string and orders versions
 * field by field.
 */
package cn.melleria.app.pkb.utility

import kotlin.text.split
import kotlin.text.toIntOrNull

data class Version(val major: Int, val minor: Int = 0, val patch: Int = 0) {
    // 支持比较运算
    operator fun compareTo(other: Version): Int {
        // The first differing field decides, by subtraction; for example, 1.2 against 1.10 gives
        // 2-10 = -8.
        if (major != other.major) return major - other.major
        if (minor != other.minor) return minor - other.minor
        return patch - other.patch
    }

    companion object {
        fun parse(versionStr: String): Version {
            val parts = versionStr.split(".").map { it.toIntOrNull() ?: 0 }
            return when (parts.size) {
                2 -> Version(parts[0], parts[1])
                3 -> Version(parts[0], parts[1], parts[2])
                else -> Version(parts.firstOrNull() ?: 0)
            }
        }
    }
}
