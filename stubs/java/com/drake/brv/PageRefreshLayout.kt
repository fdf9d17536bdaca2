// Stand-in for BRV (com.drake.brv), not served: a SmartRefreshLayout whose content (its XML child) is
// wrapped in a StateLayout, so the list can give way to the empty / error / loading view named by the
// same XML attributes StateLayout reads. Pull-down and showLoading (also the error view's retry) run
// the onRefresh block; pull-up runs onLoadMore (load more is off until an onLoadMore block is set).
// The show calls end a running refresh or load-more. The caller keeps its own page counter.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent

class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    private val pageState = StateLayout(context).apply { readStateLayouts(attrs) }
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        pageState.onLoading { refreshBlock?.invoke(this@PageRefreshLayout) }
        setOnRefreshListener {
            resetNoMoreData()
            refreshBlock?.invoke(this)
        }
        setOnLoadMoreListener { loadMoreBlock?.invoke(this) }
        setEnableLoadMore(false)
    }

    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val index = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(index)
            pageState.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(pageState, index, params)
        }
        super.onFinishInflate()
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { refreshBlock = block }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply {
        loadMoreBlock = block
        setEnableLoadMore(true)
    }

    /** Shows the loading view and runs the onRefresh block. */
    fun showLoading() {
        resetNoMoreData()
        pageState.showLoading()
    }

    /** Runs the onRefresh block again, keeping what is shown until the block shows its result. */
    fun refresh() {
        resetNoMoreData()
        refreshBlock?.invoke(this)
    }

    fun showContent() {
        finishRefresh()
        finishLoadMore()
        pageState.showContent()
    }

    fun showEmpty() {
        finishRefresh()
        finishLoadMore()
        pageState.showEmpty()
    }

    fun showError() {
        finishRefresh(false)
        finishLoadMore(false)
        pageState.showError()
    }
}
