// Stand-in for XPopup (com.lxj.xpopup), not served: sizes and backgrounds shared by the library's own popups.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

internal const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
internal const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

internal fun Context.dp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

internal fun roundRect(color: Int, radius: Float, topOnly: Boolean = false) = GradientDrawable().apply {
    setColor(color)
    cornerRadii = if (topOnly) floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f) else FloatArray(8) { radius }
}

internal fun Context.label(text: CharSequence?, sizeSp: Float, color: Int) = TextView(this).apply {
    this.text = text
    textSize = sizeSp
    setTextColor(color)
    gravity = Gravity.CENTER
}
