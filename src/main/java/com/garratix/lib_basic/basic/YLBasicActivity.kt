/*
 * Base activity that locks the screen to portrait, builds a shared root layout with the subclass's
 * content inflated into it, sets up the status bar, and then calls the subclass hooks in a fixed
 * order. ARouterUtils.injectActivity runs first in onCreate, before any hook. The shared layout is
 * built only when getContentViewID is non-zero; otherwise no content view is set and mViewRoot and
 * mFloorGroup stay null while initView, initListener and initData still run. Leaving through
 * finish or back hides the soft keyboard first.
 */
package com.garratix.lib_basic.basic

import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.garratix.lib_basic.ARouterUtils
import com.garratix.lib_basic.R
import com.garratix.lib_basic.status.StatusView

abstract class YLBasicActivity : AppCompatActivity() {
    protected var mViewRoot: View? = null
    protected lateinit var mInflater: LayoutInflater
    protected lateinit var mResources: Resources
    protected var mViewContent: View? = null
    protected var mStatusView: StatusView? = null
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    protected var mHandler: Handler = Handler(Looper.getMainLooper())
    protected var mFloorGroup: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouterUtils.injectActivity(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initCommonVariate()
        initViewModel()
        if (getContentViewID() != 0) {
            // Inflated with no parent since setContentView attaches it next; mInflater is ready
            // because initCommonVariate ran above.
            mViewRoot = mInflater.inflate(R.layout.basic_base_root, null)
            setContentView(mViewRoot)
            mFloorGroup = mViewRoot!!.findViewById(R.id.flFloorGroup)
            setRootViewColor()
            // These run after the root and its background exist, and the status view hook only
            // after the content stub is inflated.
            initBasicBarView()
            initCommonView()
            initStatusView()

        }

        initStateBar()
        initFloorView()
        initView()
        initListener()
        initData()
        // Set after every hook, so this white navigation bar overrides any color a subclass sets
        // in them.
        window.navigationBarColor = Color.parseColor("#ffffffff")
    }

    private fun initCommonVariate() {
        mResources = resources
        mInflater = LayoutInflater.from(this)
    }

    private fun initViewModel() {

    }

    private fun setRootViewColor() {
        // getRootViewColor must return a color resource id, since it is resolved through
        // ContextCompat.getColor.
        mViewRoot!!.setBackgroundColor(ContextCompat.getColor(this, getRootViewColor()))
    }

    private fun initCommonView() {
        // The stub takes the subclass's layout before inflating; the stub is replaced by the
        // inflated view, kept in mViewContent.
        val vsContent = findViewById<ViewStub>(R.id.vs_content)
        vsContent.layoutResource = getContentViewID()
        mViewContent = vsContent.inflate()
    }

    open fun initStateBar() {
        // Font darkness follows getStateBarDarkFont and the bar color getStatusBarColor;
        // overriding this method replaces the whole setup.
        ImmersionBar.with(this)
            .statusBarView(R.id.viewTop)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(getStateBarDarkFont(), .2f)
            .keyboardEnable(true)
            .statusBarColor(getStatusBarColor())
            .init()
    }

    open fun initFloorView() {

    }

    abstract fun getContentViewID(): Int
    protected open fun initStatusView() {}
    protected open fun initBasicBarView() {}
    protected open fun getRootViewColor() = R.color.lib_FFF
    protected open fun getStatusBarColor() = R.color.ps_color_transparent
    protected open fun getStateBarDarkFont() = true

    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()

    abstract fun onReload(v: View)

    override fun finish() {
        // Routed through runOnUiThread so finish can be called off the UI thread; on the UI thread
        // it runs at once, before finishing.
        runOnUiThread { KeyboardUtils.hideSoftInput(this) }
        super.finish()
    }

    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(this)
        super.onBackPressed()
    }
}
