/*
 * Shows one day's verification records as a paged list that can be filtered by keyword, and lets a
 * refundable record open a refund popup. The date picker, search box, clear icon and refund flow
 * each change the shared state (queryDate, searchKey, page or a row model) and then ask
 * refreshLayout to reload or update a row. The refresh and load-more callbacks set page and call
 * getVerifyRecord, which posts that state and fills or extends the list. A failed fetch hands page
 * back through pageLoadFailed.
 */
package com.lorveto.merchant.ui.func

import android.animation.ObjectAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.softinput.hideSoftInput
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.popup.TimePickerPopup
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.baselib.common.SimpleTimePickerListener
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityVerifyRecordBinding
import com.lorveto.merchant.databinding.ItemVerifyRecordManageBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.OrderVerifyRecord
import com.lorveto.merchant.http.res.VerifyRecordFooter
import com.lorveto.merchant.utils.pageLoadFailed
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Holds the filter and paging state that getVerifyRecord reads when it builds each request, so
 * each field must be set before refresh() is called.
 */
class VerifyRecordActivity : BaseActivity<ActivityVerifyRecordBinding>() {

    /**
     * Page number sent with each request: set to 1 on refresh, incremented on load-more, and
     * reassigned from pageLoadFailed after a failed or non-ok response.
     */
    private var page = 1

    /**
     * Keyword filter sent as "query": null until a non-empty search is submitted, and set back to
     * null by the clear icon.
     */
    private var searchKey: String? = null

