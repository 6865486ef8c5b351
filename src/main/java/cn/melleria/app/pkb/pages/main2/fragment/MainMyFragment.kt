/*
 * Builds the "我的" tab, which shows the current user's profile and offers links to settings and
 * feedback plus a cache-clear action. In initView the content is bound to a view binding, the
 * confirm dialog is built and the user-type label is given a rounded background. initListener
 * routes the three entry clicks to onClick. initData then fills the labels from UserInfo. mBinding
 * and mDialog are lateinit, so initView must run before initListener, initData or any click.
 */
package cn.melleria.app.pkb.pages.main2.fragment

import android.content.Intent
import android.view.View

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.FragmentMainMyBinding
import cn.melleria.app.pkb.pages.main.model.CJ_PersonModel
import cn.melleria.app.pkb.pages.other.view.CJ_OpinionActivity
import cn.melleria.app.pkb.pages.other.view.CJ_SettingActivity2
import cn.melleria.app.pkb.single.UserInfo

import com.blankj.utilcode.util.ToastUtils
import com.garratix.lib_common.base.BaseBarHelper
import com.garratix.lib_common.base.LazyLoadFragment
import com.garratix.lib_common.pop.DefaultDialogPop
import com.garratix.lib_common.utils.setRadiusShape

import unnamed.gone
import unnamed.useDefaultDialogPop

/**
 * 主Tab 我的
 * */
class MainMyFragment : LazyLoadFragment(), View.OnClickListener {
    /**
     * Assigned only in initDialog; touching it before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDialog: DefaultDialogPop
    lateinit var mBinding: FragmentMainMyBinding

    override fun initBaseBarView(baseBarHelper: BaseBarHelper) {
        baseBarHelper.setTitle("我的").showViewLine(false).init()
        baseBarHelper.getBinding().ivBaseBarBack.gone()
    }

    override fun getContentViewID() = R.layout.fragment_main_my

    override fun onReload(v: View) {
    }

    override fun initView() {

        // mViewContent must already be inflated, or the !! throws.
        mBinding = FragmentMainMyBinding.bind(mViewContent!!)
        initDialog()
        setRadiusShape(mBinding.tvUserType, 2f, R.color.lib_5184F5)
    }

    private fun initDialog() {
        // The lambdas read mDialog only when invoked, after the assignment finishes. The first
        // only dismisses; the trailing one clears the local cache, dismisses, then toasts "清理完成".
        mDialog = useDefaultDialogPop(mContext, "确认清理缓存数据",true,{
            mDialog.dismiss()
        }){
            CJ_PersonModel.cleanPankubaoLocalCacheData(mContext)
            mDialog.dismiss()
            ToastUtils.showShort("清理完成")
        }
    }

    override fun initListener() {

        mBinding.fiSetting.setOnClickListener(this)
        mBinding.fiFeedBack.setOnClickListener(this)
        mBinding.fiClear.setOnClickListener(this)
    }

    override fun initData() {
        // With no cached user the labels keep their layout defaults.
        UserInfo.mUserInfo ?.let {
            mBinding.tvUserName.text = it.name
            mBinding.tvUserType.text = it.positName
            mBinding.tvUserRegion.text = it.orgName
        }

    }

    override fun onClick(v: View?) {
        // Matches by view identity against the bound entries; other views fall through to the
        // empty else.
        when(v){
            mBinding.fiSetting -> {
                startActivity(Intent(mContext, CJ_SettingActivity2::class.java))
            }

            mBinding.fiFeedBack -> {
                startActivity(Intent(mContext, CJ_OpinionActivity::class.java))
            }
            mBinding.fiClear -> {
                mDialog.showPopupWindow()
            }
            else ->{}
        }
    }

    override fun getRootViewColor() = R.color.lib_colorTransparent
}
