// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), not served: a text view whose
// content shows collapsed to a few lines (ellipsized) and expands to the whole text on a tap, and back.
package com.ctetin.expandabletextviewlibrary

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var expanded = false

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = COLLAPSED_LINES
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    /** Shows [content], collapsed. */
    fun setContent(content: String) {
        expanded = false
        maxLines = COLLAPSED_LINES
        text = content
    }

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}
