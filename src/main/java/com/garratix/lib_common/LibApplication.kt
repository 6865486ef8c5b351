/*
 * Application base that stores itself and its Resources in companion fields, then runs
 * ThirdHelper's chained library setup.
 */
package com.garratix.lib_common

import android.app.Application
import android.content.res.Resources
import com.garratix.lib_third.ThirdHelper

open class LibApplication : Application() {

    companion object {

        lateinit var mInstance: LibApplication


        lateinit var mResources: Resources

    }

    override fun onCreate() {
        super.onCreate()
        // The companion fields are lateinit, so reading them before onCreate runs throws.
        mInstance = this

        // get mResources
        mResources = resources

        ThirdHelper.getInstance(this)
            .initARouter()
            .initLiveEventBus()
            .initSmartRefreshLayout()
            .initMVVK()
    }

}
