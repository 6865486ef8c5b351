/*
 * Holds one location record with string coordinates and an upload flag; both timestamps default to
 * construction time in milliseconds.
 */
package cn.melleria.app.pkb.utility.utils.bean

data class MyLocationBean(
        val address: String,
        val latitude: String,
        val longitude: String,
        val mockGpsProbability: String,
        val isUpload: Boolean,
        val time: Long = System.currentTimeMillis(),
        val localTime: Long = System.currentTimeMillis()
)
