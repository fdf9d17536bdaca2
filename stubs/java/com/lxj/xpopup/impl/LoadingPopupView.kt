// Stand-in for XPopup (com.lxj.xpopup), not served: loading popup (asLoading), a spinner with an
// optional title.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

class LoadingPopupView(context: Context) : CenterPopupView(context) {
    private var titleText: CharSequence? = null
    private var titleView: TextView? = null

    fun setTitle(title: CharSequence?): LoadingPopupView {
        titleText = title
        titleView?.let { showTitle(it) }
        return this
    }

    override fun createImplView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        val padding = context.dp(20)
        setPadding(padding, padding, padding, padding)
        background = roundRect(0xCC000000.toInt(), context.dp(8).toFloat())
        addView(ProgressBar(context))
        titleView = context.label(null, 14f, 0xFFFFFFFF.toInt()).also {
            showTitle(it)
            addView(it)
        }
        layoutParams = FrameLayout.LayoutParams(WRAP, WRAP)
    }

    private fun showTitle(view: TextView) {
        view.text = titleText
        view.visibility = if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
