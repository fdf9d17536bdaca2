/*
 * Shows a merchant's orders that are still waiting for settlement, with header totals and one
 * expandable card per order. initView wires the list and registers the refresh callback, and that
 * callback runs getWaitSettlementOrder. The response drives the layout state (loading, empty,
 * content or error), feeds the order list to the adapter and passes the totals to bindMoney. Each
 * card keeps its expanded state on its own OrderSettlementRecord model, and the info icon on a
 * card opens a popup built from that record's money list.
 */
package com.lorveto.merchant.ui.func

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityWaitSettlementBinding
import com.lorveto.merchant.databinding.ItemWaitSettlementOrderRecordBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.OrderSettlementRecord
import com.lorveto.merchant.http.res.SettlementMoney
import com.lorveto.merchant.http.res.WaitSettlementResult
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class WaitSettlementActivity : BaseActivity<ActivityWaitSettlementBinding>() {

    override fun getViewBinding(): ActivityWaitSettlementBinding {
        return ActivityWaitSettlementBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Single item type list with 10dp gaps between cards, and each card is bound to one
        // OrderSettlementRecord.
        binding.rvSettlementRecord.linear().dividerSpace(10.dp).setup {
            addType<OrderSettlementRecord>(R.layout.item_wait_settlement_order_record)
            onClick(R.id.ll_expand) {
                val item = getModel<OrderSettlementRecord>()
                // The expanded flag lives on the model, not the view, so a recycled card shows the
                // right state when it is rebound.
                item.expand = !item.expand
                // Passing the "expand" payload sends the update to onPayload, so only the collapse
                // views change and the card's amounts are not rebound.
                notifyItemChanged(modelPosition, "expand")
            }

            onClick(R.id.iv_tips) {
                val item = getModel<OrderSettlementRecord>()
                // The record's list may be null, and it is passed to the popup unchanged.
                showSettlementMoney(item.list)
            }
            onBind {
                val item = getModel<OrderSettlementRecord>()
                // This local binding is the card's view binding and hides the activity's binding
                // inside this block.
                val binding = getBinding<ItemWaitSettlementOrderRecordBinding>()
                binding.tvOrderCode.text = item.order_code
                binding.tvProductName.text = item.product_name
                binding.tvWaitSettlementMoney.text = "￥${item.pending_amount}"
                binding.tvOrderMoney.text = "￥${item.order_settle_amount}"
                binding.tvVerificationMoney.text = "￥${item.verification_settle_amount}"
                binding.tvPlatformServiceMoney.text = "￥${item.service_fee}"
                binding.tvPlatformDiscount.text = "￥${item.service_fee_subsidy}"
                binding.tvReturnMoney.text = "￥${item.refund_amount}"


                // A full bind applies the same expand state as the payload path, so both paths
                // must be changed together.
                if (item.expand) {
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
                // Only the first payload is checked, and any other payload leaves the card
                // untouched.
                if (it.firstOrNull() == "expand") {
                    val item = getModel<OrderSettlementRecord>()
                    val binding = getBinding<ItemWaitSettlementOrderRecordBinding>()
                    if (item.expand) {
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



        // Every pull-to-refresh reloads the whole list through this callback, and showLoading
        // starts the first load when the screen opens.
        binding.refreshLayout.onRefresh {
            getWaitSettlementOrder()
        }.showLoading()
    }


    private fun getWaitSettlementOrder() {
        lifecycleScope.launch {
            // Any exception from sending the request or awaiting the response ends in onFailure
            // instead of crashing the coroutine.
            runCatching {
                RxHttp.postJson("api/auth/app/bill/pendingSettlementBillAmountAndOrder")
                    .toAwait<HttpResult<WaitSettlementResult>>()
                    .await()
            }.onSuccess { result ->
                if (result.isOk()) {
                    // A null or empty list shows the empty state, but bindMoney below still runs,
                    // so the header totals are filled in either case.
                    if (result.data.list.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvSettlementRecord.setModels(result.data.list)
                    }
                    bindMoney(result.data)
                } else {
                    // The server answered but reported failure, so its message is shown over the
                    // error state.
                    binding.refreshLayout.showError()
                    showMessage(result.msg)
                }

            }.onFailure {
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            }
        }
    }

    private fun bindMoney(result: WaitSettlementResult) {
        binding.tvTotalMoney.text = spannable {
            "￥".absoluteSize(10)
            // The amount's string is split at its first dot into two spans. For example, 1234.5
            // becomes a bold "1234" at size 20 and a bold ".5" at size 10, after a "￥" at size 10.
            val integerStr = result.totalAmount.toString().substringBefore(".")
            val decimalStr = result.totalAmount.toString().substringAfter(".")
            integerStr.span {
                style(Typeface.BOLD)
                absoluteSize(20)
            }

            ".$decimalStr".span {
                style(Typeface.BOLD)
                absoluteSize(10)
            }
        }

        // Formatted the same way as the total above, using the verification amount.
        binding.tvVerificationMoney.text = spannable {
            "￥".absoluteSize(10)
            val integerStr = result.verificationAmount.toString().substringBefore(".")
            val decimalStr = result.verificationAmount.toString().substringAfter(".")
            integerStr.span {
                style(Typeface.BOLD)
                absoluteSize(20)
            }

            ".$decimalStr".span {
                style(Typeface.BOLD)
                absoluteSize(10)
            }
        }

        // Formatted the same way as the total above, using the platform amount.
        binding.tvPlatformServiceMoney.text = spannable {
            "￥".absoluteSize(10)
            val integerStr = result.platformAmount.toString().substringBefore(".")
            val decimalStr = result.platformAmount.toString().substringAfter(".")
            integerStr.span {
                style(Typeface.BOLD)
                absoluteSize(20)
            }

            ".$decimalStr".span {
                style(Typeface.BOLD)
                absoluteSize(10)
            }
        }

    }

    /**
     * Opens an XPopup on this activity whose content is the per-record money breakdown.
     */
    private fun showSettlementMoney(moneyList: List<SettlementMoney>?) {
        XPopup.Builder(this).asCustom(
            SettlementRecordMoneyPopup(this, moneyList)
        ).show()
    }
}
