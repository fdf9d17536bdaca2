// Stand-in for PanelSwitchHelper's panel views (com.effective.android.panel.view.panel), not served.
// PanelContainer holds the PanelViews of a PanelSwitchLayout. A PanelView is one panel: its content is
// app:panel_layout (inflated into it) or its XML children, and app:panel_trigger names the view whose
// click opens it. The two attributes are read by name, as reference attrs declared in the app's resources.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/** A panel, as PanelSwitchHelper's panel listener reports it. */
interface IPanelView

class PanelContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)

class PanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IPanelView {

    internal val triggerViewId = referenceAttr(context, attrs, "panel_trigger")

    init {
        val layoutId = referenceAttr(context, attrs, "panel_layout")
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true)
        }
    }
}

private fun referenceAttr(context: Context, attrs: AttributeSet?, name: String): Int {
    val attrId = context.resources.getIdentifier(name, "attr", context.packageName)
    if (attrs == null || attrId == 0) return 0
    val array = context.obtainStyledAttributes(attrs, intArrayOf(attrId))
    return try {
        array.getResourceId(0, 0)
    } finally {
        array.recycle()
    }
}
