/*
 * Shows a centered popup with the update text from a CheckUpdateResult. Its left and right buttons
 * are forwarded to a CommonConfirmCallback as cancel and yes.
 */
package com.lorveto.merchant.ui.common

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupVersionUpdateBinding
import com.lorveto.merchant.http.res.CheckUpdateResult

class VersionUpdatePopup(
    context: Context,
    private val result: CheckUpdateResult,
    private val callback: CommonConfirmCallback
) : CenterPopupView(context) {

    /**
     * Lazy, so it binds only once popupImplView exists, which is the case when onCreate runs.
     */
    private val binding by lazy { PopupVersionUpdateBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_version_update
    }

    override fun onCreate() {
        binding.apply {
            tvContent.text = result.version_content

            // Debouncing keeps a quick double tap from firing the callback twice. Neither handler
            // dismisses the popup itself.
            ClickUtils.applySingleDebouncing(tvLeft) {
                callback.onCancel()
            }

            ClickUtils.applySingleDebouncing(tvRight) {
                callback.onYes()
            }
        }
    }

}
