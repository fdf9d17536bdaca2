// Stand-in for spannable (com.drake.spannable), not served; SpannableX's margin spans are made of it.
// Replaces the spanned text with a gap of the given width, filled with the given colour (0: clear).
package com.drake.spannable.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class MarginSpan(private val width: Int, private val color: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = width

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (color == 0) return
        val oldColor = paint.color
        paint.color = color
        canvas.drawRect(x, top.toFloat(), x + width, bottom.toFloat(), paint)
        paint.color = oldColor
    }
}
