package com.lorveto.merchant.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnEnd
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A TextView that counts up from 0 to the number it is given.
 */
class NumberAnimTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    /**
     * Animates to [number], showing as many decimals as it has (e.g. "12.5" counts 0.0 … 12.5).
     * Text that is not a number is shown as it is.
     */
    fun setNumberString(number: String) {
        // Cancelling runs the old animator's doOnEnd, which shows the old target in full; the code
        // below then replaces that text.
        animator?.cancel()
        val target = number.toBigDecimalOrNull()
        if (target == null) {
            text = number
            return
        }
        // A negative scale counts in whole numbers. For example, "1E+3" has scale -3, so it counts
        // 0 … 1000 with no decimals.
        val scale = maxOf(target.scale(), 0)
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION
            addUpdateListener {
                // BigDecimal(Double) keeps the fraction's full binary value, so the rounding below
                // trims it. With target 12.5 and fraction 0.5, the value is 6.25 and the view
                // shows "6.3".
                val value = target.multiply(BigDecimal(it.animatedFraction.toDouble()))
                text = value.setScale(scale, RoundingMode.HALF_UP).toPlainString()
            }
            // Also runs on cancel, so the view never stays on an in-between value.
            doOnEnd { text = target.setScale(scale, RoundingMode.HALF_UP).toPlainString() }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling also fires doOnEnd, so a detached view is left showing the full target.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DURATION = 1000L
    }
}
