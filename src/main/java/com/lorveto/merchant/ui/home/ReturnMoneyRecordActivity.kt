/*
 * Shows a paged list of refund records from a JSON POST endpoint, filtered by day, status and
 * keyword. Each filter control stores its value in a field of the activity and then calls refresh
 * on the refresh layout. The refresh handler resets page to 1 and calls getData, while load-more
 * increments page first. getData sends all four values in one request and either replaces or
 * appends the list models, depending on whether page is 1. Rows expand and collapse in place
 * through a payload-only item update, and the expand flag is kept on the record model itself.
 */
package com.lorveto.merchant.ui.home

import android.animation.ObjectAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.softinput.hideSoftInput
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.popup.TimePickerPopup
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.baselib.common.SimpleTimePickerListener
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityReturnMoneyRecordBinding
import com.lorveto.merchant.databinding.ItemReturnMoneyRecordBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.ReturnMoneyRecord
import com.lorveto.merchant.ui.common.CommonFilterPopup
import com.lorveto.merchant.utils.pageLoadFailed
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class ReturnMoneyRecordActivity : BaseActivity<ActivityReturnMoneyRecordBinding>() {

    /**
     * Refund status code sent as refund_status. null means all statuses, and filterStatus only
     * ever sets 320, 321, 322 or null.
     */
    private var status: Int? = null
    /**
     * Keyword sent as query. It changes only when search is tapped or the field is cleared, so
     * typing alone does not change the next request.
     */
    private var searchKey: String? = null
    /**
     * One-based page index. Page 1 replaces the list, and any higher page appends to it.
     */
    private var page: Int = 1

    /**
     * Day filter as a yyyy-MM-dd string, starting at today. selectDate parses it back with the
     * same pattern, so both patterns must stay identical.
     */
    private var queryDate: String =
        TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))

    override fun getViewBinding() = ActivityReturnMoneyRecordBinding.inflate(layoutInflater)

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.llDate) {
            selectDate()
        }
        ClickUtils.applySingleDebouncing(binding.llStatus) {
            filterStatus()
        }
        // The watcher only toggles the clear icon and never triggers a request.
        binding.etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                binding.ivClear.visibility =
                    if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        // A debounce interval of 0 ms lets every tap act. searchKey is reset to null before the
        // refresh, so the next request carries no keyword.
        ClickUtils.applySingleDebouncing(binding.ivClear, 0L) {
            hideSoftInput()
            binding.etSearchKey.clearFocus()
            binding.etSearchKey.text.clear()
            searchKey = null
            binding.refreshLayout.refresh()
        }
        // Routing the keyboard search action through tvSearch makes both paths share the same
        // debounce and handler. Returning true consumes the action, and other actions fall through
        // to the default handling.
        binding.etSearchKey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.tvSearch.performClick()
                true
            } else false

        }
        ClickUtils.applySingleDebouncing(binding.tvSearch) {
            hideSoftInput()
            binding.etSearchKey.clearFocus()
            // A blank field gives an empty string here, not null, so this state differs from the
            // cleared state.
            searchKey = binding.etSearchKey.text.toString()
            binding.refreshLayout.refresh()
        }
        // Every row is a ReturnMoneyRecord bound to the item layout, with 10 dp of spacing between
        // rows.
        binding.rvRecord.linear()
            .dividerSpace(SizeUtils.dp2px(10f))
            .setup {
                addType<ReturnMoneyRecord>(R.layout.item_return_money_record)
                onClick(R.id.ll_expand) {
                    val record = getModel<ReturnMoneyRecord>()
                    // The flag lives on the model, so it survives view recycling. The "expand"
                    // payload routes the update to onPayload instead of a full onBind.
                    record.expand = !record.expand
                    notifyItemChanged(modelPosition, "expand")
                }
                onClick(R.id.iv_copy) {
                    val record = getModel<ReturnMoneyRecord>()
                    // Copies the record's refund_code to the system clipboard.
                    ClipboardUtils.copyText(record.refund_code)
                    showMessage("已复制")
                }
                onBind {
                    val record = getModel<ReturnMoneyRecord>()
                    val itemBinding = getBinding<ItemReturnMoneyRecordBinding>()
                    // Picks the badge label and background color from the status code, with one
                    // branch each for 320, 321 and 322.
                    when (record.refund_status) {
                        320 -> {
                            itemBinding.tvReturnMoneyStatus.run {
                                text = "待退单"
                                shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.cff8f49))
                                    .intoBackground()
                            }
                        }

                        321 -> {
                            // 已退单
                            itemBinding.tvReturnMoneyStatus.run {
                                text = "已退单"
                                shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.c2acc73))
                                    .intoBackground()
                            }
                        }

                        322 -> {
                            // 退单失败
                            itemBinding.tvReturnMoneyStatus.run {
                                text = "退单失败"
                                shapeDrawableBuilder.setSolidColor(ColorUtils.getColor(R.color.ced3d3c))
                                    .intoBackground()
                            }
                        }
                    }
                    itemBinding.tvReturnCode.text = record.refund_code
                    itemBinding.tvProductName.text = record.product_name
                    // Amounts show the ￥ sign followed by the raw value's string form, with no
                    // number formatting.
                    itemBinding.tvReturnMoney.text = "￥${record.settle_subtotal}"
                    itemBinding.tvReturnCount.text = record.product_num.toString()
                    itemBinding.tvCustomInfo.text = record.phone
                    itemBinding.tvDiscountMoney.text = "￥${record.discount_amount}"
                    // There are three cases. A null or empty result hides both views. Exactly
                    // "无需退回" shows that text alone. Any other value shows the label "已退回" plus the
                    // details, with commas turned into line breaks, so "A,B" shows as two lines.
                    if (record.voucher_result.isNullOrEmpty()) {
                        itemBinding.clCouponResult.isVisible = false
                        itemBinding.tvCouponReturnInfo.isVisible = false
                    } else {
                        if (record.voucher_result == "无需退回") {
                            itemBinding.clCouponResult.isVisible = true
                            itemBinding.tvCouponReturnResult.text = record.voucher_result
                            itemBinding.tvCouponReturnInfo.isVisible = false
                        } else {
                            itemBinding.clCouponResult.isVisible = true
                            itemBinding.tvCouponReturnResult.text = "已退回"
                            itemBinding.tvCouponReturnInfo.isVisible = true
                            itemBinding.tvCouponReturnInfo.text =
                                record.voucher_result.replace(",", "\n")
                        }
                    }
                    itemBinding.tvReturnReason.text = record.reason
                    itemBinding.tvApplyTime.text = record.refund_time
                    // The completion time is hidden only for status 320, and every other code
                    // shows it.
                    if (record.refund_status == 320) {
                        itemBinding.clCompleteTime.isVisible = false
                    } else {
                        itemBinding.clCompleteTime.isVisible = true
                        itemBinding.tvCompleteTime.text = record.complete_time
                    }
                    // This expand rendering is repeated in onPayload, and the two copies must stay
                    // in sync or a row would look different after recycling than after a tap.
                    if (record.expand) {
                        itemBinding.llExpandContainer.isVisible = true
                        itemBinding.tvExpand.text = "收起"
                        itemBinding.ivExpandArrow.rotation = 180f
                    } else {
                        itemBinding.llExpandContainer.isVisible = false
                        itemBinding.tvExpand.text = "查看更多"
                        itemBinding.ivExpandArrow.rotation = 0f
                    }
                }
                onPayload {
                    // Only a first payload equal to "expand" is handled here, and it updates just
                    // the expandable part without rebinding the rest of the row.
                    if (it.firstOrNull() == "expand") {
                        val record = getModel<ReturnMoneyRecord>()
                        val itemBinding = getBinding<ItemReturnMoneyRecordBinding>()
                        if (record.expand) {
                            itemBinding.llExpandContainer.isVisible = true
                            itemBinding.tvExpand.text = "收起"
                            itemBinding.ivExpandArrow.rotation = 180f
                        } else {
                            itemBinding.llExpandContainer.isVisible = false
                            itemBinding.tvExpand.text = "查看更多"
                            itemBinding.ivExpandArrow.rotation = 0f
                        }
                    }
                }
            }
        // Any refresh, including one started by a filter, restarts from page 1.
        binding.refreshLayout.onRefresh {
            page = 1
            getData()
        }.onLoadMore {
            // page is advanced before the request and stepped back if it fails.
            page++
            getData()
        }.showLoading()
    }

    /**
     * The picker opens on the current queryDate and allows only the last 90 days up to today.
     */
    private fun selectDate() {
        val selectedDate = Calendar.getInstance()
        selectedDate.time = TimeUtils.string2Date(queryDate, "yyyy-MM-dd")
        val startDate = Calendar.getInstance()
        startDate.time = TimeUtils.getNowDate()
        // Going back 90 days from the current time sets the earliest day the picker accepts.
        startDate.add(Calendar.DATE, -90)
        val endDate = Calendar.getInstance()
        endDate.time = TimeUtils.getNowDate()
        val popup = TimePickerPopup(this)
            .setDefaultDate(selectedDate)
            .setDateRange(startDate, endDate)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(object : SimpleTimePickerListener() {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    // The picked date is stored in the same yyyy-MM-dd pattern that the request
                    // sends.
                    queryDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                    // The label reads "今天" for the current day and shows the date string
                    // otherwise. The stored queryDate is the date string in both cases.
                    if (TimeUtils.isToday(date)) {
                        binding.tvDate.text = "今天"
                    } else {
                        binding.tvDate.text = queryDate
                    }
                    binding.refreshLayout.refresh()
                }
            })
        // Before the popup shows, the callback restyles the picker's cancel and confirm buttons
        // and rotates the date arrow from 0 to 180 degrees over 200 ms. Dismissal rotates it back.
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView) {
                    val tvCancel = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnCancel)
                    val tvConfirm = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnConfirm)
                    tvCancel.setTextColor(ColorUtils.getColor(R.color.c999999))
                    tvCancel.textSize = 14f
                    tvConfirm.setTextColor(ColorUtils.getColor(R.color.cff8e47))
                    tvConfirm.textSize = 14f
                    ObjectAnimator.ofFloat(binding.ivArrowDate, "rotation", 0f, 180f)
                        .setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    ObjectAnimator.ofFloat(binding.ivArrowDate, "rotation", 180f, 0f)
                        .setDuration(200).start()
                }
            })
            .asCustom(popup)
            .show()
    }

    /**
     * Positions 0 to 3 match the four labels passed to the popup, so the current status is
     * highlighted. For example, status 321 gives position 2, and null gives position 0.
     */
    private fun filterStatus() {
        val checkedPosition = when (status) {
            // 待退单
            320 -> 1
            // 已退单
            321 -> 2
            // 退单失败
            322 -> 3
            else -> 0
        }
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView) {
                    ObjectAnimator.ofFloat(binding.ivArrowStatus, "rotation", 0f, 180f)
                        .setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    ObjectAnimator.ofFloat(binding.ivArrowStatus, "rotation", 180f, 0f)
                        .setDuration(200).start()
                }
            })
            .atView(binding.clTop)
            .asCustom(
                CommonFilterPopup(
                    this,
                    checkedPosition,
                    listOf("全部状态", "待退单", "已退单", "退单失败")
                ) { position, title ->
                    binding.tvStatus.text = title
                    // This is the inverse of the mapping above, and position 0 or any unknown
                    // position clears the filter to null.
                    this.status = when (position) {
                        // 待退单
                        1 -> 320
                        // 已退单
                        2 -> 321
                        // 退单失败
                        3 -> 322
                        else -> null
                    }
                    // The refresh resets page to 1 and refetches with the new status.
                    binding.refreshLayout.refresh()
                })
            .show()
    }

    /**
     * Sends the current page, keyword, status and day. It renders the result onto the list and the
     * refresh layout state, or steps the page back on failure.
     */
    private fun getData() {
        // The coroutine runs in lifecycleScope, so it is cancelled with the activity's lifecycle.
        lifecycleScope.launch {
            val request = RxHttp.postJson("api/auth/app/index/refundList")
                .add("page", page)
                .add("query", searchKey)
                .add("refund_status", status)
                .add("refund_time", queryDate)
                .toAwait<HttpResult<PageResult<ReturnMoneyRecord, Any?>>>()
            // runCatching turns any throwable from the await, such as a network or parsing error,
            // into onFailure, while a response whose isOk is false goes to the else branch below.
            runCatching {
                request.await()
            }.onSuccess {
                if (it.isOk()) {
                    // On the first page an empty or null rows list shows the empty state.
                    // Otherwise the rows replace the models, and later pages append.
                    if (page == 1) {
                        if (it.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvRecord.setModels(it.data.rows)
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvRecord.addModels(it.data.rows)
                    }
                    // Loading stops when pageNum reaches totalPage. For example, pageNum 3 of
                    // totalPage 3 disables load-more, while 2 of 3 leaves it on.
                    binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                } else {
                    // A failed load-more keeps the rows shown and steps the page back, so the
                    // next pull asks for the same page again; a failed first page shows the error.
                    page = binding.refreshLayout.pageLoadFailed(page)
                    showMessage(it.msg)
                }
            }.onFailure {
                // Thrown errors follow the same page rollback as a response that is not ok, and
                // their message comes from getErrorMsg.
                page = binding.refreshLayout.pageLoadFailed(page)
                showMessage(it.getErrorMsg())
            }
        }
    }
}
