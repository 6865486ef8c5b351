/*
 * Drives a MagicIndicator from a ViewPager2 by registering a page-change callback that passes
 * scroll offsets, selections and scroll-state changes on unchanged.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * ViewPager2和MagicIndicator绑定
 *
 * @receiver MagicIndicator
 */
fun MagicIndicator.bind(viewPager2: ViewPager2) {
    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // this@bind names the indicator, since plain this here would be the callback object.
            this@bind.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bind.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bind.onPageScrollStateChanged(state)
        }
    })
}
