// Stand-in for NineGridView (me.simple.view), not served: lays out up to nine item views from its
// Adapter in a grid of square cells, three a row.
package me.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class NineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val gap = (4 * resources.displayMetrics.density).toInt()

    var adapter: Adapter? = null
        set(value) {
            field = value
            removeAllViews()
            val adapter = value ?: return
            for (position in 0 until minOf(adapter.getItemCount(), MAX_COUNT)) {
                val itemView = adapter.onCreateItemView(this, 0)
                addView(itemView)
                adapter.onBindItemView(itemView, 0, position)
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = (width - gap * (SPAN_COUNT - 1)) / SPAN_COUNT
        val cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(cellSpec, cellSpec)
        val rows = (childCount + SPAN_COUNT - 1) / SPAN_COUNT
        setMeasuredDimension(width, if (rows == 0) 0 else rows * cell + (rows - 1) * gap)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = i % SPAN_COUNT * (child.measuredWidth + gap)
            val top = i / SPAN_COUNT * (child.measuredHeight + gap)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    abstract class Adapter {
        abstract fun getItemCount(): Int

        abstract fun onCreateItemView(parent: ViewGroup, viewType: Int): View

        abstract fun onBindItemView(itemView: View, viewType: Int, position: Int)
    }

    private companion object {
        const val SPAN_COUNT = 3
        const val MAX_COUNT = 9
    }
}
