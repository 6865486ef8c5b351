/*
 * Callback that stores one fixed local image path into a page property whenever it is invoked.
 */
package cn.melleria.app.pkb.pages.areacenter.siteinspection

import kotlin.reflect.KMutableProperty0

/**
 * 上传回调触发时，把本地图片路径写入页面对应的属性。
 *
 * @param filePathProperty 保存图片路径的页面属性。
 * @param path 本地图片文件路径。
 */
internal class UploadFilePathCallback(
    private val filePathProperty: KMutableProperty0<String>,
    private val path: String
) : (String) -> Unit {
    override fun invoke(uploadedPath: String) {
        // The incoming argument is ignored, so the stored value is the local path from
        // construction.
        filePathProperty.set(path)
    }
}