    /**
     * Starts as today's date in yyyy-MM-dd; selectDate parses and rewrites it with the same
     * pattern, so the two must stay in step.
     */
    private var queryDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))

    override fun getViewBinding(): ActivityVerifyRecordBinding {
        return ActivityVerifyRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.llDate) {
            selectDate()
        }

        binding.etSearchKey.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Invisible rather than gone, so the clear icon keeps its space and the layout
                // does not shift as the user types.
                binding.ivClear.isInvisible = s.isNullOrEmpty()
            }
        })
        ClickUtils.applySingleDebouncing(binding.ivClear, 0L) {
            hideSoftInput()
            binding.etSearchKey.clearFocus()
            // Clearing the text and nulling searchKey before refresh makes the next request drop
            // the keyword but keep the chosen date.
            binding.etSearchKey.text.clear()
            searchKey = null
            binding.refreshLayout.refresh()
        }

        // Keyboard and focus are dropped for any editor action, but only the search action is
        // consumed; other actions return false and fall through to default handling.
        binding.etSearchKey.setOnEditorActionListener { v, actionId, event ->
            hideSoftInput()
            binding.etSearchKey.clearFocus()
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty input only shows a prompt, keeps the previous searchKey and skips the
                // reload.
                if (v.text.isNullOrEmpty()) {
                    showMessage("请输入搜索关键字")
                } else {
                    searchKey = v.text.toString()
                    binding.refreshLayout.refresh()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false

        }

        // Same path as the keyboard search action, so both triggers behave identically.
        ClickUtils.applySingleDebouncing(binding.tvSearch) {
            hideSoftInput()
            binding.etSearchKey.clearFocus()
            if (binding.etSearchKey.text.isNullOrEmpty()) {
                showMessage("请输入搜索关键字")
            } else {
                searchKey = binding.etSearchKey.text.toString()
                binding.refreshLayout.refresh()
            }
        }

        binding.rvRecord.linear()
            .dividerSpace(10.dp)
            .setup {
                addType<OrderVerifyRecord>(R.layout.item_verify_record_manage)

                // The tap does nothing unless the record is refundable; modelPosition is passed on
                // so the popup's callback can update just this row.
                onClick(R.id.tv_button_1) {
                    val model = getModel<OrderVerifyRecord>()
                    if (model.is_refund == 1) {
                        showHandleReturnMoney(model, modelPosition)
                    }
                }
                onBind {
                    val binding = getBinding<ItemVerifyRecordManageBinding>()
                    val model = getModel<OrderVerifyRecord>()

                    binding.tvVerifyRecordCode.text = model.verification_code
                    binding.tvProductName.text = model.product_name
                    binding.tvVerifyProductMoney.text = "￥" + model.settle_subtotal
                    binding.tvCustomName.text = model.phone
                    binding.tvVerifyTime.text = model.use_time
                    binding.tvVerifyProductCount.text = model.product_num.toString()
                    // qr_code holds several codes joined by semicolons; each is put on its own
                    // line, e.g. "A1;B2" shows as two lines.
                    binding.tvVerifyCode.text = model.qr_code.replace(";", "\n")
                    binding.tvOrderCode.text = model.order_code

                    // The button row is removed from layout (gone) for any is_refund value other
                    // than 1, so non-refundable cards are shorter.
                    if (model.is_refund == 1) {
                        binding.llButton.isVisible = true
                    } else {
                        binding.llButton.isGone = true
                    }
                }
                // Partial update after a refund: only the button row is refreshed
                onPayload {
                    if (it.firstOrNull() == "returnMoney") {
                        val binding = getBinding<ItemVerifyRecordManageBinding>()
                        val model = getModel<OrderVerifyRecord>()

                        if (model.is_refund == 1) {
                            binding.llButton.isVisible = true
                        } else {
                            binding.llButton.isGone = true
                        }
                    }
                }
            }

        // A refresh always restarts from page 1, which is why the filter handlers only need to
        // call refresh() after updating their field.
        binding.refreshLayout.onRefresh {
            page = 1
            getVerifyRecord()
        }.onLoadMore {
            // Load-more bumps the page before fetching; if the request fails the counter is rolled
            // back, so the next load-more asks for the failed page again.
            page++
            getVerifyRecord()
        }.showLoading()
    }

    /**
     * Opens a year-month-day picker pre-set to the current queryDate by parsing it with the same
     * pattern it was written in.
     */
    private fun selectDate() {
        val calendar = Calendar.getInstance()
        calendar.time = TimeUtils.string2Date(queryDate, "yyyy-MM-dd")

        val popup = TimePickerPopup(this)
            .setYearRange(1960, 2030)
            .setDefaultDate(calendar)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(object : SimpleTimePickerListener() {

                // On confirm the label shows a fixed "today" text when the picked day is today,
                // otherwise the formatted date; queryDate holds the date string either way before
                // the reload.
                override fun onTimeConfirm(date: Date?, view: View?) {
                    queryDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                    if (TimeUtils.isToday(date)) {
                        binding.tvDate.text = "今天"
                    } else {
                        binding.tvDate.text = queryDate
                    }
                    binding.refreshLayout.refresh()
                }
            })
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                // Restyles the library's own cancel and confirm buttons, looked up by their ids,
                // and turns the date arrow from 0 to 180 degrees over 200 ms; beforeDismiss turns
                // it back, so the arrow reflects whether the picker is open.
                override fun beforeShow(popupView: BasePopupView) {
                    val btnCancel = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnCancel)
                    val btnConfirm = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnConfirm)
                    btnCancel.setTextColor(ColorUtils.getColor(R.color.c999999))
                    btnCancel.setTextSize(14f)
                    btnConfirm.setTextColor(ColorUtils.getColor(R.color.cff8e47))
                    btnConfirm.setTextSize(14f)

                    ObjectAnimator.ofFloat(binding.ivArrowDate, "rotation", 0f, 180f)
                        .setDuration(200)
                        .start()
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    ObjectAnimator.ofFloat(binding.ivArrowDate, "rotation", 180f, 0f)
                        .setDuration(200)
                        .start()
                }

            })
            .asCustom(popup)
            .show()
    }

    /**
     * Reads page, queryDate and searchKey at call time; runCatching around await sends thrown
     * request errors to onFailure, while a response that is not ok takes the else branch, and both
     * paths hand page to pageLoadFailed.
     */
    private fun getVerifyRecord() {
        lifecycleScope.launch {
            RxHttp.postJson("api/auth/app/order/verificationList")
                .add("page", page)
                .add("use_time", queryDate)
                .add("query", searchKey)
                .toAwait<HttpResult<PageResult<OrderVerifyRecord, VerifyRecordFooter>>>()
                .runCatching {
                    await()
                }
                .onSuccess {
                    if (it.isOk()) {
                        // The first page replaces the whole list, or shows the empty state when it
                        // has no rows; later pages append to what is already shown.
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

                        // The count comes from the first footer entry; with no footer the label
                        // shows 0.
                        val num = it.data.footer?.firstOrNull()?.num ?: 0
                        binding.tvVerifyCount.text = "验券" + num + "笔"

                        // Marks the end of paging once the returned page reaches the total, e.g.
                        // pageNum 3 of totalPage 3 disables load-more; an empty result with
                        // totalPage 0 also counts as no more data.
                        binding.refreshLayout.setNoMoreData(it.data.pageNum >= it.data.totalPage)
                    } else {
                        page = binding.refreshLayout.pageLoadFailed(page)
                        showMessage(it.msg)
                    }
                }
                .onFailure {
                    page = binding.refreshLayout.pageLoadFailed(page)
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Keeps the keyboard from opening with the popup; the lambda passed in sets is_refund to 0 on
     * the shared model and notifies the row with the "returnMoney" payload.
     */
    private fun showHandleReturnMoney(model: OrderVerifyRecord, position: Int) {
        XPopup.Builder(this)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .asCustom(VerifyRecordReturnMoneyPopup(this, model.id) {
                // Changing the model before notifying means both the payload update and any later
                // full rebind read is_refund as 0 and hide the button.
                model.is_refund = 0
                binding.rvRecord.bindingAdapter.notifyItemChanged(position, "returnMoney")
            })
            .show()
    }
}
