/*
 * Fragment counterpart of the activity base. It hands initBaseBarView a BaseBarHelper for the root
 * view and builds the same StatusView with blank, loading, empty, error and extra statuses, with
 * reload routed to onReload. The show methods switch overlays by callback class and do nothing
 * while no StatusView exists.
 */
package com.garratix.lib_common.base

import android.view.View
import com.garratix.lib_basic.basic.YLBasicFragment
import com.garratix.lib_basic.status.StatusCallBack
import com.garratix.lib_basic.status.StatusView
import com.garratix.lib_common.base.status.BlankStatus
import com.garratix.lib_common.base.status.EmptyStatus
import com.garratix.lib_common.base.status.ErrorStatus
import com.garratix.lib_common.base.status.SimpleStatus

abstract class BaseFragment : YLBasicFragment(){

    override fun initBasicBarView() {
        // No back listener is set here, so the back button gets none unless the subclass sets one.
        initBaseBarView(BaseBarHelper(mViewRoot!!))
    }


    override fun initStatusView() {
        // Skipped without a content view, which leaves mStatusView untouched.
        if (mViewContent != null) {
            val builder = StatusView.Builder()
                .setViewContent(mViewContent!!)
                .addCallBack(getBlankStatus())
                .addCallBack(getSimpleLoadingStatus())
                .addCallBack(getEmptyStatus())
                .addCallBack(getErrorStatus())

            getExtraStatus()?.run {
                for (item in this) {
                    builder.addCallBack(item)
                }
            }

            mStatusView = builder.build()

            // registerOnReload passes the lambda only to callbacks that implement
            // OnReloadListener, and each one decides how its view triggers it.
            mStatusView!!.registerOnReload {
                onReload(it)
            }
        }

    }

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
     * Identical to showSuccessStatus.
     */
    protected fun showFinishStatus(){
        mStatusView?.showSuccess()
    }

    /**
     * 额外的 statusCallBack
     * 默认返回空
     */
    protected open fun getExtraStatus(): ArrayList<StatusCallBack>? {
        // Null means only the four default statuses are registered.
        return null
    }

    /**
     * 初始化 基础 bar 视图
     */
    abstract fun initBaseBarView(baseBarHelper: BaseBarHelper)

}
