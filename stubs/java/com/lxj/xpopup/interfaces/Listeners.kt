// Stand-in for XPopup (com.lxj.xpopup), not served: listeners of the library's own popups.
package com.lxj.xpopup.interfaces

import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ImageViewerPopupView

fun interface OnConfirmListener {
    fun onConfirm()
}

fun interface OnSelectListener {
    fun onSelect(position: Int, text: String)
}

fun interface XPopupImageLoader {
    fun loadImage(position: Int, uri: Any, imageView: ImageView)
}

fun interface OnImageViewerLongPressListener {
    fun onLongPressed(popupView: BasePopupView, position: Int)
}

fun interface OnSrcViewUpdateListener {
    fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int)
}
