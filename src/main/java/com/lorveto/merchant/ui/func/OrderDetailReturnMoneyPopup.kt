/*
 * A bottom sheet that refunds part or all of one order item. When it opens, it wires up the
 * controls and asks the server for refund data about the order; the first entry returned is kept
 * in returnMoneyInfo. The quantity buttons, the quantity field and the confirm button all read
 * that shared state, and they do nothing or refuse while it is still null. Confirm checks the
 * quantity and the chosen reason before it posts the refund. After a successful post, the sheet
 * closes and then runs the caller's callback.
 */
package com.lorveto.merchant.ui.func

import android.content.Context
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupOrderDetailReturnMoneyBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.OrderReturnMoneyPreInfo
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 订单详情 - 物品退款弹窗
 */
class OrderDetailReturnMoneyPopup(
    context: Context,
    private val orderId: String,
    private val callback: () -> Unit,
) : BottomPopupView(context) {
    
    /**
     * Bound lazily to popupImplView, the inflated content of the sheet. The first access happens
     * in initView during onCreate.
     */
    private val binding: PopupOrderDetailReturnMoneyBinding by lazy {
        PopupOrderDetailReturnMoneyBinding.bind(popupImplView)
    }
    
    /**
     * Holds the first entry of the pre-query result. It stays null until the request succeeds with
     * a non-empty list, so until then the minus, plus and edit handlers do nothing.
     */
    private var returnMoneyInfo: OrderReturnMoneyPreInfo? = null
    
    /**
     * 当前选择的退款理由Code
     */
    private var reasonCode: Int? = null
    /**
     * Holds the text of the selected reason chip. It is sent as "reason" next to reasonCode.
     */
    private var reasonDesc: String? = null
    
    /**
     * Supplies the layout that popupImplView inflates, which the binding is built from.
     */
    override fun getImplLayoutId(): Int = R.layout.popup_order_detail_return_money
    
    override fun onCreate() {
        initView()
        getData()
    }
    
    private fun initView() {
        // 退款数量 - 减
        ClickUtils.applySingleDebouncing(binding.ivMinus) {
            returnMoneyInfo?.also {
                val price = it.settle_price
                // Text that cannot be parsed leaves this at 0, so the else branch rejects it with
                // the minimum-quantity toast.
                var count = 0
                try {
                    count = binding.etCount.text.toString().toInt()
                } catch (_: NumberFormatException) {
                }
                
                // 最少1
                if (count > 1) {
                    count -= 1
                    binding.etCount.setText(count.toString())
                    // The amount is recomputed as unit price times quantity. For example, with
                    // settle_price 5 and a quantity of 3, pressing minus gives 2 and shows 10.
                    binding.tvMoney.text = (price * count).toString()
                } else {
                    Toaster.showShort("最小数量为1")
                }
            }
        }
        
        // 退款数量 - 加
        ClickUtils.applySingleDebouncing(binding.ivAdd) {
            returnMoneyInfo?.also {
                val maxCount = it.product_num
                // Text that cannot be parsed counts as 0, so pressing plus shows 1.
                var targetCount = 0
                try {
                    targetCount = binding.etCount.text.toString().toInt()
                } catch (_: NumberFormatException) {
                }
                
                if (targetCount < maxCount) {
                    targetCount += 1
                    binding.etCount.setText(targetCount.toString())
                    
                    // 金额
                    if (targetCount == maxCount) {
                        binding.tvMoney.text = it.settle_subtotal.toString()
                    } else {
                        binding.tvMoney.text =
                            (targetCount * it.settle_price).toString()
                    }
                } else {
                    Toaster.showShort("最大数量为$maxCount")
                }
            }
        }
        
        // 退款数量 - 编辑
        binding.etCount.setOnEditorActionListener { _, _, _ ->
            returnMoneyInfo?.also {
                val maxCount = it.product_num
                var targetCount = 0
                try {
                    targetCount = binding.etCount.text.toString().toInt()
                } catch (_: NumberFormatException) {
                }
                
                // A typed value is clamped to product_num. For example, with a maximum of 4,
                // typing 6 shows a toast, resets the field to 4 and shows settle_subtotal. Typing
                // exactly 4 gives the same result without the toast.
                if (targetCount >= maxCount) {
                    // 过了最大值
                    if (targetCount > maxCount) {
                        Toaster.showShort("最大数量为$maxCount")
                    }
                    
                    // 最大值
                    binding.etCount.setText(maxCount.toString())
                    binding.tvMoney.text = it.settle_subtotal.toString()
                } else {
                    // 未过最大值
                    binding.tvMoney.text =
                        (targetCount * it.settle_price).toString()
                }
            }
            // Returning true marks every editor action as handled, whether or not the info has
            // loaded.
            true
        }
        
        // 取消
        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            KeyboardUtils.hideSoftInput(it)
            dismiss()
        }
        
        // 确认
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            KeyboardUtils.hideSoftInput(it)
            // Text that cannot be parsed becomes 0 and is rejected as a wrong quantity.
            var count = 0
            try {
                count = binding.etCount.text.toString().toInt()
            } catch (_: NumberFormatException) {
            }
            
            if (count == 0) {
                Toaster.showShort("退款数量错误")
            } else {
                // If the pre-query failed or returned an empty list, returnMoneyInfo is null and
                // nothing can be refunded: any count is above the maximum of 0.
                val maxCount = returnMoneyInfo?.product_num ?: 0
                
                if (count > maxCount) {
                    Toaster.showShort("退款数量最大为$maxCount")
                } else if (reasonCode == null) {
                    Toaster.showShort("请选择退款原因")
                } else {
                    // The checks run in order: a zero quantity, then a quantity above the maximum,
                    // then a missing reason. Only the first failing check shows its toast.
                    returnMoney(count)
                }
            }
        }
        
        // 选择退款原因
        binding.flexReason.let { flexReason ->
            val views = flexReason.children.toList().toTypedArray()
            // A debounce of 0 lets the user switch reasons quickly. Each child view must carry a
            // tag that parses to an Int and must be a ShapeTextView. Tapping the chip that is
            // already selected changes nothing, so a reason cannot be cleared once it is chosen.
            ClickUtils.applySingleDebouncing(views, 0L) {
                if (!it.isSelected) {
                    views.forEach { v -> v.isSelected = false }
                    it.isSelected = true
                    
                    reasonCode = it.tag.toString().toInt()
                    reasonDesc = (it as ShapeTextView).text.toString()
                }
            }
        }
    }
    
    private fun getData() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/app/order/refundPreQuery")
                .addQuery("id", orderId)
                .toAwait<HttpResult<List<OrderReturnMoneyPreInfo>>>()
                .awaitResult()
                .onSuccess { result ->
                    if (result.isOk()) {
                        // Only the first element is used. An empty list leaves the info null, so
                        // the confirm check treats the maximum as 0.
                        returnMoneyInfo = result.data.firstOrNull()
                        
                        // 默认展示全部退款
                        binding.etCount.setText("${returnMoneyInfo?.product_num}")
                        // By default the full quantity is refunded. The field shows product_num
                        // and the amount shows settle_subtotal.
                        binding.tvMoney.text = "${returnMoneyInfo?.settle_subtotal}"
                    } else {
                        Toaster.showShort(result.msg)
                    }
                }
                .onFailure {
                    Toaster.showShort(it.getErrorMsg())
                }
        }
    }
    
    /**
     * 物品退款
     */
    private fun returnMoney(count: Int) {
        // Nothing is sent while the info is null. The item list always holds this single entry,
        // with the chosen quantity.
        returnMoneyInfo?.also {
            val args = mapOf(
                "order_id" to orderId,
                "order_item_id" to it.order_item_id,
                "product_num" to count,
            )
            
            lifecycleScope.launch {
                RxHttp.postJson("api/auth/app/order/refund")
                    .add("id", orderId)
                    .add("reason_code", reasonCode)
                    .add("reason", reasonDesc)
                    .add("orderItemInfoList", listOf(args))
                    .toAwait<HttpResult<Any>>()
                    .awaitResult()
                    .onSuccess { result ->
                        if (result.isOk()) {
                            Toaster.showShort("提交成功")
                            // The callback runs inside dismissWith, so the caller is notified only
                            // after the sheet has finished closing.
                            dismissWith {
                                callback.invoke()
                            }
                        } else {
                            // When the server rejects the refund, the sheet stays open with its
                            // inputs, so the user can try again.
                            Toaster.showShort(result.msg)
                        }
                    }
                    .onFailure {
                        Toaster.showShort(it.getErrorMsg())
                    }
            }
        }
    }
}
