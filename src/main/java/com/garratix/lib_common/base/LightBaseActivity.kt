/*
 * Gives subclasses a base bar preset to the light theme with its divider line hidden, then passes
 * the bar on for their own title setup.
 */
package com.garratix.lib_common.base

/**
 * <pre>
 *     desc   : 封装了一个设置BaseBar为白色主题并设置标题的父类
 * </pre>
 */
abstract class LightBaseActivity : BaseActivity() {
    override fun initBaseBarView(baseBarHelper: BaseBarHelper) {
        //设置白色主题
        baseBarHelper.showViewLine(false).showLightTheme(true).init()
        //初始化View
        initLightBaseBarView(baseBarHelper)
    }

    /** 初始化标题栏 */
    abstract fun initLightBaseBarView(baseBarHelper: BaseBarHelper)

    override fun initFloorViewHeight(): Int {
        return 160
    }

}
