// Stand-in for ViewfinderView (com.king.view.viewfinderview, com.github.jenly1314:viewfinderview), not
// served: the view the served zxing-lite lays over the camera preview; it dims the preview around a
// centred square frame and outlines the frame.
package com.king.view.viewfinderview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Layout attributes are ignored and no scanning laser is drawn, unlike ViewfinderView, whose
     * frame and laser can be styled and are animated.
     */
    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val side = minOf(w, h) * 0.7f
        val left = (w - side) / 2
        val top = (h - side) / 2
        paint.style = Paint.Style.FILL
        paint.color = 0x60000000
        canvas.drawRect(0f, 0f, w, top, paint)
        canvas.drawRect(0f, top + side, w, h, paint)
        canvas.drawRect(0f, top, left, top + side, paint)
        canvas.drawRect(left + side, top, w, top + side, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2 * resources.displayMetrics.density
        paint.color = Color.WHITE
        canvas.drawRect(left, top, left + side, top + side, paint)
    }
}
