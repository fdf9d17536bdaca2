/*
 * Shows a year's settlement totals as a list of monthly records, with a year picker that reloads
 * the list. initView sets the year label and builds the recycler with one row type; tapping a row
 * opens the month detail route. It also starts the first load, whose refresh callback calls
 * getData. selectDate and getData share queryDate: confirming a year overwrites it and calls
 * refresh(), so the next request posts the new year. Each response switches the refresh layout
 * between empty, content and error states.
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
import com.lorveto.merchant.databinding.FragmentYearSettlementRecordBinding
import com.lorveto.merchant.databinding.ItemSettlementRecordBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.MonthSettlementRecord
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class YearSettlementRecordFragment : BaseFragment<FragmentYearSettlementRecordBinding>() {

    /**
     * Year string in "yyyy" form, starting as the current year. It seeds the picker and is sent as
     * the "year" parameter of every request.
     */
    private var queryDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy"))

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentYearSettlementRecordBinding {
        return FragmentYearSettlementRecordBinding.inflate(inflater)
    }

    override fun initView() {
        binding.tvDate.text = queryDate
        // Debouncing ignores rapid repeat taps, so one tap burst opens a single picker.
        ClickUtils.applySingleDebouncing(binding.llDate) {
            selectDate()
        }

        binding.rvSettlementRecord.linear().dividerSpace(10.dp).setup {
            addType<MonthSettlementRecord>(R.layout.item_settlement_record)

            // The tapped row's settle_date is passed as "yearMonth" to the month detail screen.
            R.id.cl_root.onClick {
                val item = getModel<MonthSettlementRecord>()
                TheRouter.build("merchant/finance/month_settlement_record")
                    .withString("yearMonth", item.settle_date)
                    .navigation(this@YearSettlementRecordFragment)
            }

            onBind {
                val item = getModel<MonthSettlementRecord>()
                getBinding<ItemSettlementRecordBinding>().run {
                    tvDate.text = item.settle_date
                    tvMoney.text = "￥${item.settle_amount}"
                }
            }
        }
        // showLoading puts the layout into its loading state before the first getData result
        // arrives.
        binding.refreshLayout.onRefresh {
            getData()
        }.showLoading()
    }

    private fun selectDate() {
        val calendar = Calendar.getInstance()
        // Parsing the shown year makes the picker open on it; for example, "2024" becomes 1
        // January 2024.
        calendar.time = TimeUtils.string2Date(queryDate, "yyyy")
        val listener = object : SimpleTimePickerListener() {
            override fun onTimeConfirm(date: Date?, v: View?) {
                // Only the year of the chosen date is kept. refresh() then reruns getData with it.
                queryDate = TimeUtils.date2String(date, "yyyy")
                binding.tvDate.text = queryDate
                binding.refreshLayout.refresh()
            }
        }
        val timePickerPopup = TimePickerPopup(requireContext())
            .setDefaultDate(calendar)
            .setYearRange(1960, 2030)
            .setMode(TimePickerPopup.Mode.Y)
            .setTimePickerListener( listener)
        XPopup.Builder(context).setPopupCallback(object : SimpleCallback() {
            override fun beforeShow(popupView: BasePopupView) {
                // The buttons are found by the popup library's own ids and restyled just before
                // the popup appears.
                val btnCancel = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnCancel)
                val btnConfirm = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnConfirm)
                btnCancel.setTextColor(ColorUtils.getColor(R.color.c999999))
                btnCancel.setTextSize(14f)
                btnConfirm.setTextColor(ColorUtils.getColor(R.color.cff8e47))
                btnConfirm.setTextSize(14f)

                // The arrow turns from 0 to 180 degrees on open and back on dismiss, each over 200
                // ms.
                ObjectAnimator.ofFloat(binding.ivArrowDate, "rotation", 0f, 180f)
                    .setDuration(200).start()
            }

            override fun beforeDismiss(popupView: BasePopupView) {
                ObjectAnimator.ofFloat(binding.ivArrowDate, "rotation", 180f, 0f)
                    .setDuration(200).start()
            }
        }).asCustom(timePickerPopup).show()
    }

    private fun getData() {
        // The request runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // ends.
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/app/bill/appListYearSettledBill")
                .add("year", queryDate)
                .toAwait<HttpResult<List<MonthSettlementRecord>>>()
                .runCatching { await() }
                .onSuccess {
                    // A reply that is not ok means the server answered but refused the request.
                    // The layout shows the error state and the server's msg.
                    if (it.isOk()) {
                        // An empty year shows the empty state. Models are replaced only when there
                        // is data.
                        if (it.data.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvSettlementRecord.setModels(it.data)
                        }
                    } else {
                        binding.refreshLayout.showError()
                        showMessage(it.msg)
                    }
                }.onFailure {
                    // Cancellation is rethrown so the coroutine stops normally instead of showing
                    // an error.
                    if (it is CancellationException) throw it
                    binding.refreshLayout.showError()
                    showMessage(it.getErrorMsg())
                }
        }
    }

}
