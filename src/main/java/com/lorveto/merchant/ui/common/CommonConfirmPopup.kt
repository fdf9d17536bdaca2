package com.lorveto.merchant.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import com.blankj.utilcode.util.ClickUtils
import com.drake.spannable.movement.ClickableMovementMethod
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupCommonConfirmBinding

/**
 * A [CenterPopupView] that displays a popup with two button and the title text.
 *
 * @param context  context
 * @param title    title text. [String] or [CharSequence]
 * @param content  content text. [String] or [CharSequence]
 * @param contentGravity gravity of the content text, default is [Gravity.CENTER]
 * @param leftText left text. [String] or [CharSequence],default is cancel
 * @param rightText right text. [String] or [CharSequence],default is confirm
 * @param isDismissOnCallback Dismiss this popup when callback called.
 * @param callback left and right button clicked callback
 */
class CommonConfirmPopup constructor(
    context: Context,
    private val title: CharSequence = "提示",
    private val content: CharSequence,
    private val contentGravity: Int = Gravity.CENTER,
    private val leftText: CharSequence = "取消",
    private val rightText: CharSequence = "确定",
    private val isDismissOnCallback: Boolean = true,
    private val callback: CommonConfirmCallback? = null
) : CenterPopupView(context) {
    /**
     * Lazy so binding waits until popupImplView has been inflated from getImplLayoutId.
     */
    private val binding: PopupCommonConfirmBinding by lazy {
        PopupCommonConfirmBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_common_confirm

    @SuppressLint("CheckResult")
    override fun onCreate() {
        // Needed so clickable spans inside a CharSequence content respond to taps; plain text is
        // unaffected.
        binding.tvContent.movementMethod = ClickableMovementMethod.getInstance()
        binding.tvContent.gravity = contentGravity
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvLeft.text = leftText
        binding.tvRight.text = rightText

        // Single debouncing ignores rapid repeat taps, so onCancel is not fired twice by a double
        // tap.
        ClickUtils.applySingleDebouncing(binding.tvLeft) {
            //左按钮
            if (isDismissOnCallback) {
                // onCancel runs after the dismiss completes, not at tap time.
                dismissWith {
                    callback?.onCancel()
                }
            } else {
                callback?.onCancel()
            }
        }
        // Debounced like the left button; the two buttons are debounced separately.
        ClickUtils.applySingleDebouncing(binding.tvRight) {
            //右按钮
            if (isDismissOnCallback) {
                // onYes runs after the dismiss completes, so follow-up UI is not shown under a
                // closing popup.
                dismissWith {
                    callback?.onYes()
                }
            } else {
                callback?.onYes()
            }
        }
    }
}
