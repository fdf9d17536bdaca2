/*
 * Shows a bottom popup where a refund reason is picked for one verification record and the refund
 * is submitted. onCreate wires the cancel, confirm and reason-option clicks, then loads a
 * pre-query keyed by verifyRecordId that fills in the product count and settlement subtotal and
 * stores the returned info. Confirm needs a selected reason. The submit request takes the order
 * and verification ids from the stored info, plus the chosen code and text. On success it
 * dismisses the popup and then invokes callback.
 */
package com.lorveto.merchant.ui.func

import android.content.Context
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupVerifyRecordReturnMoneyBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.VerifyRecordReturnMoneyInfo
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class VerifyRecordReturnMoneyPopup(
    context: Context,
    private val verifyRecordId: String,
    val callback: () -> Unit,
) : BottomPopupView(context) {

    /**
     * 退款原因code
     */
    var reasonCode: Int? = null

    /**
     * 退款原因
     */
    var reasonDesc: String? = null

    /**
     * Set only by a successful pre-query, so it stays null while that request is pending or after
     * it fails.
     */
    private var returnMoneyInfo: VerifyRecordReturnMoneyInfo? = null

    /**
     * Lazy because popupImplView only exists once the layout is inflated; first use is in
     * onCreate.
     */
    private val binding by lazy {
        PopupVerifyRecordReturnMoneyBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_verify_record_return_money
    }

    override fun onCreate() {

        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            // Checks only the reason, not whether the pre-query data has arrived.
            if (reasonCode == null) {
                Toaster.showShort("请选择退款原因")
            } else {
                returnMoney()
            }
        }

        // Every child must be a ShapeTextView with an integer tag, or the cast and toInt below
        // throw.
        val views = binding.flexReason.children.toList().toTypedArray()
        // A zero wait means option taps are not debounced.
        ClickUtils.applySingleDebouncing(views, 0L) {
            // Re-tapping the selected option is ignored, so a choice can be switched but never
            // cleared. For example, with A selected, tapping B deselects all options, selects B,
            // and stores B's tag and text.
            if (!it.isSelected) {
                views.forEach { child ->
                    child.isSelected = false
                }
                it.isSelected = true
                // 选项的tag即原因code
                reasonCode = it.tag.toString().toInt()
                reasonDesc = (it as ShapeTextView).text.toString()
            }
        }

        // Runs after the listeners are wired, so confirm can be tapped before the data returns.
        getData()
    }

    private fun getData() {
        lifecycleScope.launch {
            val request =
                RxHttp.postJson("api/auth/app/order/verificationRefundPreQuery")
                    .addQuery("id", verifyRecordId)
                    .toAwait<HttpResult<VerifyRecordReturnMoneyInfo>>()
            // Network and parse exceptions become a toast instead of crashing the scope.
            runCatching {
                request.await()
            }.onSuccess { res ->
                if (res.isOk()) {
                    returnMoneyInfo = res.data
                    binding.tvCount.text = "${res.data.product_num}"
                    binding.tvMoney.text = "${res.data.settle_subtotal}"
                } else {
                    Toaster.showShort(res.msg)
                }
            }.onFailure { e ->
                Toaster.showShort(e.getErrorMsg())
            }
        }
    }

    private fun returnMoney() {
        // Does nothing, with no message, when the pre-query has not succeeded.
        returnMoneyInfo?.let {
            lifecycleScope.launch {
                val request =
                    RxHttp.postJson("api/auth/app/order/verificationRefund")
                        .add("order_id", it.order_id)
                        .add("id", it.verification_id)
                        .add("reason_code", reasonCode)
                        .add("reason", reasonDesc)
                        .toAwait<HttpResult<Any?>>()
                runCatching {
                    request.await()
                }.onSuccess { res ->
                    if (res.isOk()) {
                        Toaster.showShort("提交成功")
                        // The callback runs only after the popup has finished dismissing.
                        dismissWith {
                            callback()
                        }
                    } else {
                        Toaster.showShort(res.msg)
                    }
                }.onFailure { e ->
                    Toaster.showShort(e.getErrorMsg())
                }
            }
        }
    }
}
