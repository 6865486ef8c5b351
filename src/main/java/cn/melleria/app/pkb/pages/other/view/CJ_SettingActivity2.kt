/*
 * Implements a settings screen on top of DarkBaseActivity. initView registers the screen with
 * AppManager, binds the content view and builds a logout confirmation popup. initListener and
 * initData then read mBinding, so they depend on initView having run first. Row taps route through
 * onClick, which opens PDA settings, opens CJ_BaseWebActivity with a title and URL extra for the
 * two document rows, or shows the logout popup.
 */
package cn.melleria.app.pkb.pages.other.view

import android.content.Intent
import android.view.View
import cn.melleria.app.pkb.CJ_LoginActivity
import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.ActivitySetting2Binding
import cn.melleria.app.pkb.pages.main.view.CJ_BaseWebActivity
import com.garratix.lib_common.base.BaseBarHelper
import com.garratix.lib_common.base.DarkBaseActivity
import com.garratix.lib_common.pop.DefaultDialogPop
import com.prisatro.basefoundation.tools.AppManager
import unnamed.useDefaultDialogPop

class CJ_SettingActivity2 : DarkBaseActivity(), View.OnClickListener {
    override fun getContentViewID(): Int {
        return R.layout.activity_setting_2
    }

    lateinit var mBinding: ActivitySetting2Binding
    lateinit var mLogOutDialog: DefaultDialogPop

    override fun initBaseBarView(baseBarHelper: BaseBarHelper) {
        baseBarHelper
            .setTitle("设置")
            .init()
    }

    override fun initView() {
        // Registering here lets the logout confirmation's finishAllActivity close this screen
        // along with the rest of the tracked stack.
        AppManager.getInstance().addActivity(this)
        mBinding = ActivitySetting2Binding.bind(mViewContent!!)
        // The first callback only dismisses the popup. The second dismisses it, starts the login
        // screen and then finishes every activity AppManager tracks. Both lambdas run only after
        // mLogOutDialog is assigned.
        mLogOutDialog = useDefaultDialogPop(this, "确定退出登录吗？", true, { mLogOutDialog.dismiss() }, {
            mLogOutDialog.dismiss()
            val intent = Intent()
            intent.setClass(this, CJ_LoginActivity::class.java)
            startActivity(intent)
            AppManager.getInstance().finishAllActivity()
        })
    }

    override fun initListener() {
        mBinding.apply {
            fiPDA.setOnClickListener(this@CJ_SettingActivity2)
            fiPrivacy.setOnClickListener(this@CJ_SettingActivity2)
            fiService.setOnClickListener(this@CJ_SettingActivity2)
            fiVersion.setOnClickListener(this@CJ_SettingActivity2)
            tvLoginOut.setOnClickListener(this@CJ_SettingActivity2)
        }
    }

    override fun initData() {
        // Shows the installed package's versionName, read with flags 0, as the version row's
        // right-hand text.
        mBinding.fiVersion.mBinding.tvRight.text = packageManager.getPackageInfo(packageName, 0).versionName

    }

    /**
     * Matches the clicked view against the bound rows by equality; a view with no branch here does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.fiPDA -> startActivity(Intent(this, CJ_PDASettingActivity::class.java))
            mBinding.fiPrivacy -> {
                val intent = Intent()
                intent.setClass(this, CJ_BaseWebActivity::class.java)
                intent.putExtra("WebBaseTitle", "隐私政策")
                intent.putExtra("WebBaseUrl", "http://docs.example:8080/pages/盘库宝APP隐私政策.html")
                startActivity(intent)

            }
            mBinding.fiService -> {
                val intent = Intent()
                intent.setClass(this, CJ_BaseWebActivity::class.java)
                intent.putExtra("WebBaseTitle", "服务协议")
                intent.putExtra("WebBaseUrl", "http://docs.example:8080/pages/盘库宝APP用户服务协议.html")
                startActivity(intent)

            }

            mBinding.tvLoginOut -> {
                mLogOutDialog.showPopupWindow()
            }
        }
    }

    override fun onReload(v: View) {
    }
}
