// Stand-in for XPopup (com.lxj.xpopup), not served: popup that drops down under the atView anchor,
// shading only the part of the screen below it.
package com.lxj.xpopup.impl

import android.app.Activity
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.core.BasePopupView

open class PartShadowPopupView(context: Context) : BasePopupView(context) {
    override fun placeImplView(activity: Activity, params: FrameLayout.LayoutParams) {
        val anchor = popupInfo.atView ?: return super.placeImplView(activity, params)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val top = location[1] + anchor.height
        params.gravity = Gravity.TOP
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The inset shades only below the anchor, and its padding puts the content there too.
        background?.let { background = InsetDrawable(it, 0, top, 0, 0) }
    }
}
