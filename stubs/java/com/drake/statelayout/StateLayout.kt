// Stand-in for StateLayout (com.drake.statelayout), not served: a FrameLayout that shows either its
// content (the children from XML) or one of an empty / error / loading view. Those views are inflated
// on first use from the layouts named by the XML attributes empty_layout, error_layout and
// loading_layout; each show call hands the shown view and the call's tag to the matching on... block.
// Tapping the error view retries: it shows loading again, which runs the onLoading block.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val stateLayouts = IntArray(3)
    private val stateViews = arrayOfNulls<View>(3)
    private val stateBlocks = arrayOfNulls<View.(Any?) -> Unit>(3)

    init {
        readStateLayouts(attrs)
    }

    /** Takes the state layout ids from [attrs] (also used by PageRefreshLayout for its own XML). */
    internal fun readStateLayouts(attrs: AttributeSet?) {
        attrs ?: return
        for (i in 0 until attrs.attributeCount) {
            val state = ATTRIBUTES.indexOf(attrs.getAttributeName(i))
            if (state >= 0) stateLayouts[state] = attrs.getAttributeResourceValue(i, 0)
        }
    }

    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout = apply { stateBlocks[EMPTY] = block }

    fun onError(block: View.(tag: Any?) -> Unit): StateLayout = apply { stateBlocks[ERROR] = block }

    fun onLoading(block: View.(tag: Any?) -> Unit): StateLayout = apply { stateBlocks[LOADING] = block }

    fun showEmpty(tag: Any? = null) = show(EMPTY, tag)

    fun showError(tag: Any? = null) = show(ERROR, tag)

    fun showLoading(tag: Any? = null) = show(LOADING, tag)

    fun showContent() = show(CONTENT, null)

    private fun show(state: Int, tag: Any?) {
        val shown = if (state == CONTENT) null else stateView(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = child in stateViews
            child.visibility = if (child === shown || (state == CONTENT && !isState)) View.VISIBLE else View.GONE
        }
        if (state != CONTENT) stateBlocks[state]?.invoke(shown ?: this, tag)
    }

    private fun stateView(state: Int): View? {
        stateViews[state]?.let { return it }
        if (stateLayouts[state] == 0) return null
        val view = LayoutInflater.from(context).inflate(stateLayouts[state], this, false)
        if (state == ERROR) view.setOnClickListener { showLoading() }
        stateViews[state] = view
        addView(view)
        return view
    }

    private companion object {
        const val EMPTY = 0
        const val ERROR = 1
        const val LOADING = 2
        const val CONTENT = 3
        val ATTRIBUTES = listOf("empty_layout", "error_layout", "loading_layout")
    }
}
