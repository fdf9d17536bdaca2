/*
 * Fetches the refund records for one order and shows them as an expandable list inside a refresh
 * layout with loading, empty, error and content states. initView sets up the list adapter and
 * registers getData as the refresh action, and the layout then enters its loading state. getData
 * posts the order id taken from the fragment arguments and passes a non-empty result list to the
 * adapter through setModels. Each record keeps its own expand flag, which a click toggles and
 * which is redrawn through a partial "expand" payload instead of a full rebind.
 */
package com.lorveto.merchant.ui.func

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.FragmentOrderReturnMoneyRecordBinding
import com.lorveto.merchant.databinding.ItemOrderDetailReturnMoneyRecordBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.OrderDetailReturnMoneyRecord
import com.lorveto.merchant.http.res.OrderVerifyAndReturnMoneyResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class OrderReturnMoneyRecordFragment : BaseFragment<FragmentOrderReturnMoneyRecordBinding>() {
    /**
     * Read from the arguments on every access, so it is null when no "orderId" argument was set,
     * and that value goes straight to addQuery.
     */
    val orderId: String? get() = arguments?.getString("orderId")
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentOrderReturnMoneyRecordBinding.inflate(inflater)

    override fun initView() {
        // Rows are spaced 10dp apart, and every row uses one item layout bound to
        // OrderDetailReturnMoneyRecord.
        binding.rvReturnMoneyRecord.linear().dividerSpace(10.dp).setup {
            addType<OrderDetailReturnMoneyRecord>(R.layout.item_order_detail_return_money_record)
            // The flag lives on the model, so it survives view recycling; the "expand" payload
            // lets onPayload update only the expand views instead of onBind redrawing the whole
            // row.
            onClick(R.id.ll_expand) {
                val model = getModel<OrderDetailReturnMoneyRecord>()
                model.expand = !model.expand
                notifyItemChanged(modelPosition, "expand")
            }
            // Copies the refund code of the tapped row, then shows a short confirmation message.
            onClick(R.id.iv_copy) {
                ClipboardUtils.copyText(getModel<OrderDetailReturnMoneyRecord>().refund_code)
                showMessage("已复制")
            }
            onBind {
                val model = getModel<OrderDetailReturnMoneyRecord>()
                val binding = getBinding<ItemOrderDetailReturnMoneyRecordBinding>()
                // Only 320, 321 and 322 set the status label's text and background colour; any
                // other value changes neither.
                when (model.refund_status) {
                    320 -> {
                        binding.tvReturnMoneyStatus.text = "待退单"
                        binding.tvReturnMoneyStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.cff8f49))
                            .intoBackground()
                    }
                    321 -> {
                        binding.tvReturnMoneyStatus.text = "已退单"
                        binding.tvReturnMoneyStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.c2acc73))
                            .intoBackground()
                    }
                    322 -> {
                        binding.tvReturnMoneyStatus.text = "退单失败"
                        binding.tvReturnMoneyStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.ced3d3c))
                            .intoBackground()
                    }
                }
                binding.tvReturnCode.text = model.refund_code
                binding.tvReturnMoney.text = "￥${model.refund_amount}"
                binding.tvReturnCount.text = model.product_num.toString()
                binding.tvDiscountMoney.text = "￥${model.discount_amount}"
                // The coupon section has three cases: null or empty hides both views, the one
                // fixed text is shown verbatim with no detail line, and any other value shows a
                // fixed label plus a detail line where each comma becomes a line break, so "A,B"
                // shows as two lines.
                if (model.voucher_result.isNullOrEmpty()) {
                    binding.clCouponResult.visibility = View.GONE
                    binding.tvCouponReturnInfo.visibility = View.GONE
                } else if (model.voucher_result == "无需退回") {
                    binding.clCouponResult.visibility = View.VISIBLE
                    binding.tvCouponReturnResult.text = model.voucher_result
                    binding.tvCouponReturnInfo.visibility = View.GONE
                } else {
                    binding.clCouponResult.visibility = View.VISIBLE
                    binding.tvCouponReturnResult.text = "已退回"
                    binding.tvCouponReturnInfo.visibility = View.VISIBLE
                    binding.tvCouponReturnInfo.text = model.voucher_result.replace(",", "\n")
                }
                binding.tvReturnReason.text = model.reason
                binding.tvApplyTime.text = model.refund_time
                // Status 320 hides the completion time row; every other status shows
                // complete_time.
                if (model.refund_status == 320) {
                    binding.clCompleteTime.visibility = View.GONE
                } else {
                    binding.clCompleteTime.visibility = View.VISIBLE
                    binding.tvCompleteTime.text = model.complete_time
                }

                // This matches the onPayload branch, so a full bind and a payload update leave the
                // row in the same state.
                if (model.expand) {
                    binding.llExpandContainer.visibility = View.VISIBLE
                    binding.tvExpand.text = "收起"
                    binding.ivExpandArrow.rotation = 180f
                } else {
                    binding.llExpandContainer.visibility = View.GONE
                    binding.tvExpand.text = "查看更多"
                    binding.ivExpandArrow.rotation = 0f
                }
            }
            onPayload {
                // Only the first payload is checked; a row whose first payload is not "expand" is
                // left unchanged here.
                if (it.firstOrNull() == "expand") {
                    val model = getModel<OrderDetailReturnMoneyRecord>()
                    val binding = getBinding<ItemOrderDetailReturnMoneyRecordBinding>()
                    if (model.expand) {
                        binding.llExpandContainer.visibility = View.VISIBLE
                        binding.tvExpand.text = "收起"
                        binding.ivExpandArrow.rotation = 180f
                    } else {
                        binding.llExpandContainer.visibility = View.GONE
                        binding.tvExpand.text = "查看更多"
                        binding.ivExpandArrow.rotation = 0f
                    }
                }
            }
        }
        // getData runs on each pull-to-refresh, and showLoading puts the layout into its loading
        // state for the first fetch.
        binding.refreshLayout.onRefresh {
            getData()
        }.showLoading()
    }

    private fun getData() {
        // Runs in the fragment's lifecycle scope, so the request is cancelled when that lifecycle
        // is destroyed.
        lifecycleScope.launch {
            // orderId is sent as a query parameter although the request is a JSON POST; it is read
            // at request time from the fragment's arguments.
            RxHttp.postJson("api/auth/app/order/verificationAndRefundRecord")
                .addQuery("id", orderId)
                .toAwait<HttpResult<OrderVerifyAndReturnMoneyResult>>()
                .runCatching { await() }
                .onSuccess {
                    // When isOk is false, the server message is shown with the error state and the
                    // list is not touched.
                    if (it.isOk()) {
                        // An empty list shows the empty state without calling setModels, so the
                        // adapter keeps whatever models it already held.
                        if (it.data.redfundList.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvReturnMoneyRecord.setModels(it.data.redfundList)
                        }
                    } else {
                        showMessage(it.msg)
                        binding.refreshLayout.showError()
                    }
                }
                .onFailure {
                    // Rethrowing cancellation lets the coroutine end when its scope is cancelled,
                    // instead of showing an error on a view that is going away.
                    if (it is CancellationException) throw it
                    // Every other failure, such as a network or parsing error, shows its message
                    // and switches to the error state.
                    showMessage(it.getErrorMsg())
                    binding.refreshLayout.showError()
                }

        }
    }
}
