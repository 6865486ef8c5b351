package com.tellerex.photofactory.utils

/**
 * 结果回调
 * @param <T> 返回的对象
 */
interface OnPicSelectResultCallBackListener<T> {
    /**
     * 结果回调
     * @param result 返回的对象
     */
    fun onResult(result: ArrayList<T>)

    /**
     * 取消
     */
    fun onCancel()
}
