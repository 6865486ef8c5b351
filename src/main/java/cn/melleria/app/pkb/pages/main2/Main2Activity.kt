/*
 * Hosts three pages in a ViewPager2 and drives them from a MagicIndicator tab bar whose tabs show
 * a title and an icon. initView binds the layout, inflates a top background into mFloorGroup,
 * builds the tab bar and then fills the pager with fragments looked up by route path. Tab clicks
 * set the pager page and toggle mFloorGroup, while the navigator's selection callbacks swap text
 * colour and icon between the normal and selected lists. initData opens the middle page and hides
 * the background, and each resume passes this activity to the application object.
 */
package cn.melleria.app.pkb.pages.main2

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import cn.melleria.app.pkb.BaseApplication
import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.ActivityMain2Binding
import com.garratix.lib_basic.ARouterUtils
import com.garratix.lib_common.base.BaseBarHelper
import com.garratix.lib_common.base.CommonFragmentAdapter
import com.garratix.lib_common.base.DarkBaseActivity
import com.garratix.lib_common.magicIndicator.YLPagerNavView
import com.garratix.lib_common.utils.getColorYL
import com.garratix.lib_third.extension.getDp
import com.prisatro.basefoundation.tools.AppManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import unnamed.bind
import unnamed.gone
import unnamed.visible

class Main2Activity : DarkBaseActivity() {

    /**
     * Tab titles; mNavImgNorRes and mNavImgSelRes are read with the same tab index, so all three
     * lists must keep the same length and order as the fragments added in initFragment, or an
     * index will fall out of range.
     */
    private val mTabs = arrayListOf("消息", "工作台", "我的")

    internal val mNavImgNorRes = arrayListOf(
        R.mipmap.nav_msg_nor,
        R.mipmap.nav_work_nor,
        R.mipmap.nav_my_nor,
    )

    internal val mNavImgSelRes = arrayListOf(
        R.mipmap.nav_msg_select,
        R.mipmap.nav_work_select,
        R.mipmap.nav_my_select,
    )

    lateinit var mBinding: ActivityMain2Binding

    override fun getContentViewID(): Int {

        return R.layout.activity_main2
    }

    override fun initBaseBarView(baseBarHelper: BaseBarHelper) {


    }

    override fun initView() {

        AppManager.getInstance().addActivity(this)

        // mBinding must be set here, before initMagicIndicator runs, because that method reads it
        // and its click listeners keep a reference to it.
        mBinding = ActivityMain2Binding.bind(mViewContent!!)

        mFloorGroup?.let {
            mInflater.inflate(R.layout.activity_main2_top_bg, it, true)
        }

        initMagicIndicator()

        initFragment()
    }

    /************************************************
     * @description : 初始化fragment
     ************************************************/
    private fun initFragment() {

        val fragments = ArrayList<Fragment>()
        // The order of these routes fixes page indexes 0, 1 and 2, which the tab titles, the icons
        // and the mFloorGroup toggle all rely on.
        fragments.add(ARouterUtils.navigation("/main2/MainMsgFragment") as Fragment)
        fragments.add(ARouterUtils.navigation("/main2/MainWorkFragment") as Fragment)
        fragments.add(ARouterUtils.navigation("/main2/MainMyFragment") as Fragment)

        mBinding.run {

            vp2.adapter = CommonFragmentAdapter(this@Main2Activity, fragments)
            // With the limit equal to the page count (3), every page stays created once loaded, so
            // switching tabs does not rebuild fragments.
            vp2.offscreenPageLimit = fragments.size
            // Swiping is off, so pages change only through tab clicks or code such as initData.
            vp2.isUserInputEnabled = false
        }
    }

    /************************************************
     * @description : 初始化自定义MagicIndicator
     ************************************************/
    private fun initMagicIndicator() {

        val binding = mBinding

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true



        // Adjust mode spreads the tabs evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val nav = YLPagerNavView(context)
                val binding_ = nav.mBinding
                binding_.tvPagerNav.text = mTabs[index]
                // Every tab starts with its normal icon; onSelected swaps in the selected one.
                binding_.ivPagerNav.setImageResource(mNavImgNorRes[index])

                // Clicking a tab moves the pager; mFloorGroup is toggled here rather than in
                // onSelected, so a page change made from code does not update it.
                binding_.root.setOnClickListener {

                    binding.vp2.currentItem = index
                    // the top background is only shown on the "mine" tab
                    when (index) {
                        0, 1 -> mFloorGroup?.gone()
                        2 -> mFloorGroup?.visible()
                    }
                }

                nav.listener = object : YLPagerNavView.YLPagerNavViewListener {
                    override fun onSelected(
                        view: YLPagerNavView,
                        index: Int,
                        totalCount: Int,
                    ) {
                        val bd = view.mBinding
                        val cSel = getColorYL(R.color.lib_5184F5)
                        bd.tvPagerNav.setTextColor(cSel)
                        bd.ivPagerNav.setImageResource(mNavImgSelRes[index])
                    }

                    override fun onDeselected(
                        view: YLPagerNavView,
                        index: Int,
                        totalCount: Int,
                    ) {
                        val bd = view.mBinding
                        val cNor = getColorYL(R.color.lib_363841)
                        bd.tvPagerNav.setTextColor(cNor)
                        bd.ivPagerNav.setImageResource(mNavImgNorRes[index])
                    }

                }

                return nav
            }

            override fun getIndicator(context: Context): IPagerIndicator {

                val indicator = LinePagerIndicator(context)
                indicator.run {
                    lineWidth = 24.getDp().toFloat()
                    lineHeight = 2.getDp().toFloat()
                    // MODE_EXACTLY draws the line at lineWidth (24dp) rather than at the title
                    // width, and 2dp high.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    setColors(getColor(R.color.lib_FFF))
                }

                return indicator
            }

        }

        mBinding.magical.navigator = commonNavigator

        mBinding.magical.bind(mBinding.vp2)
    }


    override fun onReload(v: View) {
    }


    override fun initData() {

        mBinding.vp2.currentItem = 1
        // Setting currentItem in code bypasses the tab click listener, so the background is hidden
        // explicitly for the starting page 1.
        mFloorGroup?.let {
            it.gone()
        }
    }


    override fun initListener() {
    }

    override fun onResume() {
        super.onResume()

        (getApplication() as BaseApplication).putInto_attendanceView2(this, false)
    }
}
