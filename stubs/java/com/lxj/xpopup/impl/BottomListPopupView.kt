// Stand-in for XPopup (com.lxj.xpopup), not served: bottom list popup (asBottomList); picking a row
// dismisses and reports its position and text.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class BottomListPopupView(
    context: Context,
    private val titleText: CharSequence?,
    private val data: Array<String>,
    private val selectListener: OnSelectListener?,
) : BottomPopupView(context) {

    override fun createImplView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        background = roundRect(0xFFFFFFFF.toInt(), context.dp(12).toFloat(), topOnly = true)
        val rowHeight = context.dp(50)
        if (!titleText.isNullOrEmpty()) {
            addView(context.label(titleText, 16f, 0xFF333333.toInt()), LinearLayout.LayoutParams(MATCH, rowHeight))
        }
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        data.forEachIndexed { position, text ->
            val row = context.label(text, 15f, 0xFF333333.toInt())
            row.setOnClickListener { dismissWith { selectListener?.onSelect(position, text) } }
            rows.addView(row, LinearLayout.LayoutParams(MATCH, rowHeight))
        }
        addView(ScrollView(context).apply { addView(rows) })
        layoutParams = FrameLayout.LayoutParams(MATCH, WRAP)
    }
}
