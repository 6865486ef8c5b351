/*
 * Masks the middle four digits of an 11-character mobile number, e.g. 12345678901 becomes
 * 123****8901.
 */
package com.garratix.lib_common.utils

import com.blankj.utilcode.util.ToastUtils

/**
 * 显示部分手机号
 */
fun mobileHideMiddleFour(mobile: String?): String {
    mobile?.let {
        return if (it.length == 11) {
            val pre3 = it.substring(0, 3)
            val after4 = it.substring(7, 11)
            "${pre3}****${after4}"
        } else {
            // Other lengths show a toast and return an empty string; null returns one silently.
            ToastUtils.showShort("手机长度不正确")
            ""
        }
    } ?: kotlin.run {
        return ""
    }
}
