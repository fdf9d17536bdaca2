/*
 * Shows a paged list of settled bills for one chosen month and lets the user switch months through
 * a year-month picker. initView wires the list rows and the refresh layout; a refresh resets page
 * to 1 and a load-more raises it, and both then call getData. getData posts the current page and
 * queryDate, then replaces or appends rows depending on the page. selectDate rewrites queryDate
 * and triggers a refresh, so the rows always belong to the month shown in tvDate.
 */
package com.lorveto.merchant.ui.func

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.popup.TimePickerPopup
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.baselib.common.SimpleTimePickerListener
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.FragmentMonthSettlementRecordBinding
import com.lorveto.merchant.databinding.ItemSettlementRecordBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.DaySettlementRecord
import com.lorveto.merchant.utils.pageLoadFailed
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class MonthSettlementRecordFragment : BaseFragment<FragmentMonthSettlementRecordBinding>() {

    /**
     * One-based page number sent with each request; only onRefresh sets it back to 1.
     */
    private var page = 1
    /**
     * Starts at the current month in "yyyy-MM". The same pattern is parsed by selectDate, written
     * back by the picker and sent as "time".
     */
    private var queryDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM"))

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMonthSettlementRecordBinding {
        return FragmentMonthSettlementRecordBinding.inflate(inflater)
    }

    override fun initView() {
        binding.tvDate.text = queryDate
        ClickUtils.applySingleDebouncing(binding.llDate) { selectDate() }

        // Each row shows bill_cycle and settle_amount with a yuan sign in front; tapping a row
        // opens the detail route with that record's id as "settlementId".
        binding.rvSettlementRecord.linear().dividerSpace(10.dp).setup {
            addType<DaySettlementRecord>(R.layout.item_settlement_record)
            onClick(R.id.cl_root) {
                val model = getModel<DaySettlementRecord>()
                TheRouter.build("merchant/finance/settlement_record_detail")
                    .withString("settlementId", model.id)
                    .navigation(this@MonthSettlementRecordFragment)
            }
            onBind {
                val itemBinding = getBinding<ItemSettlementRecordBinding>()
                val model = getModel<DaySettlementRecord>()
                itemBinding.tvDate.text = model.bill_cycle
                itemBinding.tvMoney.text = "￥${model.settle_amount}"
            }
        }

        binding.refreshLayout.onRefresh {
            page = 1
            getData()
        }.onLoadMore {
            // page is raised before the request and lowered again when the request fails, so a
            // failed load-more asks for the same page next time.
            page++
            getData()
        }.showLoading()
    }

    private fun selectDate() {
        val calendar = Calendar.getInstance()
        // Parses the shown month back into a Date so the picker opens on the month currently being
        // listed.
        calendar.time = TimeUtils.string2Date(queryDate, "yyyy-MM")
        val timePickerPopup = TimePickerPopup(requireContext())
            .setDefaultDate(calendar)
            .setYearRange(1960, 2030)
            .setMode(TimePickerPopup.Mode.YM)
            .setTimePickerListener(object : SimpleTimePickerListener() {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    queryDate = TimeUtils.date2String(date, "yyyy-MM")
                    binding.tvDate.text = queryDate
                    // Goes through onRefresh, so page returns to 1 and the new month's first page
                    // replaces the old rows instead of being appended to them.
                    binding.refreshLayout.refresh()
                }
            })
        // Before showing, restyles the picker's cancel and confirm buttons and turns the date
        // arrow from 0 to 180 degrees. On dismiss, it turns the arrow back, so the arrow marks
        // whether the picker is open.
        XPopup.Builder(context).setPopupCallback(object : SimpleCallback() {
            override fun beforeShow(popupView: BasePopupView) {
                val cancelButton = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnCancel)
                val confirmBtn = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnConfirm)
                cancelButton.setTextColor(ColorUtils.getColor(R.color.c999999))
                cancelButton.setTextSize(14f)
                confirmBtn.setTextColor(ColorUtils.getColor(R.color.cff8e47))
                confirmBtn.setTextSize(14f)
                ObjectAnimator.ofFloat(binding.ivArrowDate, "rotation", 0f, 180f).setDuration(200)
                    .start()
            }

            override fun beforeDismiss(popupView: BasePopupView?) {
                ObjectAnimator.ofFloat(binding.ivArrowDate, "rotation", 180f, 0f).setDuration(200)
                    .start()
            }
        }).asCustom(timePickerPopup).show()
    }

    private fun getData() {
        // Runs in the fragment's lifecycleScope, so the request is cancelled with that scope.
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/bill/appListSettledBill")
                    .add("page", page)
                    .add("time", queryDate)
                    .toAwait<HttpResult<PageResult<DaySettlementRecord, Any?>>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    // The first page replaces all models. A null or empty first page shows the
                    // empty state and leaves the list untouched.
                    if (page == 1) {
                        if (!it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showContent()
                            binding.rvSettlementRecord.setModels(it.data.rows)
                        } else {
                            binding.refreshLayout.showEmpty()
                        }
                    } else {
                        // Later pages append their rows to the models already shown.
                        binding.refreshLayout.showContent()
                        binding.rvSettlementRecord.addModels(it.data.rows)
                    }
                    // Closes load-more once the reported page reaches the total. For example,
                    // pageNum 3 with totalPage 3 stops further loads, while pageNum 2 with
                    // totalPage 3 still allows them.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    // A reply the server marks as not ok is handled like a network failure: error
                    // state (or, on a later page, the page rolled back) plus the server's message.
                    page = binding.refreshLayout.pageLoadFailed(page)
                    showMessage(it.msg)
                }
            }.onFailure {
                // runCatching also catches coroutine cancellation. Rethrowing it lets a cancelled
                // request end quietly, without rolling back the page or showing an error message.
                if (it is CancellationException) throw it
                page = binding.refreshLayout.pageLoadFailed(page)
                showMessage(it.getErrorMsg())
            }
        }
    }

}
