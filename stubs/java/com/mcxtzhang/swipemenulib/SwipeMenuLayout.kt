// Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib), not served: a row whose first child is
// the content and whose other children form a menu beside it, off the right edge. Swiping left reveals
// the menu; on release it snaps open or shut; a tap on the content of an open row shuts it.
package com.mcxtzhang.swipemenulib

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * Reads no attributes, so the menu always sits at the right, swiping is always on, and opening one
 * row leaves any other open. The library takes swipeEnable, ios and leftSwipe attributes, and in
 * its ios mode touching another row shuts the open one.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var swiping = false
    private var snap: ValueAnimator? = null

    private val menuWidth: Int
        get() = (1 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }.sumOf { it.measuredWidth }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val content = getChildAt(0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val width = resolveSize(content.measuredWidth, widthMeasureSpec)
        val height = resolveSize(content.measuredHeight, heightMeasureSpec)
        val menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.layoutParams.width), menuHeight)
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val width = if (i == 0) r - l else child.measuredWidth
            child.layout(left, 0, left + width, b - t)
            left += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                snap?.cancel()
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                swiping = false
                // A tap on the content of an open row only shuts it.
                if (scrollX > 0 && ev.x < width - scrollX) return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                if (dx > touchSlop && dx > abs(ev.y - downY)) {
                    swiping = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                swiping = swiping || abs(event.x - downX) > touchSlop
                if (swiping) {
                    scrollTo((scrollX + (lastX - event.x)).toInt().coerceIn(0, menuWidth), 0)
                }
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only the half-width mark decides here. The library also snaps open or shut on a
                // fast fling, whatever the distance.
                val open = swiping && scrollX > menuWidth / 2
                snapTo(if (open) menuWidth else 0)
                swiping = false
            }
        }
        return true
    }

    override fun onDetachedFromWindow() {
        // A recycled row comes back shut.
        snap?.cancel()
        scrollTo(0, 0)
        super.onDetachedFromWindow()
    }

    private fun snapTo(x: Int) {
        snap?.cancel()
        snap = ValueAnimator.ofInt(scrollX, x).apply {
            addUpdateListener { scrollTo(it.animatedValue as Int, 0) }
            start()
        }
    }
}
