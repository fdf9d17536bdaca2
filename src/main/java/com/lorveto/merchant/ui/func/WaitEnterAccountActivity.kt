/*
 * Shows the merchant's pending settlement total and the verified orders behind it, as a list
 * inside a refresh layout. The list is configured once in initView, and each refresh calls
 * getWaitEnterAccountVerifyOrder. That method posts one JSON request and switches the layout to
 * content, empty or error depending on the outcome. The same response fills both the list and the
 * formatted total.
 */
package com.lorveto.merchant.ui.func

import android.graphics.Typeface
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityWaitEnterAccountBinding
import com.lorveto.merchant.databinding.ItemWaitEnterAccountOrderVerifyRecordBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.OrderVerifyRecord
import com.lorveto.merchant.http.res.WaitEnterAccountResult
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class WaitEnterAccountActivity : BaseActivity<ActivityWaitEnterAccountBinding>() {
    override fun getViewBinding(): ActivityWaitEnterAccountBinding =
        ActivityWaitEnterAccountBinding.inflate(layoutInflater)

    override fun initView() {
        // Each OrderVerifyRecord row binds its fields straight to the item layout, and rows are
        // spaced 10dp apart.
        binding.rvVerifyRecord.linear().dividerSpace(10.dp).setup {
            addType<OrderVerifyRecord>(R.layout.item_wait_enter_account_order_verify_record)
            onBind {
                val model = getModel<OrderVerifyRecord>()
                val binding = getBinding<ItemWaitEnterAccountOrderVerifyRecordBinding>()
                binding.tvVerifyRecordCode.text = model.verification_code
                binding.tvProductName.text = model.product_name
                binding.tvVerifyProductMoney.text = "￥${model.settle_subtotal}"
                binding.tvCustomName.text = model.phone
                binding.tvVerifyTime.text = model.use_time
                binding.tvVerifyProductCount.text = model.product_num.toString()
                // Several codes joined by semicolons in qr_code are shown one per line, so "A;B"
                // becomes two lines.
                binding.tvVerifyCode.text = model.qr_code.replace(";", "\n")
                binding.tvOrderCode.text = model.order_code
            }
        }
        // The first fetch depends on showLoading here; later fetches come from pull-to-refresh.
        binding.refreshLayout.onRefresh {
            getWaitEnterAccountVerifyOrder()
        }.showLoading()
    }

    private fun getWaitEnterAccountVerifyOrder() {
        lifecycleScope.launch {
            // Network and parsing exceptions are caught here and handled in onFailure, so the
            // coroutine does not crash the screen.
            kotlin.runCatching {
                RxHttp.postJson("api/auth/app/bill/pendingBillAmountAndOrder")
                    .toAwait<HttpResult<WaitEnterAccountResult>>()
                    .await()
            }.onSuccess { result ->
                if (result.isOk()) {
                    // An empty or null list shows the empty state, but the total below is still
                    // written.
                    if (result.data.list.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvVerifyRecord.setModels(result.data.list)
                    }
                    // Integer part is shown large, the decimal part small
                    binding.tvMoney.text = spannable {
                        "￥".absoluteSize(10)
                        // The amount's text is split at its first dot, so a total printed as 12.5
                        // shows "12" at size 20 and ".5" at size 10.
                        val integerPart = result.data.totalAmount.toString().substringBefore(".")
                        val fractionPart = result.data.totalAmount.toString().substringAfter(".")
                        integerPart.span {
                            absoluteSize(20)
                            style(Typeface.BOLD)
                        }
                        ".$fractionPart".span {
                            absoluteSize(10)
                            style(Typeface.BOLD)
                        }
                    }
                } else {
                    // A reply that fails isOk shows the error state and also the server's message.
                    binding.refreshLayout.showError()
                    showMessage(result.msg)
                }
            }.onFailure {
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            }
        }
    }
}
