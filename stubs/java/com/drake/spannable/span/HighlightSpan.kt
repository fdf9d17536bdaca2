// Stand-in for spannable (com.drake.spannable), not served: clickable text drawn in a colour (and
// typeface) without an underline; a tap runs onClick.
package com.drake.spannable.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class HighlightSpan(
    private val color: Int?,
    private val typeface: Typeface? = null,
    onClick: ((View) -> Unit)? = null
) : ClickableSpan() {

    private val clickBlock = onClick

    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = it }
        typeface?.let { ds.typeface = it }
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        clickBlock?.invoke(widget)
    }
}
