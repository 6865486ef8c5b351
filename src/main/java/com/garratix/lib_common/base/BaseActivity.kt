/*
 * Activity base that builds the standard title bar and the status overlays for subclasses.
 * initStatusView wraps the content view in a StatusView with blank, loading, empty and error
 * statuses plus any extras, and routes reload to onReload. The show methods then switch overlays
 * and do nothing when no StatusView exists. Subclasses replace a status by overriding its getter,
 * which registration and the show methods both call.
 */
package com.garratix.lib_common.base

import android.view.View
import com.garratix.lib_basic.basic.YLBasicActivity
import com.garratix.lib_basic.status.StatusCallBack
import com.garratix.lib_basic.status.StatusView
import com.garratix.lib_common.R
import com.garratix.lib_common.base.status.BlankStatus
import com.garratix.lib_common.base.status.EmptyStatus
import com.garratix.lib_common.base.status.ErrorStatus
import com.garratix.lib_common.base.status.SimpleStatus

abstract class BaseActivity : YLBasicActivity(){

    override fun getStateBarDarkFont():Boolean {
        return false
    }

    /**
     * 基础bar 视图
     */
    protected lateinit var mBaseBarHelper: BaseBarHelper

    override fun getRootViewColor(): Int {

        return R.color.lib_F6F7F9
    }

    override fun initBasicBarView() {
        // The helper's back button finishes the activity, and subclasses configure the rest in
        // initBaseBarView.
        mBaseBarHelper = BaseBarHelper(mViewRoot!!)
            .setBackListener {
                finish()
            }
        initBaseBarView(mBaseBarHelper)
    }

    override fun initFloorView() {

        setDefaultFloorView(initFloorViewHeight())

        // 子类需要个性化操作，增加逻辑，也可以不重写
    }

    override fun initStatusView() {
        // Without a content view no StatusView is built, and every show method becomes a no-op
        // through its null-safe call.
        if (mViewContent != null) {
            val builder = StatusView.Builder()
                .setViewContent(mViewContent!!)
                .addCallBack(getBlankStatus())
                .addCallBack(getSimpleLoadingStatus())
                .addCallBack(getEmptyStatus())
                .addCallBack(getErrorStatus())

            // Extras are added after the four defaults, so their overlays stack above them in the
            // FrameLayout.
            getExtraStatus()?.run {
                for (item in this) {
                    builder.addCallBack(item)
                }
            }

            mStatusView = builder.build()

            mStatusView!!.registerOnReload {
                onReload(it)
            }
        }

    }

    /**
     * An override must return the same class on every call, because the overlay is looked up by
     * the class it had at registration.
     */
    protected open fun getBlankStatus(): StatusCallBack {
        return BlankStatus
    }

    protected open fun getSimpleLoadingStatus(): StatusCallBack {
        return SimpleStatus
    }

    protected open fun getErrorStatus(): StatusCallBack {
        return ErrorStatus
    }

    protected open fun getEmptyStatus(): StatusCallBack {
        return EmptyStatus
    }

    protected fun showStatusCallBack(statusCallBack: StatusCallBack) {
        mStatusView?.showCallBack(statusCallBack)
    }

    protected fun showBlankStatus() {
        showStatusCallBack(getBlankStatus())
    }

    protected fun showSimpleLoadingStatus() {
        showStatusCallBack(getSimpleLoadingStatus())
    }

    protected fun showEmptyStatus() {
        showStatusCallBack(getEmptyStatus())
    }

    protected fun showErrorStatus() {
        showStatusCallBack(getErrorStatus())
    }

    protected fun showSuccessStatus() {
        mStatusView?.showSuccess()
    }

    /**
     * Same effect as showSuccessStatus: all overlays are hidden.
     */
    protected fun showFinishStatus(){
        mStatusView?.showSuccess()
    }

    /**
     * 额外的 statusCallBack
     * 默认返回空
     */
    protected open fun getExtraStatus(): ArrayList<StatusCallBack>? {
        return null
    }


    /**
     * 底部视图的高度限制
     */

    open fun initFloorViewHeight(): Int {
        return 0
    }

    protected fun setDefaultFloorView(heightDP: Int) {
    }

    /**
     * 初始化 基础 bar 视图
     * BaseBar 不能直接 show， 默认不显示，子类 按需显示 不同的 顶部栏 视图
     */
    abstract fun initBaseBarView(baseBarHelper: BaseBarHelper)

}
