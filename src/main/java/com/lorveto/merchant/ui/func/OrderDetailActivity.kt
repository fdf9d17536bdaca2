/*
 * Shows one order's details to the merchant, using the orderId passed in through the router.
 * initView registers getOrderDetail as the loading action and shows the loading state, which
 * starts the first request. A successful response is stored in orderDetail, and handleResult fills
 * the views from it. bindOrderStatus then picks which sections appear for the order's status. The
 * refund button opens a popup, and when the popup finishes, the screen reloads and an
 * OrderStatusUpdateEvent is posted. The title bar's right button opens the verification and refund
 * record screen for the same orderId.
 */
package com.lorveto.merchant.ui.func

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityOrderDetailBinding
import com.lorveto.merchant.event.OrderStatusUpdateEvent
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.OrderDetail
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    /**
     * Filled from the route's "orderId" extra by the injector. required=true only makes a missing
     * value throw when TheRouter.isDebug is set, so otherwise this can stay null.
     */
    @JvmField
    @Autowired(name = "orderId", description = "订单Id", required = true)
    var orderId: String? = null

    /**
     * Holds the data of the last ok response. It is null until a load succeeds, or if the server
     * answered ok with no data.
     */
    private var orderDetail: OrderDetail? = null

    /**
     * Opens the record screen and hands it the same orderId this screen was opened with.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        TheRouter.build("merchant/order/verify_and_return_money_record")
            .withString("orderId", orderId)
            .navigation(this)
    }

    override fun getViewBinding() = ActivityOrderDetailBinding.inflate(layoutInflater)

    override fun initView() {
        // Debounced so that rapid taps copy and toast only once. It copies whatever order code
        // handleResult last displayed.
        ClickUtils.applySingleDebouncing(binding.ivCopy) {
            binding.tvOrderCode.text?.let { text ->
                ClipboardUtils.copyText(text)
                showMessage("已复制")
            }
        }
        ClickUtils.applySingleDebouncing(binding.tvReturnMoneyHandle) {
            showHandleReturnMoney()
        }
        // Registers the fetch as the loading action and then enters the loading state. Later calls
        // to showLoading, such as the one after a refund, use the same block to fetch again.
        binding.stateLayout.onLoading {
            getOrderDetail()
        }.showLoading()
    }

    private fun getOrderDetail() {
        // Runs in lifecycleScope, so the request is tied to the activity's lifecycle. runCatching
        // routes network or parsing exceptions to onFailure. Both a non-ok result and a failure
        // switch to the error state and show a message.
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/order/detail")
                    .addQuery("id", orderId)
                    .toAwait<HttpResult<OrderDetail?>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    // An ok result with null data still reaches handleResult, which shows the
                    // error state for it.
                    orderDetail = it.data
                    handleResult()
                } else {
                    binding.stateLayout.showError()
                    showMessage(it.msg)
                }
            }.onFailure {
                binding.stateLayout.showError()
                showMessage(it.getErrorMsg())
            }
        }
    }

    private fun handleResult() {
        // Copied into a local variable so the smart cast to non-null holds for the rest of the
        // method.
        val detail = orderDetail
        if (detail != null) {
            binding.stateLayout.showContent()
            bindOrderStatus(detail)
            binding.tvOrderCode.text = detail.order_code
            binding.tvCustomInfo.text = detail.nick_name + "  " + detail.phone
            // An is_public value of 1 shows the public tag, and any other value shows the private
            // one. INVISIBLE rather than GONE keeps the hidden tag's space in the layout, so the
            // row does not shift.
            if (detail.is_public == 1) {
                binding.tvCustomerTypePublic.visibility = View.VISIBLE
                binding.tvCustomerTypePrivate.visibility = View.INVISIBLE
            } else {
                binding.tvCustomerTypePublic.visibility = View.INVISIBLE
                binding.tvCustomerTypePrivate.visibility = View.VISIBLE
            }
            binding.tvOrderMoney1.text = ( "￥" + detail.order_amount)
            binding.tvDiscountMoney.text = "￥" + detail.discount_amount
            binding.tvOrderSubmitTime.text = detail.create_time
            // Only the first product is shown, and first() needs productList to be non-empty.
            val product = detail.productList.first()
            binding.tvProductName.text = product.product_name
            binding.tvProductPrice.text = "￥" + product.price
            binding.tvProductCode.text = product.product_code
            binding.tvProductDiscount.text = "￥" + product.product_voucher_amount
            binding.tvStoreDiscount.text = "￥" + product.store_voucher_amount
            binding.tvPlatformDiscount.text = "￥" + product.platform_voucher_amount
            binding.tvProductCount.text = product.product_num.toString()
            binding.tvOrderMoney2.text = product.settle_subtotal
        } else {
            binding.stateLayout.showError()
        }
    }

    /**
     * Sets the status badge's text and colour and toggles the cancel, payment and button sections.
     * A status outside 100 to 104 matches no branch and leaves these views as the layout or an
     * earlier bind left them.
     */
    private fun bindOrderStatus(orderDetail: OrderDetail) {
        when(orderDetail.status) {
            // Status 100 means cancelled: a grey badge, with only the cancel-time section visible
            // and no payment info or buttons.
            100 -> {
                binding.tvOrderStatus.text = "已取消"
                binding.tvOrderStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.ccccccc)).intoBackground()
                binding.clCancel.visibility = View.VISIBLE
                binding.clPay.visibility = View.GONE
                binding.clPayWay.visibility = View.GONE
                binding.clButtonContainer.visibility = View.GONE
                binding.tvOrderCancelTime.text = orderDetail.cancel_time
            }
            // Status 101 means awaiting payment, so every optional section is hidden.
            101 -> {
                binding.tvOrderStatus.text = "待付款"
                binding.tvOrderStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.cffa424)).intoBackground()
                binding.clCancel.visibility = View.GONE
                binding.clPay.visibility = View.GONE
                binding.clPayWay.visibility = View.GONE
                binding.clButtonContainer.visibility = View.GONE
            }
            // Status 102 means awaiting use. Payment time and method are shown, and this is the
            // only status that shows the button container.
            102 -> {
                binding.tvOrderStatus.text = "待使用"
                binding.tvOrderStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.c2acc73)).intoBackground()
                binding.clCancel.visibility = View.GONE
                binding.clPay.visibility = View.VISIBLE
                binding.clPayWay.visibility = View.VISIBLE
                binding.clButtonContainer.visibility = View.VISIBLE
                binding.tvOrderPayTime.text = orderDetail.pay_success_time
                // A payment_info of 2760 or 2761 picks one of two payment-method labels. Any other
                // value leaves tvOrderPayWay unchanged.
                if (orderDetail.payment_info == 2760) {
                    binding.tvOrderPayWay.text = "微信支付"
                } else if (orderDetail.payment_info == 2761) {
                    binding.tvOrderPayWay.text = "支付宝支付"
                }
            }
            // Status 103 (used) and status 104 (refunded) show the payment info the same way as
            // 102, but hide the buttons and use the grey badge.
            103 -> {
                binding.tvOrderStatus.text = "已使用"
                binding.tvOrderStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.ccccccc)).intoBackground()
                binding.clCancel.visibility = View.GONE
                binding.clPay.visibility = View.VISIBLE
                binding.clPayWay.visibility = View.VISIBLE
                binding.clButtonContainer.visibility = View.GONE
                binding.tvOrderPayTime.text = orderDetail.pay_success_time
                if (orderDetail.payment_info == 2760) {
                    binding.tvOrderPayWay.text = "微信支付"
                } else if (orderDetail.payment_info == 2761) {
                    binding.tvOrderPayWay.text = "支付宝支付"
                }
            }
            104 -> {
                binding.tvOrderStatus.text = "已退款"
                binding.tvOrderStatus.shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.ccccccc)).intoBackground()
                binding.clCancel.visibility = View.GONE
                binding.clPay.visibility = View.VISIBLE
                binding.clPayWay.visibility = View.VISIBLE
                binding.clButtonContainer.visibility = View.GONE
                binding.tvOrderPayTime.text = orderDetail.pay_success_time
                if (orderDetail.payment_info == 2760) {
                    binding.tvOrderPayWay.text = "微信支付"
                } else if (orderDetail.payment_info == 2761) {
                    binding.tvOrderPayWay.text = "支付宝支付"
                }
            }
        }
    }

    /**
     * Does nothing when orderId is null. The popup's callback puts the screen back into the
     * loading state, which fetches the detail again, and posts an OrderStatusUpdateEvent on the
     * default EventBus for any subscribers.
     */
    private fun showHandleReturnMoney() {
        orderId?.let {
            // The popup neither focuses its input fields nor opens the keyboard when it appears.
            XPopup.Builder(this)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .asCustom(OrderDetailReturnMoneyPopup(this, it) {
                    binding.stateLayout.showLoading()
                    EventBus.getDefault().post(OrderStatusUpdateEvent(it))
                })
                .show()
        }
    }
}
