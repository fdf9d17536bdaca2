// Stand-in for DslTabLayout's ViewPager2Delegate (com.angcyo.tablayout.delegate2), not served: ties a
// DslTabLayout and a ViewPager2 together both ways. A tab the user taps turns the pager (smoothly
// to a neighbouring page unless forceSmoothScroll says otherwise); a page change selects its tab.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate
import kotlin.math.abs

open class ViewPager2Delegate(
    private val viewPager: ViewPager2,
    private val dslTabLayout: DslTabLayout?,
    private val forceSmoothScroll: Boolean? = null
) : ViewPager2.OnPageChangeCallback(), ViewPagerDelegate {

    init {
        viewPager.registerOnPageChangeCallback(this)
    }

    override fun onPageSelected(position: Int) {
        val tabLayout = dslTabLayout ?: return
        if (tabLayout.currentItemIndex != position) {
            tabLayout.setCurrentItem(position)
        }
    }

    override fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        if (fromUser && !reselect && viewPager.currentItem != toIndex) {
            viewPager.setCurrentItem(toIndex, forceSmoothScroll ?: (abs(toIndex - fromIndex) <= 1))
        }
    }
}
