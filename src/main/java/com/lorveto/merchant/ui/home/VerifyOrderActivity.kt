/*
 * Looks up the verification codes tied to a scanned serial, shows the matching order and redeems
 * the chosen codes. initView builds a two-column code grid and a state layout whose loading
 * callback runs getOrderCheckCode. A successful lookup fills the order views in handleResult,
 * which either verifies a lone code at once or lists several for the user to pick. The confirm
 * button gathers the selected grid models and sends them through verifyOrderCheckCode, which swaps
 * the code panel for the success panel when the server accepts them. The grid models hold the
 * shared state: taps flip their selected flags, and confirmation reads those flags back.
 */
package com.lorveto.merchant.ui.home

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.shape.view.ShapeTextView
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityVerifyOrderBinding
import com.lorveto.merchant.databinding.ItemVerifyOrderCheckCodeBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.VerifyOrderResult
import com.lorveto.merchant.model.VerifyOrderCheckCode
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class VerifyOrderActivity : BaseActivity<ActivityVerifyOrderBinding>(), View.OnClickListener {
    /**
     * The scanned text, filled in by the router's autowired injection; it is sent as the serial
     * for the code lookup.
     */
    @JvmField
    var result: String? = null
    /**
     * Looked up and assigned only inside the state layout's error callback, from the error view
     * rather than the binding.
     */
    private lateinit var tvErrorReason: TextView
    private lateinit var tvContinue: ShapeTextView

    override fun getViewBinding(): ActivityVerifyOrderBinding {
        return ActivityVerifyOrderBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Debounced so that rapid repeated taps do not send the same verification request twice.
        ClickUtils.applySingleDebouncing(arrayOf(binding.tvYes, binding.tvContinue), this)

        binding.rvVerifyCode.grid(2).dividerSpace(20.dp).setup {
            addType<VerifyOrderCheckCode>(R.layout.item_verify_order_check_code)
            onBind {
                val model = getModel<VerifyOrderCheckCode>()
                getBinding<ItemVerifyOrderCheckCodeBinding>().run {
                    tvCheckCode.text = model.code
                    tvCheckCode.isSelected = model.selected
                }
            }
            // Selection lives on the model itself, and only that row is redrawn;
            // readyVerifyOrderCheckCode later filters on these flags rather than on view state.
            onClick(R.id.tv_check_code) {
                (getModel<VerifyOrderCheckCode>()).run {
                    selected = !selected
                    notifyItemChanged(modelPosition)
                }
            }
        }

        // The error view's continue button just closes the screen, and its text is whatever value
        // was passed to showError.
        binding.stateLayout.onError {
            tvErrorReason = findViewById(R.id.tv_error_reason)
            tvContinue = findViewById(R.id.tv_continue)
            ClickUtils.applySingleDebouncing(tvContinue) {
                finish()
            }
            tvErrorReason.text = it.toString()
        }.onLoading {
            // Because this callback is registered before the chained showLoading, showing the
            // loading state is what starts the first lookup.
            getOrderCheckCode()
        }.showLoading()
    }

    /**
     * tv_continue here is the button in the main layout, separate from the one found inside the
     * error view.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_yes -> {
                readyVerifyOrderCheckCode()
            }

            R.id.tv_continue -> {
                finish()
            }
        }
    }

    private fun getOrderCheckCode() {
        lifecycleScope.launch {
            val request = RxHttp.postJson("api/auth/app/index/getQrcodeBySerial").addQuery("serial", result)
                .toAwait<HttpResult<VerifyOrderResult>>()
            // A reply that is not OK shows the server message in the error state. A thrown failure
            // does the same with the derived message and also shows it as a toast.
            runCatching { request.await() }.onSuccess {
                    if (it.isOk()) {
                        binding.stateLayout.showContent()
                        handleResult(it.data)
                    } else binding.stateLayout.showError(it.msg)
                }.onFailure {
                    val errorMsg = it.getErrorMsg()
                    binding.stateLayout.showError(errorMsg)
                    showMessage(errorMsg)
                }
        }
    }

    private fun handleResult(result: VerifyOrderResult) {
        binding.run {
            tvStoreName.text = result.current_store
            ivProductCover.setImageURI(result.img_url)
            tvProductName.text = result.product_name
            tvProductCount.text = "X${result.product_num}"
            tvProductPrice.text = "￥${result.product_price}"
            tvOrderMoney.text = this@VerifyOrderActivity.spannable {
                "实付".color(ColorUtils.getColor(R.color.c333333))
                "￥${result.price}".span {
                    style(Typeface.BOLD)
                    color(ColorUtils.getColor(R.color.cff8e47))
                }
            }
            val list = result.qrcode_list
            // A null or empty list returns early, leaving both panels as the layout set them, so
            // no code grid appears.
            if (list.isNullOrEmpty()) return
            // 只有一个核销码时直接核销，否则让用户选择
            if (list.size == 1) {
                // With exactly one code there is nothing to choose, so it is redeemed without any
                // user confirmation.
                verifyOrderCheckCode(result.order_id, list)
            } else {
                llVerifySuccessContainer.visibility = View.INVISIBLE
                llCheckCodeContainer.visibility = View.VISIBLE
                // Each code is wrapped with the order id so that the confirm step can recover the
                // id from whichever models are selected.
                rvVerifyCode.models = list.map { VerifyOrderCheckCode(it, result.order_id) }
            }
        }
    }

    private fun verifyOrderCheckCode(orderId: String, checkCodeList: List<String>) {
        lifecycleScope.launch {
            // This is the activity's own loading indicator, not the state layout's. Both result
            // branches hide it again.
            showLoading()
            val request = RxHttp.postJson("api/auth/app/index/qrcodeVerification").add("order_id", orderId)
                .add("qrcode_list", checkCodeList).toAwait<HttpResult<Any?>>()
            runCatching { request.await() }.onSuccess {
                    hideLoading()
                    if (it.isOk()) {
                        // The panel swap happens only on an OK reply; any other outcome leaves the
                        // grid visible so the user can retry.
                        binding.llVerifySuccessContainer.visibility = View.VISIBLE
                        binding.llCheckCodeContainer.visibility = View.INVISIBLE
                    } else {
                        showMessage(it.msg)
                    }
                }.onFailure {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    private fun readyVerifyOrderCheckCode() {
        val selectedList =
            binding.rvVerifyCode.models?.filter { it is VerifyOrderCheckCode && it.selected }
        if (selectedList.isNullOrEmpty()) {
            showMessage("请选择校验码进行消费")
        } else {
            // Every model was built in handleResult with the same order id, so the first selection
            // supplies it. For example, with codes A, B and C where B and C are selected, the
            // request carries that id and the list [B, C].
            val orderId = (selectedList.first() as VerifyOrderCheckCode).orderId
            val checkCodeList = selectedList.map { (it as VerifyOrderCheckCode).code }
            verifyOrderCheckCode(orderId, checkCodeList)
        }
    }
}
