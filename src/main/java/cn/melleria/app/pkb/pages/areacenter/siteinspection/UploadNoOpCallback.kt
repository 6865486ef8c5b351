/*
 * Shared singleton, so every upload can pass the same instance.
 */
package cn.melleria.app.pkb.pages.areacenter.siteinspection

/**
 * 上传时使用的空回调，忽略传入的内容。
 */
internal object UploadNoOpCallback : (String) -> Unit {
    override fun invoke(path: String) = Unit
}
