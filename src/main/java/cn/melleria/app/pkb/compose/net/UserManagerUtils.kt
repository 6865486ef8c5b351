/*
 * Process-wide holder of the cookie store: setVfsSession keeps it in memory and saves it as JSON
 * in preferences, while getVfsCookie returns the in-memory copy.
 */
package cn.melleria.app.pkb.compose.net

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

import java.util.concurrent.ConcurrentHashMap

import okhttp3.Cookie

class UserManagerUtils private constructor() {
    var cookieStore: ConcurrentHashMap<String, List<Cookie>>? = null

    companion object {
        const val VFS_SESSION = "VFS_SESSION"

        @Volatile
        var mInstance: UserManagerUtils? = null

        /**
         * Double-checked locking on the class, together with the volatile field, creates a single
         * instance.
         */
        fun getInstance(): UserManagerUtils {
            if (mInstance == null) {
                synchronized(UserManagerUtils::class.java) {
                    if (mInstance == null) {
                        mInstance = UserManagerUtils()
                    }
                }
            }
            return mInstance!!
        }
    }

    fun setVfsSession(cookieStore: ConcurrentHashMap<String, List<Cookie>>?) {
        // A null store is ignored, so the previous one is kept.
        if (cookieStore == null) return
        this.cookieStore = cookieStore
        SPUtils.getInstance(VFS_SESSION).put(VFS_SESSION, GsonUtils.toJson(cookieStore), true)
    }

    /**
     * Nothing is reloaded from preferences, so this is null until setVfsSession has run in this
     * process.
     */
    fun getVfsCookie(): ConcurrentHashMap<String, List<Cookie>>? {
        return cookieStore
    }
}
