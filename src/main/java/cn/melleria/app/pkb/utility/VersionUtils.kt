package cn.melleria.app.pkb.utility

/**
 * Parses both strings and compares them: negative, zero or positive as this is lower, equal or
 * higher.
 */
fun String.compareVersions(v: String): Int {
    return Version.parse(this).compareTo(Version.parse(v))
}
