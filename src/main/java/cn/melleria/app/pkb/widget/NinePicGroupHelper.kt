/*
 * Keeps the upload tile as the last child of a NinePicGroup and inserts pictures before it. On
 * each add, remove or clear it reports the picture count, meaning the children minus the tile.
 */
package cn.melleria.app.pkb.widget

import android.view.View

class NinePicGroupHelper(private val ninePicGroup: NinePicGroup) {
    var nicePicViewChangeListener: NicePicViewChangeListener? = null
    private var upPicView: View? = null

    fun setUpPicView(view: View) {
        this.upPicView = view
        ninePicGroup.addView(view)
    }

    fun addView(view: View) {
        // Inserting at childCount - 1 keeps the tile last; the count is taken before the insert,
        // hence the +1.
        val curView =
            if (this.upPicView != null) ninePicGroup.childCount - 1 else ninePicGroup.childCount
        nicePicViewChangeListener?.onViewChange(curView + 1, ninePicGroup.picTotalNum)
        ninePicGroup.addView(view, curView)
    }

    fun removeView(view: View) {
        // This is the count after one removal, taken before removing; it assumes view is a picture
        // in this group.
        val curView =
            if (this.upPicView != null) ninePicGroup.childCount - 2 else ninePicGroup.childCount - 1
        nicePicViewChangeListener?.onViewChange(curView, ninePicGroup.picTotalNum)
        ninePicGroup.removeView(view)
    }

    fun clear() {
        ninePicGroup.removeAllViews()
        this.upPicView?.let { ninePicGroup.addView(it) }
        nicePicViewChangeListener?.onViewChange(0, ninePicGroup.picTotalNum)
    }

}
