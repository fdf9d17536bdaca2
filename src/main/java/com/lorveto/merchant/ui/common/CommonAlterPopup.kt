package com.lorveto.merchant.ui.common

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupCommonAlterBinding

/**
 * A [CenterPopupView] that displays a popup with title text, content message and
 * a button that close the popup.
 *
 * @param context  context
 * @param title    title text. [String] or [CharSequence]
 * @param content  content text. [String] or [CharSequence]
 * @param yesText  yes text. [String] or [CharSequence]
 * @param isDismissOnCallback Dismiss this popup when callback called.
 * @param callback [yes] clicked callback
 */
class CommonAlterPopup constructor(
    context: Context,
    private val title: CharSequence = "提示",
    private val content: CharSequence,
    private val yesText: CharSequence = "确定",
    private val isDismissOnCallback: Boolean = true,
    private val callback: (() -> Unit)? = null
) : CenterPopupView(context) {
    /**
     * Lazy because popupImplView only exists once the popup has inflated the layout from
     * getImplLayoutId; touching it earlier would bind nothing.
     */
    private val binding: PopupCommonAlterBinding by lazy {
        PopupCommonAlterBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_common_alter

    override fun onCreate() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvYes.text = yesText
        binding.tvYes.setOnClickListener {
            if (isDismissOnCallback) {
                // The callback runs only after the dismiss animation ends, so it may safely open
                // another popup or finish the page.
                dismissWith {
                    callback?.invoke()
                }
            } else {
                // Popup stays visible; the caller must dismiss it if needed.
                callback?.invoke()
            }
        }
    }
}
