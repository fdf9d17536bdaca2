/*
 * Shows one order's verification records in a list whose loading, empty, content and error views
 * are switched by refreshLayout. initView registers the row type and its binding, then sets
 * getData as the refresh callback and puts the layout into its loading state. getData posts to the
 * record endpoint with the order id as the query parameter "id". It uses only redemptionList from
 * the result and leaves the rest of the response unused.
 */
package com.lorveto.merchant.ui.func

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.therouter.router.Route
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.FragmentOrderVerifyRecordBinding
import com.lorveto.merchant.databinding.ItemOrderDetailVerifyRecordBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.OrderDetailVerifyRecord
import com.lorveto.merchant.http.res.OrderVerifyAndReturnMoneyResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

@Route(path = "merchant/order/verify_record_fragment")
class OrderVerifyRecordFragment : BaseFragment<FragmentOrderVerifyRecordBinding>() {
    /**
     * This reads the arguments on every access, so it yields null when the fragment was created
     * without an "orderId" argument.
     */
    val orderId: String? get() = arguments?.getString("orderId")

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderVerifyRecordBinding = FragmentOrderVerifyRecordBinding.inflate(inflater)

    override fun initView() {
        binding.rvVerifyRecord.linear().dividerSpace(10.dp).setup {
            addType<OrderDetailVerifyRecord>(R.layout.item_order_detail_verify_record)
            onBind {
                val item = getModel<OrderDetailVerifyRecord>()
                val itemViewBinding = getBinding<ItemOrderDetailVerifyRecordBinding>()
                itemViewBinding.tvVerifyRecordCode.text = item.verification_code
                itemViewBinding.tvStoreName.text = item.seller_name
                // The subtotal is shown exactly as the server sends it, with only the yuan sign
                // added in front.
                itemViewBinding.tvVerifyProductMoney.text = "￥${item.settle_subtotal}"
                itemViewBinding.tvVerifyTime.text = item.use_time
                // product_num is converted with toString, so a count of 3 shows as "3" with no
                // unit.
                itemViewBinding.tvVerifyProductCount.text = item.product_num.toString()
                // Multiple codes are separated by ';', show one per line
                itemViewBinding.tvVerifyCode.text = item.qr_code.replace(";", "\n")
            }
        }


        binding.refreshLayout.onRefresh {
            getData()
        }.showLoading()
    }

    private fun getData() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/order/verificationAndRefundRecord")
                    .addQuery("id", orderId)
                    .toAwait<HttpResult<OrderVerifyAndReturnMoneyResult>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    // An empty list switches to the empty view without calling setModels, so rows
                    // from an earlier load stay in the adapter behind that view.
                    if (it.data.redemptionList.isEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvVerifyRecord.setModels(it.data.redemptionList)
                    }
                } else {
                    // A reply that parses but is not ok shows the server's msg and the error view.
                    showMessage(it.msg)
                    binding.refreshLayout.showError()
                }
            }.onFailure {
                // This rethrows coroutine cancellation, for example when lifecycleScope is
                // cancelled, so that runCatching does not turn it into an error message and error
                // view.
                if (it is CancellationException) throw it
                showMessage(it.getErrorMsg())
                binding.refreshLayout.showError()
            }
        }
    }
}
