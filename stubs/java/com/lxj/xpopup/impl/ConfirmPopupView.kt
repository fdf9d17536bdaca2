// Stand-in for XPopup (com.lxj.xpopup), not served: confirm popup (asConfirm) with an optional title,
// the content and cancel / confirm buttons.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener

class ConfirmPopupView(
    context: Context,
    private val titleText: CharSequence?,
    private val contentText: CharSequence?,
    private val confirmListener: OnConfirmListener?,
) : CenterPopupView(context) {

    override fun createImplView(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        background = roundRect(0xFFFFFFFF.toInt(), context.dp(10).toFloat())
        val padding = context.dp(20)
        setPadding(padding, padding, padding, context.dp(8))
        if (!titleText.isNullOrEmpty()) {
            addView(context.label(titleText, 17f, 0xFF333333.toInt()).apply { setPadding(0, 0, 0, padding / 2) })
        }
        addView(context.label(contentText, 15f, 0xFF666666.toInt()))
        val buttons = LinearLayout(context)
        val cancel = context.label("取消", 15f, 0xFF999999.toInt())
        val confirm = context.label("确定", 15f, 0xFFFF8E47.toInt())
        for (button in listOf(cancel, confirm)) {
            button.setPadding(0, padding / 2, 0, padding / 2)
            buttons.addView(button, LinearLayout.LayoutParams(0, WRAP, 1f))
        }
        // Cancel only dismisses; this popup takes no cancel listener, unlike XPopup's confirm
        // popup, which can report a cancel.
        cancel.setOnClickListener { dismiss() }
        confirm.setOnClickListener { dismissWith { confirmListener?.onConfirm() } }
        addView(buttons, LinearLayout.LayoutParams(MATCH, WRAP).apply {
            topMargin = padding / 2
        })
        layoutParams = FrameLayout.LayoutParams(MATCH, WRAP)
    }
}
