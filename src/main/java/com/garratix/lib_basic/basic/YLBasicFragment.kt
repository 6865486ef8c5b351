/*
 * Base fragment that captures context-derived fields on attach, inflates a shared root layout once
 * and keeps it, then runs the subclass hooks each time a view is created. onViewCreated sets the
 * background, calls the bar and status hooks around inflating the subclass's content into the
 * root's stub, then runs initView and initListener, and initData unless lazy loading is enabled.
 * Because mViewRoot survives view recreation, the content stub is inflated only the first time.
 */
package com.garratix.lib_basic.basic

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.garratix.lib_basic.ARouterUtils
import com.garratix.lib_basic.R
import com.garratix.lib_basic.status.StatusView

/**
 * 1.分离代码形成思路和运行路径
 * 2.分离变量的获取 与 初始化时机
 */
abstract class YLBasicFragment : Fragment() {
    protected var mViewRoot: View? = null
    protected var mViewContent: View? = null
    protected lateinit var mInflater: LayoutInflater
    protected lateinit var mContext: Context
    /**
     * Set only when the attaching context is an Activity; otherwise it stays uninitialized and
     * reading it throws.
     */
    protected lateinit var mActivity: Activity
    protected lateinit var mResources: Resources
    protected var mStatusView: StatusView? = null
    protected var mHandler: Handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
//        初始化一些公用的内容
        initCommonVariate(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouterUtils.injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the existing root gives a recreated view the same hierarchy, including content
        // inflated earlier.
        if (mViewRoot == null) {
            mViewRoot = inflater.inflate(R.layout.basic_base_root, container, false)
        }
        return mViewRoot
    }

    /**
     * 1.界面显示时,完成控件的初始化工作,
     * 2.界面显示后,再完成数据填充的操作
     */


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRootViewColor()
        initBasicBarView()
        initCommonView()
        initStatusView()
        initView()
        initListener()
        // With lazy loading enabled this class never calls initData, leaving that to the subclass.
        if (!enableLazyLoad()) {
            initData()
        }
    }

    private fun initCommonVariate(context: Context) {
        mContext = context
        mResources = context.resources
        mInflater = LayoutInflater.from(context)
        if (mContext is Activity) {
            mActivity = mContext as Activity
        }
    }

    private fun setRootViewColor() {
        // mContext was set in onAttach, and the root exists because onViewCreated follows
        // onCreateView.
        mViewRoot!!.setBackgroundColor(ContextCompat.getColor(mContext, getRootViewColor()))
    }

    private fun initCommonView() {
        // Once inflated, the ViewStub is gone from the hierarchy, so on a later onViewCreated the
        // lookup is null and the existing content is kept.
        val vsContent = findViewById<ViewStub?>(R.id.vs_content) ?: return
        vsContent.layoutResource = getContentViewID()
        mViewContent = vsContent.inflate()
    }

    open fun <T : View?> findViewById(@IdRes id: Int): T {
        // Searches the shared root, so it throws if used before onCreateView has built it.
        return mViewRoot!!.findViewById(id)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    abstract fun getContentViewID(): Int
    open fun getRootViewColor() = R.color.lib_FFF
    open fun enableLazyLoad() = false


    protected open fun initBasicBarView() {}

    /**
     * 状态页控制
     * 1.空状态
     * 2.错误状态
     * 3.加载状态
     * 4.内容状态
     * 共用Code
     */
    protected open fun initStatusView() {

    }

    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()

    abstract fun onReload(v: View)
}
