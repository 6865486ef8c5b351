/*
 * Lets a view inside a popup report clicks together with the popup that owns it, replacing any
 * earlier click listener on that view.
 */
package cn.melleria.app.pkb.widget

import android.view.View
import razerdp.basepopup.BasePopupWindow

interface PopChildClickListener {

    fun onPopChildClick(popupWindow: BasePopupWindow, view: View)
}
fun View.setOnPopItemClickListener(basePopupWindow: BasePopupWindow,
                                                 listener: PopChildClickListener) {
    setOnClickListener {
        listener.onPopChildClick(basePopupWindow, it)
    }
}
