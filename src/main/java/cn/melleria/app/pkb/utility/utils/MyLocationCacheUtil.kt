package cn.melleria.app.pkb.utility.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

/**
 * 位置缓存：the last position the location service reported, kept across screens and restarts so
 * that a screen opened before the first fix can start from it.
 */
class MyLocationCacheUtil {

    companion object {
        private const val SP_NAME = "my_location_cache"
        private const val KEY_LOCATION = "last_location"

        /** A cached position older than this (30 minutes) is no longer handed out. */
        const val MAX_AGE_MILLIS = 30 * 60 * 1000L

        /**
         * The cached position, or null when there is none, it is older than MAX_AGE_MILLIS or it
         * cannot be read.
         */
        fun get(): MyLocationBean? {
            val json = SPUtils.getInstance(SP_NAME).getString(KEY_LOCATION, "")
            if (json.isNullOrEmpty()) return null
            val bean = try {
                GsonUtils.fromJson(json, MyLocationBean::class.java)
            } catch (e: RuntimeException) {
                null
            } ?: return null
            val age = System.currentTimeMillis() - bean.time
            if (age < 0 || age > MAX_AGE_MILLIS || !isValid(bean.lat, bean.lng)) return null
            if (bean.address == null) bean.address = ""
            return bean
        }

        /**
         * Stores a position with the current time. Positions that are missing, not numbers or the
         * screens' "0.00"/"0.00" placeholder are not stored, so they never replace a real one.
         */
        fun save(lat: String?, lng: String?, address: String?) {
            if (!isValid(lat, lng)) return
            val bean = MyLocationBean(lat, lng, address ?: "", System.currentTimeMillis())
            SPUtils.getInstance(SP_NAME).put(KEY_LOCATION, GsonUtils.toJson(bean))
        }

        /** Forgets the cached position. */
        fun clear() {
            SPUtils.getInstance(SP_NAME).remove(KEY_LOCATION)
        }

        private fun isValid(lat: String?, lng: String?): Boolean {
            val latitude = lat?.trim()?.toDoubleOrNull() ?: return false
            val longitude = lng?.trim()?.toDoubleOrNull() ?: return false
            if (latitude == 0.0 && longitude == 0.0) return false
            return latitude in -90.0..90.0 && longitude in -180.0..180.0
        }
    }
}
