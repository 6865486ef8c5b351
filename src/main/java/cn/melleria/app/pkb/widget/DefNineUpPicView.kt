/*
 * Builds the upload tile for a nine-picture grid: it inflates its layout into this
 * ConstraintLayout, sets a gray rounded background and starts the counter at "0/total", which
 * setText later overwrites.
 */
package cn.melleria.app.pkb.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.NineUpPicDefBinding

class DefNineUpPicView(context: Context,picTotalNum:Int) : ConstraintLayout(context) {
    private var mBinding =NineUpPicDefBinding.inflate(LayoutInflater.from(context),this)

    init {
        mBinding.root.background = context.resources.getDrawable(R.drawable.bg_grayradius_2)
        mBinding.tvPicRemain.text = "0/$picTotalNum"
    }

    fun setText(text: String) {
        mBinding.tvPicRemain.text = text
    }
}
