// Stand-in for spannable (com.drake.spannable), not served; SpannableX's glide spans are made of it.
// A picture that Glide loads (from anything Glide accepts) when the span is first measured; it is
// centred on the text line like CenterImageSpan. Once loaded the TextView is laid out again; an
// animated picture (GIF) plays loopCount times and redraws the TextView as it plays.
package com.drake.spannable.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideImageSpan(private val view: TextView, private val url: Any) : ReplacementSpan() {

    /** Vertical placement on the line; centred is the only one. */
    enum class Align { CENTER }

    private var width = -1
    private var height = -1
    private var marginLeft = 0
    private var marginRight = 0
    private var loopCount = GifDrawable.LOOP_FOREVER
    private var requestOption = RequestOptions()
    private var image: Drawable? = null
    private var requested = false

    @Suppress("UNUSED_PARAMETER")
    fun setAlign(align: Align): GlideImageSpan = this

    fun setDrawableSize(width: Int, height: Int): GlideImageSpan = apply {
        this.width = width
        this.height = height
    }

    fun setMarginHorizontal(left: Int, right: Int): GlideImageSpan = apply {
        marginLeft = left
        marginRight = right
    }

    fun setLoopCount(loopCount: Int): GlideImageSpan = apply { this.loopCount = loopCount }

    fun setRequestOption(requestOption: RequestOptions): GlideImageSpan = apply { this.requestOption = requestOption }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        load()
        val size = centeredSize(image, paint, fm).takeIf { image != null } ?: width.coerceAtLeast(0)
        return size + marginLeft + marginRight
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) = drawCentered(image, canvas, x + marginLeft, y, paint)

    private fun load() {
        if (requested) return
        requested = true
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                resource.setBounds(
                    0, 0,
                    if (width > 0) width else resource.intrinsicWidth,
                    if (height > 0) height else resource.intrinsicHeight
                )
                if (resource is GifDrawable) resource.setLoopCount(loopCount)
                if (resource is Animatable) {
                    resource.callback = object : Drawable.Callback {
                        override fun invalidateDrawable(who: Drawable) = view.invalidate()
                        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                            view.postDelayed(what, `when` - SystemClock.uptimeMillis())
                        }
                        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                            view.removeCallbacks(what)
                        }
                    }
                    resource.start()
                }
                image = resource
                // Glide may answer from its cache while the TextView is measuring; relayout afterwards.
                view.post { view.text = view.text }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                image = null
            }
        }
        Glide.with(view).load(url).apply(requestOption).into(target)
    }
}
