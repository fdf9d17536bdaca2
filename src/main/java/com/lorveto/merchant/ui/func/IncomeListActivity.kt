/*
 * Shows a list of daily income rows with a coloured total, loaded from a JSON POST whose "type"
 * field comes from the shared type field. A bottom-list popup changes type and calls refresh() on
 * the refresh layout, which re-runs the onRefresh block registered in initView. The success,
 * server-rejection and exception branches each switch that layout between content, empty and error
 * states. Tapping a row opens a detail route carrying that row's date.
 */
package com.lorveto.merchant.ui.func

import android.animation.ObjectAnimator
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityIncomeListBinding
import com.lorveto.merchant.databinding.ItemDayIncomeBinding
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.res.DayIncome
import com.lorveto.merchant.http.res.IncomeResult
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 *@Description: 收入列表
 */
class IncomeListActivity : BaseActivity<ActivityIncomeListBinding>() {
    /**
     * Sent as the request's "type"; it starts at 1 to match the initial label set in initView, and
     * selectDateType overwrites both together.
     */
    private var type: Int = 1
    override fun initView() {
        // Debouncing stops rapid taps from stacking several date popups.
        ClickUtils.applySingleDebouncing(binding.llDate) {
            selectDateType()
        }
        binding.tvDataRange.text = "近7天"
        binding.rvIncomes.linear().dividerSpace(10.dp).setup {
            addType<DayIncome>(R.layout.item_day_income)
            // The click reads the model of the tapped row, so its date is passed as "queryDate".
            R.id.cl_root.onClick {
                TheRouter.build("merchant/finance/day_income_detail")
                    .withString("queryDate", getModel<DayIncome>().date)
                    .navigation(this@IncomeListActivity)
            }
            onBind {
                val binding = getBinding<ItemDayIncomeBinding>()
                val model = getModel<DayIncome>()
                // The date is followed by a count built from order_num, so a row with order_num 3
                // shows the date and 3.
                binding.tvDate.text = model.date+"，共${model.order_num}笔"
                binding.tvMoney.text = "￥"+model.order_amount
            }
        }
        // getIncomeList is called only from this block, so the refresh() in selectDateType also
        // fetches data through here.
        binding.refreshLayout.onRefresh {
            getIncomeList()
        }.showLoading()
    }

    private fun getIncomeList() {
        // Tied to lifecycleScope, so the request is cancelled with the activity and no view is
        // touched afterwards.
        lifecycleScope.launch {
            // Network or parse exceptions go to onFailure; a response the server marks not OK
            // still arrives in onSuccess.
            runCatching {
              RxHttp.postJson("api/auth/app/bill/dailyIncome")
                    .add("type", type)
                    .toAwait<HttpResult<IncomeResult>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    // A null or an empty list both show the empty state.
                    if (it.data.list.isNullOrEmpty()) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvIncomes.setModels(it.data.list)
                    }
                    // The total is written even when the list is empty, as three coloured pieces
                    // with the amount prefixed by "+".
                    binding.tvTotalMoney.text = spannable {
                        "合计金额：".color(ColorUtils.getColor(R.color.c333333))
                        "+${it.data.totalAmount}".color(ColorUtils.getColor(R.color.cff8e47))
                        "（元）".color(ColorUtils.getColor(R.color.c333333))
                    }
                } else {
                    // A rejected response shows the error state plus the server's own msg.
                    binding.refreshLayout.showError()
                    showMessage(it.msg)
                }
            }.onFailure {
                binding.refreshLayout.showError()
                showMessage(it.getErrorMsg())
            }
        }
    }

    private fun selectDateType() {
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView?) {
                    // Rotates the arrow 0 to 180 degrees over 200 ms while the popup opens;
                    // beforeDismiss reverses it.
                    ObjectAnimator.ofFloat(
                        binding.ivArrowDate,
                        "rotation",
                        0f,
                        180f
                    ).setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(
                        binding.ivArrowDate,
                        "rotation",
                        180f,
                        0f
                    ).setDuration(200).start()
                }
            })
            .asBottomList(
                "请选择日期类型", arrayOf(
                    "近7天", "近30天"
                )
            ) { position, text ->
                binding.tvDataRange.text = text
                // Position 0 gives type 1 and position 1 gives type 2; the refresh below then
                // reloads with the new type.
                type = position + 1
                binding.refreshLayout.refresh()
            }.show()
    }

    override fun getViewBinding(): ActivityIncomeListBinding =
        ActivityIncomeListBinding.inflate(
            layoutInflater
        )
}
