/*
 * Turns a BaseData response into UI effects: it first clears the loading flag and the
 * swipe-refresh spinner, then calls onSuccess when retcode is 1, and otherwise shows retmsg as a
 * long toast and calls onError; onDisdialog runs last on both paths.
 */
package cn.melleria.app.pkb.compose

import androidx.compose.runtime.MutableState
import cn.melleria.app.pkb.compose.net.BaseData
import com.blankj.utilcode.util.ToastUtils
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Shorthand for callers that have no loading or refresh state.
 */
fun <T> BaseData<T>.handle(
    onDisdialog: (() -> Unit)? = null,
    onError: ((BaseData<T>) -> Unit)? = null,
    onSuccess: (BaseData<T>) -> Unit) = handle(null, null, onDisdialog, onError, onSuccess)

fun <T> BaseData<T>.handle(
    openLoadingDialog:  MutableState<Boolean>? = null,
    mRememberSwipeRefreshState: SwipeRefreshState? = null,
    onDisdialog: (() -> Unit)? = null,
    onError: ((BaseData<T>) -> Unit)? = null,
    onSuccess: (BaseData<T>) -> Unit,
) {
    openLoadingDialog?.let { it.value= false }
    mRememberSwipeRefreshState?.let { it.isRefreshing = false }

    when (retcode) {
        1 -> onSuccess(this).also { onDisdialog?.invoke() }
        else -> {
            ToastUtils.showLong(retmsg)
            onError?.invoke(this)
            onDisdialog?.invoke()
        }
    }
}
