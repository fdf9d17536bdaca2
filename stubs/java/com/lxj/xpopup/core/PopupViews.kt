// Stand-in for XPopup (com.lxj.xpopup), not served: the popup kinds the app extends, each placing its
// content in the overlay its own way.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupPosition

/** Content centred, at most 80% of the screen wide. */
open class CenterPopupView(context: Context) : BasePopupView(context) {
    override fun getMaxWidth(): Int = (resources.displayMetrics.widthPixels * 0.8f).toInt()
}

/** Content at the bottom edge. */
open class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun placeImplView(activity: Activity, params: FrameLayout.LayoutParams) {
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }
}

/** Content full height at the left edge, or the right one with popupPosition(Right). */
open class DrawerPopupView(context: Context) : BasePopupView(context) {
    override fun placeImplView(activity: Activity, params: FrameLayout.LayoutParams) {
        params.gravity = if (popupInfo.popupPosition == PopupPosition.Right) Gravity.END else Gravity.START
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}

/** Content under the atView anchor, or above it with popupPosition(Top). */
open class AttachPopupView(context: Context) : BasePopupView(context) {
    /**
     * Stays below the anchor unless popupPosition is Top; XPopup's attach popup also turns upward
     * by itself when there is no room below.
     */
    override fun placeImplView(activity: Activity, params: FrameLayout.LayoutParams) {
        val anchor = popupInfo.atView ?: return super.placeImplView(activity, params)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        params.leftMargin = location[0]
        if (popupInfo.popupPosition == PopupPosition.Top) {
            params.gravity = Gravity.BOTTOM or Gravity.START
            params.bottomMargin = activity.window.decorView.height - location[1]
        } else {
            params.gravity = Gravity.TOP or Gravity.START
            params.topMargin = location[1] + anchor.height
        }
    }
}

/** Content at the top edge. */
open class PositionPopupView(context: Context) : BasePopupView(context) {
    override fun placeImplView(activity: Activity, params: FrameLayout.LayoutParams) {
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }
}
