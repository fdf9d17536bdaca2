// Stand-in for spannable (com.drake.spannable), not served; SpannableX's image spans are made of it.
// An ImageSpan whose picture is centred on the text line (the line grows to fit a taller picture),
// optionally drawn at a fixed size and with space on its left and right.
package com.drake.spannable.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

class CenterImageSpan : ImageSpan {

    constructor(context: Context, @DrawableRes resourceId: Int) : super(context, resourceId)
    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap)
    constructor(context: Context, uri: Uri) : super(context, uri)
    constructor(drawable: Drawable) : super(drawable)
    constructor(drawable: Drawable, source: String) : super(drawable, source)

    /** Vertical placement on the line; centred is the only one. */
    enum class Align { CENTER }

    private var width = -1
    private var height = -1
    private var marginLeft = 0
    private var marginRight = 0
    private var image: Drawable? = null

    @Suppress("UNUSED_PARAMETER")
    fun setAlign(align: Align): CenterImageSpan = this

    /** Draws the picture [width] x [height] px instead of its intrinsic size. */
    fun setDrawableSize(width: Int, height: Int): CenterImageSpan = apply {
        this.width = width
        this.height = height
        image = null
    }

    fun setMarginHorizontal(left: Int, right: Int): CenterImageSpan = apply {
        marginLeft = left
        marginRight = right
    }

    override fun getDrawable(): Drawable = image ?: super.getDrawable().also {
        it.setBounds(0, 0, if (width > 0) width else it.intrinsicWidth, if (height > 0) height else it.intrinsicHeight)
        image = it
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        centeredSize(drawable, paint, fm) + marginLeft + marginRight

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) = drawCentered(drawable, canvas, x + marginLeft, y, paint)
}

/** Widens [fm] so a [drawable] centred on the font's middle fits the line; returns its width. */
internal fun centeredSize(drawable: Drawable?, paint: Paint, fm: Paint.FontMetricsInt?): Int {
    val bounds = drawable?.bounds ?: return 0
    if (fm != null) {
        val font = paint.fontMetricsInt
        val middle = (font.ascent + font.descent) / 2
        fm.ascent = minOf(font.ascent, middle - bounds.height() / 2)
        fm.descent = maxOf(font.descent, middle + bounds.height() - bounds.height() / 2)
        fm.top = minOf(font.top, fm.ascent)
        fm.bottom = maxOf(font.bottom, fm.descent)
    }
    return bounds.width()
}

/** Draws [drawable] at [x], centred on the middle of the font at baseline [y]. */
internal fun drawCentered(drawable: Drawable?, canvas: Canvas, x: Float, y: Int, paint: Paint) {
    drawable ?: return
    val font = paint.fontMetricsInt
    canvas.save()
    canvas.translate(x, (y + (font.ascent + font.descent) / 2 - drawable.bounds.height() / 2).toFloat())
    drawable.draw(canvas)
    canvas.restore()
}
