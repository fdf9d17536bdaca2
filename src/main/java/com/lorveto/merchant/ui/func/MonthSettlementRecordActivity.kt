/*
 * Shows one month's settlement records as a paged list, one row per day, with each row opening
 * that record's detail screen. Pull-to-refresh sets `page` to 1 and load-more increments it. Both
 * then call getData, which posts `page` and `yearMonth` to the server. Page 1 replaces the list or
 * shows the empty state, and later pages are appended. `page` is the only paging state, and
 * pageLoadFailed supplies its value after a failed load.
 */
package com.lorveto.merchant.ui.func

import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityMonthSettlementRecordBinding
import com.lorveto.merchant.databinding.ItemSettlementRecordBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.DaySettlementRecord
import com.lorveto.merchant.utils.pageLoadFailed
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/** 按月结算记录 */
class MonthSettlementRecordActivity: BaseActivity<ActivityMonthSettlementRecordBinding>() {

    /**
     * Required route argument, sent unchanged as the "time" field of every request.
     */
    @Autowired(name = "yearMonth", required = true, description = "年月")
    @JvmField
    var yearMonth: String? = null
    /**
     * The 1-based number of the page being requested; it is shared by refresh, load-more and the
     * failure paths.
     */
    private var page = 1

    override fun getViewBinding(): ActivityMonthSettlementRecordBinding = ActivityMonthSettlementRecordBinding.inflate(layoutInflater)

    override fun initView() {
        // Each row is bound to a DaySettlementRecord, and rows are separated by 10dp.
        binding.rvSettlementRecord.linear().dividerSpace(10.dp).setup {
            addType<DaySettlementRecord>(R.layout.item_settlement_record)

            // Tapping a row's root view routes to the detail screen, passing that row's record id
            // as "settlementId".
            onClick(R.id.cl_root) {
                TheRouter.build("merchant/finance/settlement_record_detail")
                    .withString("settlementId", getModel<DaySettlementRecord>().id)
                    .navigation(this@MonthSettlementRecordActivity)
            }

            onBind {
                getBinding<ItemSettlementRecordBinding>().apply {
                    tvDate.text = getModel<DaySettlementRecord>().bill_cycle
                    // The amount is shown with only a yuan-sign prefix, for example "12.50"
                    // becomes "￥12.50".
                    tvMoney.text = "￥${getModel<DaySettlementRecord>().settle_amount}"
                }
            }
        }

        binding.refreshLayout.onRefresh {
            // Resetting to 1 makes the response replace the list rather than append to it.
            page = 1
            getData()
        }.onLoadMore {
            // The page counter moves before the request, and a failed load-more rolls it back.
            page++
            getData()
        }.showLoading()
    }

    /**
     * The request runs in lifecycleScope, so it is cancelled if the activity is destroyed, and it
     * reads `page` at call time.
     */
    private fun getData() {
        lifecycleScope.launch {

            // runCatching sends both request exceptions and parse errors to onFailure.
            kotlin.runCatching {
                RxHttp.postJson("api/auth/app/bill/appListSettledBill")
                    .add("page", page)
                    .add("time",yearMonth)
                    .toAwait<HttpResult<PageResult<DaySettlementRecord, Any?>>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    if (page == 1) {
                        // An empty or null first page shows the empty state instead of the list.
                        if (!it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showContent()
                            binding.rvSettlementRecord.setModels(it.data.rows)
                        } else {
                            binding.refreshLayout.showEmpty()
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvSettlementRecord.addModels(it.data.rows)
                    }
                    // This uses the server's pageNum, not the local `page`. For example, pageNum 3
                    // with totalPage 3 sets no-more-data, which stops further load-more.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    // A response that is not ok is treated like a network failure: error state (or,
                    // on a later page, the page rolled back) plus the server message.
                    page = binding.refreshLayout.pageLoadFailed(page)
                    showMessage(it.msg)
                }
            }.onFailure {
                // Thrown errors take the same rollback path as a response that is not ok.
                page = binding.refreshLayout.pageLoadFailed(page)
                showMessage(it.getErrorMsg())
            }

        }
    }
}
