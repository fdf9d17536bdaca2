/*
 * Shows a centered popup that asks the server whether the store identified by storeId can be
 * closed, fills five summary lines from the reply and, if closing is allowed, lets the user submit
 * a close request. onCreate wires the confirm button and then starts the pre-query. handleResult
 * sets the shared canClose flag, and that flag decides whether the button submits the request or
 * only dismisses the popup. Both requests run in lifecycleScope, and a server error or an
 * exception only shows a toast, leaving the popup open.
 */
package com.lorveto.merchant.ui.func

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.hjq.toast.Toaster
import com.itxca.spannablex.spannable
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupCloseStoreApplyBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.CloseStoreInfo
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class CloseStoreApplyPopup constructor(
    context: Context,
    private val storeId: String,
    private val callback: ((storeId: String) -> Unit)? = null
) :
    CenterPopupView(context) {

    /**
     * Bound to popupImplView, so it must not be read before the layout is inflated; onCreate is
     * the first place that reads it.
     */
    private val binding by lazy {
        PopupCloseStoreApplyBinding.bind(popupImplView)
    }

    /**
     * Stays false until the pre-query succeeds and reports the store closable, so a tap before the
     * reply arrives, or after a failed query, only dismisses the popup.
     */
    private var canClose = false

    override fun getImplLayoutId() = R.layout.popup_close_store_apply

    override fun onCreate() {
        // Debounced so that rapid repeated taps cannot send duplicate close requests.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            if (canClose) {
                closeStoreApply()
            } else {
                dismiss()
            }
        }
        // The button is wired before the query starts, so a tap while the query is loading falls
        // back to dismissing the popup.
        getData()
    }

    private fun getData() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.get("api/auth/app/store/closeStorePreQuery")
                    .addQuery("id", storeId)
                    .toAwait<HttpResult<CloseStoreInfo>>()
                    .await()
            }.onSuccess { res ->
                if (res.isOk()) {
                    handleResult(res.data)
                } else {
                    Toaster.showShort(res.msg)
                }
            }.onFailure {
                Toaster.showShort(it.getErrorMsg())
            }
        }
    }

    private fun handleResult(data: CloseStoreInfo) {
        // Each of the five lines pairs a grey label with a darker value taken straight from the
        // pre-query reply.
        binding.tvProductCount.text = spannable {
            "上架商品数量：".color(ColorUtils.getColor(R.color.c666666))
            "${data.listed_product_num}".color(ColorUtils.getColor(R.color.c333333))
        }
        binding.tvWaitVerifyOrderCount.text = spannable {
            "商品待核销订单数：".color(ColorUtils.getColor(R.color.c666666))
            "${data.no_used_order_num}".color(ColorUtils.getColor(R.color.c333333))
        }
        binding.tvWaitEnterAccountOrderCount.text = spannable {
            "对账待处理订单数：".color(ColorUtils.getColor(R.color.c666666))
            "${data.verification_order_num}".color(ColorUtils.getColor(R.color.c333333))
        }
        binding.tvWaitSettlementMoney.text = spannable {
            "平台待结算金额：".color(ColorUtils.getColor(R.color.c666666))
            "${data.pengding_settle_amount}".color(ColorUtils.getColor(R.color.c333333))
        }
        binding.tvStoreCount.text = spannable {
            "当前经营门店数：".color(ColorUtils.getColor(R.color.c666666))
            "${data.current_store_num}".color(ColorUtils.getColor(R.color.c333333))
        }
        // CloseStoreInfo decides whether the store can be closed; the result sets both the
        // button's behaviour and the tip text below the summary.
        canClose = data.canClose()
        if (canClose) {
            binding.tvCanClose.text = context.getString(R.string.can_close_store_tips)
        } else {
            binding.tvCanClose.text = context.getString(R.string.can_not_close_store_tips)
        }
    }

    private fun closeStoreApply() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.get("api/auth/app/store/closeStoreApply")
                    .addQuery("id", storeId)
                    .toAwait<HttpResult<Any?>>()
                    .await()
            }.onSuccess { res ->
                if (res.isOk()) {
                    Toaster.showShort("申请已提交")
                    // The callback runs only after the popup has finished dismissing, and only
                    // when the request succeeded; a null callback is skipped.
                    dismissWith {
                        callback?.invoke(storeId)
                    }
                } else {
                    // On a rejected request the popup stays open, so the user can tap again to
                    // retry.
                    Toaster.showShort(res.msg)
                }
            }.onFailure {
                Toaster.showShort(it.getErrorMsg())
            }
        }
    }
}
