/*
 * Callback reporting success via onComplete, or failure with code and message.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

interface AddWaterAndUpLoadCallBack {
    fun onComplete()
    fun onError(errorCode: Int, errorMsg: String)
}
