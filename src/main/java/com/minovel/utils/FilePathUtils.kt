/*
 * Builds folder paths under the app's external Downloads directory and takes a file name from a
 * path.
 */
package com.minovel.utils

import android.content.Context
import android.os.Environment

/***
 * 获取图片保存路径
 * *
 * @return
 */
fun getSaveImgPath(context: Context): String {
    // A null directory prints as "null" here, and that text starts the path.
    return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/alpha/VinCode/"
}

fun getSaveVideoFilePath(context: Context): String {
    return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/alpha/VinVideo/"
}

fun getPanKuBaoFliePath(context: Context): String {
    // Unlike the paths above, this one has no trailing slash.
    return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/Pankubao"
}

/**
 * 根据路径,拿到名称
 * @param filePath String
 * @return String
 */
fun getFileName(filePath: String?): String = filePath?.substring(filePath.lastIndexOf("/") + 1) ?: ""
