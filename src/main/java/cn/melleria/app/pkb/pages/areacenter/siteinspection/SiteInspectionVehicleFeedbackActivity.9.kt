package cn.melleria.app.pkb.pages.areacenter.siteinspection

import cn.melleria.app.pkb.utility.myextend.show

/**
 * 检查文件路径是否为空，若为空则显示提示信息
 */
fun checkFilePathAndShowMessage(
    filePath: String?,
    message: String
): Boolean {
    // Null and empty both return false; a string of only spaces passes.
    if (filePath.isNullOrEmpty()) {
        show(message)
        return false
    }
    return true
}
