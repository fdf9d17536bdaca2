// Stand-in for XPopup (com.lxj.xpopup), not served: the builder that configures a popup and the
// app-wide status / navigation bar defaults.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.ImageViewerPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.interfaces.XPopupImageLoader

class XPopup private constructor() {

    companion object {
        private var lightStatusBar = false
        private var lightNavigationBar = false

        /** Default of Builder.isLightStatusBar for every later builder. */
        @JvmStatic
        fun setIsLightStatusBar(isLight: Boolean) {
            lightStatusBar = isLight
        }

        /** Default of Builder.isLightNavigationBar for every later builder. */
        @JvmStatic
        fun setIsLightNavigationBar(isLight: Boolean) {
            lightNavigationBar = isLight
        }
    }

    class Builder(private val context: Context?) {
        private val info = PopupInfo().apply {
            isLightStatusBar = lightStatusBar
            isLightNavigationBar = lightNavigationBar
        }

        fun hasShadowBg(hasShadowBg: Boolean): Builder = apply { info.hasShadowBg = hasShadowBg }

        fun isLightStatusBar(isLight: Boolean): Builder = apply { info.isLightStatusBar = isLight }

        fun isLightNavigationBar(isLight: Boolean): Builder = apply { info.isLightNavigationBar = isLight }

        fun dismissOnBackPressed(dismiss: Boolean): Builder = apply { info.dismissOnBackPressed = dismiss }

        fun dismissOnTouchOutside(dismiss: Boolean): Builder = apply { info.dismissOnTouchOutside = dismiss }

        fun isDestroyOnDismiss(destroy: Boolean): Builder = apply { info.isDestroyOnDismiss = destroy }

        fun popupAnimation(animation: PopupAnimation): Builder = apply { info.popupAnimation = animation }

        fun popupPosition(position: PopupPosition): Builder = apply { info.popupPosition = position }

        fun atView(view: View): Builder = apply { info.atView = view }

        fun setPopupCallback(callback: XPopupCallback): Builder = apply { info.xPopupCallback = callback }

        fun autoFocusEditText(autoFocus: Boolean): Builder = apply { info.autoFocusEditText = autoFocus }

        fun autoOpenSoftInput(autoOpen: Boolean): Builder = apply { info.autoOpenSoftInput = autoOpen }

        fun maxHeight(maxHeight: Int): Builder = apply { info.maxHeight = maxHeight }

        fun enableDrag(enable: Boolean): Builder = apply { info.enableDrag = enable }

        /** Gives the popup this builder's options; show() it afterwards. */
        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = info
            return popupView
        }

        fun asLoading(): LoadingPopupView = configured(LoadingPopupView(requireContext()))

        fun asConfirm(title: CharSequence?, content: CharSequence?, confirmListener: OnConfirmListener?): ConfirmPopupView =
            configured(ConfirmPopupView(requireContext(), title, content, confirmListener))

        fun asBottomList(title: CharSequence?, data: Array<String>, selectListener: OnSelectListener?): BottomListPopupView =
            configured(BottomListPopupView(requireContext(), title, data, selectListener))

        /**
         * srcView is ignored in this stub, so the viewer neither opens from nor closes into that
         * image, unlike XPopup's image viewer, which animates from the source view.
         */
        fun asImageViewer(srcView: ImageView?, url: Any, imageLoader: XPopupImageLoader): ImageViewerPopupView =
            configured(ImageViewerPopupView(requireContext(), 0, listOf(url), null, imageLoader))

        /**
         * Here too srcView is ignored; only the position, the urls, the listener and the loader
         * reach the viewer.
         */
        fun asImageViewer(
            srcView: ImageView?,
            currentPosition: Int,
            urls: List<Any>,
            srcViewUpdateListener: OnSrcViewUpdateListener?,
            imageLoader: XPopupImageLoader,
        ): ImageViewerPopupView =
            configured(ImageViewerPopupView(requireContext(), currentPosition, urls, srcViewUpdateListener, imageLoader))

        private fun <T : BasePopupView> configured(popupView: T): T = popupView.also { asCustom(it) }

        private fun requireContext(): Context = checkNotNull(context) { "XPopup.Builder needs a context" }
    }
}
