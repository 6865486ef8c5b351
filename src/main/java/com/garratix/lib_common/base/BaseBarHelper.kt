package com.garratix.lib_common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import com.garratix.lib_common.R
import com.garratix.lib_common.databinding.CommonBaseBarBinding
import com.garratix.lib_common.utils.getColorYL

/**
 * Setters only record values; nothing reaches the views until init or getBinding inflates the bar.
 */
class BaseBarHelper(private val mViewRoot: View) {

    private var mOnBack: ((View) -> Unit)? = null
    private var mOnRightClick: ((View) -> Unit)? = null
    private var mOnSearch: ((View) -> Unit)? = null

    private var mTitle: String? = null
    private var mRightText: String? = null
    private var mRightImage:Int? = null

    private var mViewLineShow: Boolean = true
    private var mLightThemeShow:Boolean = false

    fun setTitle(title: String):BaseBarHelper{
        this.mTitle = title
        return this
    }

    fun setBackListener(onBack:(View)->Unit):BaseBarHelper{
        mOnBack = onBack
        return this
    }

    fun setSearchListener(onSearch:(View)->Unit):BaseBarHelper{
        mOnSearch = onSearch
        return this
    }

    fun setRightText(rightText: String,onClick:(View)->Unit):BaseBarHelper{
        mRightText = rightText
        mOnRightClick = onClick
        return this
    }

    /**
     * Shares mOnRightClick with setRightText, so the later call's handler wins.
     */
    fun setRightImage(rightTImg: Int,onClick:(View)->Unit):BaseBarHelper{
        mRightImage = rightTImg
        mOnRightClick = onClick
        return this
    }

    fun showViewLine(show: Boolean):BaseBarHelper{
        mViewLineShow = show
        return this
    }

    fun showLightTheme(show: Boolean = true):BaseBarHelper{
        mLightThemeShow = show
        return this
    }

    /**
     * Call after the setters; changes made later apply only when init runs again, which reuses the
     * binding.
     */
    fun init() {
        checkNotNullAndInit()
        mBinding?.run {
            // a missing callback clears the click listener
            ivBaseBarBack.setOnClickListener(mOnBack?.let { onBack ->
                View.OnClickListener { view -> onBack(view) } })
            ivBaseBarSearch.setOnClickListener(mOnSearch?.let { onSearch ->
                View.OnClickListener { view -> onSearch(view) } })
            tvBaseBarTitle.text = mTitle
            if(mLightThemeShow) {
                ivBaseBarBack.setImageResource(R.mipmap.common_title_bar_back_white)
                tvBaseBarTitle.setTextColor(getColorYL(R.color.lib_FFF))
            }else {
                ivBaseBarBack.setImageResource(R.mipmap.common_title_bar_back_dark)
                tvBaseBarTitle.setTextColor(getColorYL(R.color.lib_323233))
            }

            viewLine.visibility = if(mViewLineShow) View.VISIBLE else View.GONE
            // Without right text or image, tvBaseBarRight keeps whatever visibility the layout gives it.
            mRightText?.run {  // only if we have a mRightText, we set visibility ON
                tvBaseBarRight.visibility = View.VISIBLE
                tvBaseBarRight.text = mRightText
                tvBaseBarRight.setOnClickListener(mOnRightClick?.let { onRightClick ->
                    View.OnClickListener { view -> onRightClick(view) }
                })
            }
            // the bar has no right ImageView, so the right image shows at the end of tvBaseBarRight
            mRightImage?.let { rightImage ->
                tvBaseBarRight.visibility = View.VISIBLE
                tvBaseBarRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightImage, 0)
                tvBaseBarRight.setOnClickListener(mOnRightClick?.let { onRightClick ->
                    View.OnClickListener { view -> onRightClick(view) }
                })
            }
        }
    }

    private val mContext: Context = mViewRoot.context
    private val mLayoutInflater = LayoutInflater.from(mContext)

    private var mBinding: CommonBaseBarBinding? = null

    /**
     * Inflating the stub here shows the bar even if init is never called.
     */
    fun getBinding(): CommonBaseBarBinding {
        checkNotNullAndInit()
        return mBinding!!
    }

    /**
     * A ViewStub inflates only once and leaves the hierarchy afterwards, so the null check keeps
     * this to a single inflate. The bar takes the stub's id, so a helper made for a retained root
     * (a fragment's view created again) binds the bar already there.
     */
    private fun  checkNotNullAndInit() {
        if (mBinding == null) {
            val viewStub = mViewRoot.findViewById<View>(R.id.vs_bar)
            if (viewStub is ViewStub) {
                viewStub.layoutResource = R.layout.common_base_bar
                viewStub.inflatedId = R.id.vs_bar
                mBinding = CommonBaseBarBinding.bind(viewStub.inflate())
            } else mBinding = CommonBaseBarBinding.bind(viewStub)
        }
    }


}
