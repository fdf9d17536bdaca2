// Stand-in for BRV (com.drake.brv), not served: RecyclerView helpers that set the layout manager,
// add spacing or line dividers between items, install a BindingAdapter and edit its models.
package com.drake.brv.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation

fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    stackFromEnd: Boolean = false
): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout).also { it.stackFromEnd = stackFromEnd }
    return this
}

fun RecyclerView.grid(spanCount: Int = 1): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

/** Draws [drawable] as a line between rows; its intrinsic height is the line's thickness. */
fun RecyclerView.divider(@DrawableRes drawable: Int): RecyclerView {
    val line = ContextCompat.getDrawable(context, drawable)
    addItemDecoration(Divider(line?.intrinsicHeight?.coerceAtLeast(1) ?: 1, line, DividerOrientation.HORIZONTAL))
    return this
}

/** Leaves [space] px between rows (HORIZONTAL), or between rows and columns of a grid (GRID). */
fun RecyclerView.dividerSpace(space: Int, orientation: DividerOrientation = DividerOrientation.HORIZONTAL): RecyclerView {
    addItemDecoration(Divider(space, null, orientation))
    return this
}

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val bindingAdapter = BindingAdapter()
    bindingAdapter.block(this)
    adapter = bindingAdapter
    return bindingAdapter
}

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw IllegalStateException("RecyclerView has no BindingAdapter; call setup first")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

/** The adapter's own model list; after editing it, notify the adapter. */
@Suppress("UNCHECKED_CAST")
val RecyclerView.mutable: MutableList<Any?>
    get() = bindingAdapter.run {
        if (models == null) models = ArrayList()
        models as MutableList<Any?>
    }

@JvmName("replaceModels")
fun RecyclerView.setModels(models: List<Any?>?) {
    this.models = models
}

/** Inserts [models] at [index] (-1: at the end); with [animation] only the new range is notified. */
fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
    if (models.isNullOrEmpty()) return
    val list = mutable
    val start = if (index in 0..list.size) index else list.size
    list.addAll(start, models)
    if (animation) bindingAdapter.notifyItemRangeInserted(start, models.size) else bindingAdapter.notifyDataSetChanged()
}

/**
 * Space (and optionally a line) before every item but the first, so appending or removing items never
 * leaves an earlier item with a stale gap. In a GRID the column gaps are shared so all cells keep one width.
 */
private class Divider(
    private val space: Int,
    private val line: Drawable?,
    private val orientation: DividerOrientation
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spans = manager.spanCount
                if (manager.spanSizeLookup.getSpanGroupIndex(position, spans) > 0) outRect.top = space
                if (orientation == DividerOrientation.GRID) {
                    val column = manager.spanSizeLookup.getSpanIndex(position, spans)
                    outRect.left = column * space / spans
                    outRect.right = space - (column + 1) * space / spans
                }
            }
            is LinearLayoutManager -> if (position > 0) {
                if (manager.orientation == RecyclerView.HORIZONTAL) outRect.left = space else outRect.top = space
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = line ?: return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildLayoutPosition(child) <= 0) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val top = bounds.top + child.translationY.toInt()
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + space)
            drawable.draw(canvas)
        }
    }
}
