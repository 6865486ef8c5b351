package cn.melleria.app.pkb.widget

/**
 * Gets the selected items on success, or onCancel when nothing is chosen.
 */
interface OnPicSelectResultCallBackListener<T> {

    /**
     * Return selection data
     *
     * @param result
     */
    fun onResult(result: ArrayList<T>)

    /**
     * Cancel
     */
    fun onCancel()

}
