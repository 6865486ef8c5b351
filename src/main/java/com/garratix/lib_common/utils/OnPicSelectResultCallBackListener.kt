package com.garratix.lib_common.utils

import java.util.ArrayList

/**
 * Used by onlyCamera and onlyAlbum with T = LocalMedia; by then missing width and height have been
 * filled in.
 */
interface OnPicSelectResultCallBackListener<T> {
    /**
     * Cancel
     */
    fun onCancel()

    /**
     * Return the array result of selected photo media
     *
     * @param result
     */
    fun onResult(result: ArrayList<T>)
}
