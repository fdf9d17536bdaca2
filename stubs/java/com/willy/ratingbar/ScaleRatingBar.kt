// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar), not served: shows a rating of
// 0..5 as five stars, filled up to the rating (partly filled for a fraction).
package com.willy.ratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * Ignores attributes and touches and always draws five stars. The library reads its star count,
 * rating and drawables from XML attributes and lets the user tap to rate.
 */
class ScaleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var rating = 0f
        set(value) {
            field = value.coerceIn(0f, STARS.toFloat())
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val star = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = resolveSize((16 * resources.displayMetrics.density).toInt(), heightMeasureSpec)
        setMeasuredDimension(resolveSize(size * STARS + size / 4 * (STARS - 1), widthMeasureSpec), size)
    }

    override fun onDraw(canvas: Canvas) {
        val size = height.toFloat()
        for (i in 0 until STARS) {
            val left = i * size * 1.25f
            star.reset()
            for (p in 0 until 10) {
                val radius = if (p % 2 == 0) size / 2 else size / 5
                val angle = Math.toRadians(-90.0 + p * 36)
                val x = left + size / 2 + radius * cos(angle).toFloat()
                val y = size / 2 + radius * sin(angle).toFloat()
                if (p == 0) star.moveTo(x, y) else star.lineTo(x, y)
            }
            star.close()
            paint.color = EMPTY_COLOR
            canvas.drawPath(star, paint)
            val filled = (rating - i).coerceIn(0f, 1f)
            if (filled > 0f) {
                canvas.save()
                canvas.clipRect(left, 0f, left + size * filled, size)
                paint.color = FILLED_COLOR
                canvas.drawPath(star, paint)
                canvas.restore()
            }
        }
    }

    private companion object {
        const val STARS = 5
        val EMPTY_COLOR = Color.parseColor("#E5E5E5")
        val FILLED_COLOR = Color.parseColor("#FFA424")
    }
}
