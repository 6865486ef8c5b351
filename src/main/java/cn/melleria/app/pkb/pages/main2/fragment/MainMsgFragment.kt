/*
 * Shows the message tab's fragment, which sets the bar title to "消息" and hides the back arrow; its
 * content view, listeners and data loading are all empty.
 */
package cn.melleria.app.pkb.pages.main2.fragment

import android.view.View

import cn.melleria.app.pkb.R
import com.garratix.lib_common.base.BaseBarHelper
import com.garratix.lib_common.base.LazyLoadFragment

import unnamed.gone

/**
 * 主Tab：消息
 * */
class MainMsgFragment : LazyLoadFragment() {
    override fun initBaseBarView(baseBarHelper: BaseBarHelper) {
        baseBarHelper.setTitle("消息")
            .init()
        // The back arrow is hidden because this is a top-level tab, not a pushed page.
        baseBarHelper.getBinding().ivBaseBarBack.gone()
    }


    override fun getContentViewID() = R.layout.fragment_main_msg

    override fun onReload(v: View) {
    }

    override fun initView() {


    }

    override fun initListener() {
        
    }

    override fun initData() {
        
    }

}
