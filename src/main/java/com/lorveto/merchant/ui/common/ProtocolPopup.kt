/*
 * Centre popup asking the user to accept or decline the app's protocol text, with a highlighted
 * link in that text that opens the privacy page in the in-app web view. Each button dismisses the
 * popup first and reports the choice to the callback.
 */
package com.lorveto.merchant.ui.common

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.lxj.xpopup.core.CenterPopupView
import com.therouter.TheRouter
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupProtocolBinding

class ProtocolPopup(context: Context, private val callback: CommonConfirmCallback) :
    CenterPopupView(context) {

    /**
     * Lazy, because popupImplView exists only after the popup inflates its layout; first access
     * happens in onCreate.
     */
    private val binding by lazy {
        PopupProtocolBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_protocol
    }

    override fun onCreate() {
        ClickUtils.applySingleDebouncing(binding.tvLeft) {
            // The callback runs only once dismissal completes, so the caller acts after the popup
            // is gone.
            dismissWith {
                callback.onCancel()
            }
        }
        ClickUtils.applySingleDebouncing(binding.tvRight) {
            dismissWith {
                callback.onYes()
            }
        }

        // Without this movement method, the clickable span below would not react to taps.
        binding.tvContent.movementMethod = ClickableMovementMethod.getInstance()
        binding.tvContent.text =
            context.getString(R.string.soft_protocol_splash_content).replaceSpan("《隐私政策》") {
                HighlightSpan(
                    ColorUtils.getColor(R.color.cff8e47),
                ) {
                    TheRouter.build("merchant/web_view")
                        .withString("url", "https://www.merchant-app.example/pages/h5/privacy.html")
                        .navigation(context)
                }
            }

    }

}
