// Stand-in for DslTabLayout (com.angcyo.tablayout), not served: a row of tabs made of its child views.
// Tapping a child selects it; the selected child is marked isSelected (so XML selectors show it), every
// observer hears the change, and a ViewPagerDelegate keeps a pager in step. Tab 0 is selected on the
// first layout, which observers hear like any other change.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val indexObservers =
        mutableListOf<(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit>()

    private var pagerDelegate: ViewPagerDelegate? = null

    /** Index of the selected tab; -1 until the first layout selects tab 0. */
    var currentItemIndex = -1
        private set

    fun setupViewPager(viewPagerDelegate: ViewPagerDelegate) {
        pagerDelegate = viewPagerDelegate
    }

    /** [action] gets (fromIndex, toIndex, reselect, fromUser); reselect is true when the selected tab is tapped again. */
    fun observeIndexChange(
        action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit
    ) {
        indexObservers += action
    }

    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val fromIndex = currentItemIndex
        currentItemIndex = index
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
        if (!notify) return
        val reselect = fromIndex == index
        indexObservers.toList().forEach { it(fromIndex, index, reselect, fromUser) }
        pagerDelegate?.onSetCurrentItem(fromIndex, index, reselect, fromUser)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), fromUser = true) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (currentItemIndex < 0 && childCount > 0) {
            setCurrentItem(0)
        }
    }
}

/** What a tab layout tells the pager it drives. */
interface ViewPagerDelegate {
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}
