package com.garratix.lib_common.base

/**
 * <pre>
 *     desc   : Fragment懒加载
 *     使用LazyLoadFragment, 然后继承使用即可
 * </pre>
 */
abstract class LazyLoadFragment : BaseFragment() {
    private var isFirstLoad = false //是否第一次加载

    // 使用  onResume() 方法实现   Fragment的懒加载
    override fun onResume() {
        super.onResume()
        // The flag lives on the instance, so initData runs on the first resume only and is skipped
        // on later resumes.
        if (!isFirstLoad) {
            isFirstLoad = true
            // 初始化数据
            initData()
        }
    }

    override fun enableLazyLoad(): Boolean = true
}
