/*
 * Null-tolerant view helpers: three set visibility, one builds a DefaultDialogPop with a message
 * and optional cancel and confirm actions, and one places drawables around a TextView at their
 * minimum size.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import com.garratix.lib_common.pop.DefaultDialogPop

/**
 * 隐藏View
 * @receiver View?
 */
fun View?.gone(){
    // A null receiver does nothing, and visibility is written only when it differs, so repeated
    // calls don't set it again.
    if (this != null)
        if (visibility != View.GONE)
            visibility = View.GONE
}

/**
 * 显示View
 * @receiver View?
 */
fun View?.visible(){
    if (this != null)
        if (visibility != View.VISIBLE)
            visibility = View.VISIBLE
}

/**
 * 透明View
 * @receiver View?
 */
fun View?.invisible(){
    if (this != null)
        if (visibility != View.INVISIBLE)
            visibility = View.INVISIBLE
}

/**
 * 快速获取默认提示弹窗
 *
 * @param context Context
 * @param content String
 * @param onCancelClick Function0<Unit>?
 * @param onOkClick Function0<Unit>?
 * @return DefaultDialogPop
 */
fun useDefaultDialogPop(
    context: Context,
    content: String,
    outSideDismiss: Boolean = false,
    onCancelClick: (()->Unit)? = null,
    onOkClick: (()->Unit)? = null
) : DefaultDialogPop {
    val dialogPop = DefaultDialogPop(context)
    dialogPop.mBinding.apply {
        //提示信息
        tvContent.text = content
        //取消点击事件
        if (onCancelClick == null) {
            tvCancel.gone()
        } else {
            tvCancel.setOnClickListener {
                onCancelClick()
            }
        }
        //确认点击事件
        if (onOkClick == null) {
            tvCommit.gone()
        } else {
            tvCommit.setOnClickListener {
                onOkClick()
            }
        }
        //处理按钮布局
        if (tvCancel.isGone || tvCommit.isGone) viewLineV.gone()
        if (tvCancel.isGone && tvCommit.isGone) viewLineH.gone()
    }
    dialogPop.apply {
        setOutSideDismiss(outSideDismiss)
    }
    return dialogPop
}

/**
 * 设置文字图片
 * @receiver TextView?
 * @param left Drawable?
 * @param top Drawable?
 * @param right Drawable?
 * @param bottom Drawable?
 */
fun TextView?.setCompoundDrawablesYL(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null
) {
    //设置图片左上右下的位置大小
    left?.setBounds(0, 0, left.minimumWidth, left.minimumHeight)
    top?.setBounds(0, 0, top.minimumWidth, top.minimumHeight)
    right?.setBounds(0, 0, right.minimumWidth, right.minimumHeight)
    bottom?.setBounds(0, 0, bottom.minimumWidth, bottom.minimumHeight)

    // setCompoundDrawables draws with each drawable's own bounds, which is why they are set above
    // to the minimum size; null sides get no drawable, and a null TextView is skipped.
    this?.setCompoundDrawables(left, top, right, bottom)
}
