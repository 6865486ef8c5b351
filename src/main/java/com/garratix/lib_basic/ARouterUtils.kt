package com.garratix.lib_basic

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 的统一入口：页面注入参数、按路径取得页面
 */
object ARouterUtils {

    @JvmStatic
    fun injectActivity(activity: Activity) {
        ARouter.getInstance().inject(activity)
    }

    @JvmStatic
    fun injectFragment(fragment: Fragment) {
        ARouter.getInstance().inject(fragment)
    }

    /** A fragment route gives a new instance; an activity route is started and gives null. */
    @JvmStatic
    fun navigation(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
