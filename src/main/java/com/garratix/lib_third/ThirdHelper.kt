/*
 * Keeps the Application in a singleton and starts third-party libraries through chained calls that
 * each return the same object. getInstance must run first, because initARouter and initMVVK pass
 * the stored Application, which stays null until then; the refresh and event-bus setup do not read
 * it.
 */
package com.garratix.lib_third

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.mmkv.MMKV

/**
 * Application初始化
 */
object ThirdHelper {

    private var mApplication: Application? = null

    private const val TAG = "Application初始化"

    @JvmStatic
    fun getInstance(application: Application?) : ThirdHelper {
        // Each call overwrites the stored Application, so the last caller wins.
        mApplication = application
        return this
    }

    /**
     * ARouter初始化
     */
    fun initARouter() : ThirdHelper {
        ARouter.init(mApplication)
        return this
    }

    /**
     * LiveEventBus 初始化
     */
    fun initLiveEventBus() : ThirdHelper {
        LiveEventBus.config()
            .lifecycleObserverAlwaysActive(true)
        return this
    }

    /**
     * 下拉刷新头部初始化
     */
    fun initSmartRefreshLayout() : ThirdHelper {
        // Registers global creators, so every SmartRefreshLayout made afterwards gets a classic
        // header with these primary colors and a footer with drawable size 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColors(0xfff8f8f8.toInt(), 0xff909090.toInt())
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
        return this
    }

    /**
     * 初始化MMKV
     */
    fun initMVVK() : ThirdHelper {
        MMKV.initialize(mApplication)
        return this
    }

    @JvmStatic
    fun getApplicationInstance() = mApplication
}
