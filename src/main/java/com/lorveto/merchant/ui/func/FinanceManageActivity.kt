/*
 * Runs the merchant finance home screen: four summary amounts that an eye icon can mask, cards and
 * info icons that open detail screens or show tips, and a list of this month's settlement records.
 * Loading starts when stateLayout enters its loading state, which calls getData; only after the
 * summary request succeeds does getSettlementRecord fetch the records. The summary is kept in
 * financeHomeData and paired with the dataShow flag, which toggleDataShow reads to draw amounts or
 * masks and then flips. A failure in either request puts the whole page in its error state and
 * shows a message.
 */
package com.lorveto.merchant.ui.func

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityFinanceManageBinding
import com.lorveto.merchant.databinding.ItemSettlementRecordBinding
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.res.DaySettlementRecord
import com.lorveto.merchant.http.res.FinanceHomeData
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class FinanceManageActivity : BaseActivity<ActivityFinanceManageBinding>(), View.OnClickListener {

    /**
     * Holds the latest summary from getData; it stays null until the first successful response,
     * and toggleDataShow does nothing while it is null.
     */
    private var financeHomeData: FinanceHomeData? = null

    /**
     * Tells toggleDataShow what to draw on its next call, not what is on screen now: true means
     * real amounts. It starts true, so the first draw after loading shows figures and leaves it
     * false.
     */
    private var dataShow = true

    override fun getViewBinding(): ActivityFinanceManageBinding {
        return ActivityFinanceManageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Each listed view is debounced so quick repeat taps reach onClick once; onClick then
        // routes by view id.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clTodayIncome,
                binding.clWaitEnterAccount,
                binding.clWaitSettlement,
                binding.clTotalSettlement,

                binding.llTodayIncome,
                binding.llWaitEnterAccount,
                binding.llWaitSettlement,
                binding.llTotalSettlement,

                binding.clSettlementRecord,

                binding.ivTodayIncome,
                binding.ivWaitEnterAccount,
                binding.ivWaitSettlement,
                binding.ivTotalSettlement
            ),
            this
        )

        // A tap on the eye icon before the summary has loaded has no effect, because
        // toggleDataShow returns early and leaves the flag unchanged.
        ClickUtils.applySingleDebouncing(binding.ivDataShow, 0L) {
            toggleDataShow()
        }

        binding.rvSettlementRecord.linear()
            .dividerSpace(10.dp)
            .setup {
                // The list has a single row type bound to item_settlement_record.
                addType<DaySettlementRecord> { R.layout.item_settlement_record }

                // Tapping a row opens the detail screen and passes the record's id under
                // "settlementId".
                onClick(R.id.cl_root) {
                    val model = getModel<DaySettlementRecord>()
                    TheRouter.build("merchant/finance/settlement_record_detail")
                        .withString("settlementId", model.id)
                        .navigation(this@FinanceManageActivity)
                }

                onBind {
                    val model = getModel<DaySettlementRecord>()
                    // This local binding is the row's own binding and shadows the activity's
                    // binding inside onBind.
                    val binding = getBinding<ItemSettlementRecordBinding>()
                    binding.tvDate.text = model.bill_cycle
                    binding.tvMoney.text = "￥${model.settle_amount}"
                }
            }

        // getData is registered as the loading callback, and showLoading then fires it, so the
        // fetch starts as the screen opens.
        binding.stateLayout.onLoading {
            getData()
        }.showLoading()

        // The tip text is set on the empty view each time the records area shows its empty state.
        binding.stateLayoutSettlement.onEmpty {
            findViewById<TextView>(R.id.tv_empty_tips).text = "当月暂无结算数据"
        }
    }

    override fun onClick(v: View?) {
        // Card ids open their list screens; the info icon ids show a short text explaining what
        // each figure counts.
        when (v?.id) {
            R.id.cl_today_income -> {
                TheRouter.build("merchant/finance/income_list")
                    .navigation(this)
            }

            R.id.cl_wait_enter_account -> {
                TheRouter.build("merchant/finance/wait_enter_account")
                    .navigation(this)
            }

            R.id.cl_wait_settlement -> {
                TheRouter.build("merchant/finance/wait_settlement")
                    .navigation(this)
            }

            R.id.cl_settlement_record -> {
                TheRouter.build("merchant/finance/settlement_record")
                    .navigation(this)
            }

            R.id.iv_today_income -> {
                showMessage("当前门店今日核销记录总金额")
            }

            R.id.iv_wait_enter_account -> {
                showMessage("当前门店截至今日累计已结算（到账）总金额")
            }

            R.id.iv_wait_settlement -> {
                showMessage("当前门店明日预计结算（到账）金额")
            }

            R.id.iv_total_settlement -> {
                showMessage("当前门店今日所有已付款订单总金额")
            }
        }
    }

    private fun getData() {
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/app/bill/appIndexData")
                .toAwait<HttpResult<FinanceHomeData>>()
                .runCatching {
                    // runCatching turns network or parsing exceptions into onFailure, so they do
                    // not escape the coroutine.
                    await()
                }.onSuccess { result ->
                    if (result.isOk()) {
                        // Content is shown first, then the summary is stored, so toggleDataShow
                        // finds it and draws real amounts. The records request is made only on
                        // this success path.
                        binding.stateLayout.showContent()
                        financeHomeData = result.data
                        toggleDataShow()
                        getSettlementRecord()
                    } else {
                        binding.stateLayout.showError()
                        showMessage(result.msg)
                    }
                }.onFailure {
                    binding.stateLayout.showError()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    private fun getSettlementRecord() {
        lifecycleScope.launch {
            // The current month, formatted as year-month, limits the records to this month; only
            // page 1 is requested.
            val time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM"))
            RxHttp.postJson("api/auth/app/bill/appListSettledBill")
                .add("page", 1)
                .add("time", time)
                .toAwait<HttpResult<PageResult<DaySettlementRecord, Any?>>>()
                .runCatching {
                    await()
                }.onSuccess { result ->
                    if (result.isOk()) {
                        // Rows that are null or empty show the empty view, whose tip text initView
                        // sets.
                        if (result.data.rows.isNullOrEmpty()) {
                            binding.stateLayoutSettlement.showEmpty()
                        } else {
                            binding.stateLayoutSettlement.showContent()
                            binding.rvSettlementRecord.models = result.data.rows
                        }
                    } else {
                        // A non-ok result here uses the outer stateLayout, so the whole page shows
                        // its error state, not just the records area.
                        binding.stateLayout.showError()
                        showMessage(result.msg)
                    }
                }.onFailure {
                    binding.stateLayout.showError()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Draws either the real amounts or masks, depending on dataShow, then flips dataShow so the
     * next call draws the other state.
     */
    private fun toggleDataShow() {
        // The early return also skips the flip, so the flag and the screen stay in step.
        val data = financeHomeData ?: return
        if (dataShow) {
            binding.ivDataShow.setImageResource(R.drawable.icon_data_show)

            binding.tvTodayIncome.text = spannable {
                "￥".absoluteSize(10)
                // The amount's string form is split at the first dot. For example, "128.50" gives
                // "128" drawn bold at size 20 and ".50" at size 10, after a size-10 yuan sign.
                val integerPart = data.today_profit_amount.toString().substringBefore(".")
                val fractionPart = data.today_profit_amount.toString().substringAfter(".")
                integerPart.span {
                    absoluteSize(20)
                    style(Typeface.BOLD)
                }
                ".$fractionPart".span {
                    absoluteSize(10)
                    style(Typeface.BOLD)
                }
            }

            // The same split and sizes are repeated for pending_amount here, pending_settle_amount
            // and settled_amount below.
            binding.tvWaitEnterAccount.text = spannable {
                "￥".absoluteSize(10)
                val integerPart = data.pending_amount.toString().substringBefore(".")
                val fractionPart = data.pending_amount.toString().substringAfter(".")
                integerPart.span {
                    absoluteSize(20)
                    style(Typeface.BOLD)
                }
                ".$fractionPart".span {
                    absoluteSize(10)
                    style(Typeface.BOLD)
                }
            }

            binding.tvWaitSettlement.text = spannable {
                "￥".absoluteSize(10)
                val integerPart = data.pending_settle_amount.toString().substringBefore(".")
                val fractionPart = data.pending_settle_amount.toString().substringAfter(".")
                integerPart.span {
                    absoluteSize(20)
                    style(Typeface.BOLD)
                }
                ".$fractionPart".span {
                    absoluteSize(10)
                    style(Typeface.BOLD)
                }
            }

            binding.tvTotalSettlement.text = spannable {
                "￥".absoluteSize(10)
                val integerPart = data.settled_amount.toString().substringBefore(".")
                val fractionPart = data.settled_amount.toString().substringAfter(".")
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
            // In the masked state, each amount becomes four bold asterisks at size 20 with no
            // currency sign, so neither the value nor its number of digits shows.
            binding.ivDataShow.setImageResource(R.drawable.icon_data_hide)

            binding.tvTodayIncome.text = spannable {
                "****".span {
                    absoluteSize(20)
                    style(Typeface.BOLD)
                }
            }

            binding.tvWaitEnterAccount.text = spannable {
                "****".span {
                    absoluteSize(20)
                    style(Typeface.BOLD)
                }
            }

            binding.tvWaitSettlement.text = spannable {
                "****".span {
                    absoluteSize(20)
                    style(Typeface.BOLD)
                }
            }

            binding.tvTotalSettlement.text = spannable {
                "****".span {
                    absoluteSize(20)
                    style(Typeface.BOLD)
                }
            }
        }
        // The flag flips only after a full draw, so the next eye tap draws the opposite state.
        dataShow = !dataShow
    }
}
