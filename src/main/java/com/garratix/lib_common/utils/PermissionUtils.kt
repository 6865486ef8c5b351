/*
 * Requests one runtime permission through PermissionX from either an Activity or a Fragment, and
 * runs the caller's callback only when it is granted. Each method builds a PermissionMediator and
 * attaches a rationale dialog for denials and a go-to-settings dialog for permanent denials. It
 * then calls request. The result arrives after the user answers, not before the method returns.
 * getCall asks for CALL_PHONE and writeContacts asks for WRITE_CONTACTS; a refusal only shows a
 * toast.
 */
package com.garratix.lib_common.utils

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

class PermissionUtils {

    companion object {

        /**
         * 为了保证是 fragment 或者 activity 的调用，传入 activity 或 fragment
         */
        fun getCall(
            activity: FragmentActivity? = null,
            fragment: Fragment? = null,
            listener: () -> Unit // 允许执行的回调
        ) {
            val init: PermissionMediator
            // When both are passed, the activity wins and the fragment is ignored.
            if (activity != null) {
                init = PermissionX.init(activity)
            } else {
                if (fragment == null) {
                    ToastUtils.showShort("要传入一个 context")
                    // With neither host, no request is made and the listener is never called.
                    return
                }
                init = PermissionX.init(fragment)
            }
            init.permissions(
                android.Manifest.permission.CALL_PHONE
            ).onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要拨打电话权限",
                    "确定",
                    "取消"
                )
            }.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要在设置中允许拨打电话权限",
                    "确定"
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Runs only after CALL_PHONE is granted; the listener receives nothing, so
                    // callers supply their own context.
                    listener.invoke()
                } else {
                    ToastUtils.showShort("拨打电话权限未获得")
                }
            }
        }


        /**
         * 为了保证是 fragment 或者 activity 的调用，传入 activity 或 fragment
         */
        fun writeContacts(
            activity: FragmentActivity? = null,
            fragment: Fragment? = null,
            listener: (context: Context) -> Unit // 允许执行的回调
        ) {
            val init: PermissionMediator
            if (activity != null) {
                init = PermissionX.init(activity)
            } else {
                if (fragment == null) {
                    ToastUtils.showShort("要传入一个 context")
                    return
                }
                init = PermissionX.init(fragment)
            }
            init.permissions(
                android.Manifest.permission.WRITE_CONTACTS
            ).onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要通讯录权限",
                    "确定",
                    "取消"
                )
            }.onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要在设置中允许通讯录权限",
                    "确定"
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Passes the activity if given, otherwise the fragment's context; fragment!!
                    // holds because the case with no fragment returned before the request.
                    listener.invoke((activity ?: fragment!!.context)!!)
                } else {
                    ToastUtils.showShort("通讯录权限未获得")
                }
            }
        }
    }
}
