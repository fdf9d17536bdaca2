/*
 * Shows the merchant's orders as a paged list, filtered by a status tab, a search keyword and an
 * optional date range. Every filter change stores its value in a field and calls refresh on the
 * refresh layout. The refresh handler resets the page to 1 and starts two independent requests:
 * one for the per-status counts shown in the tabs and one for the list itself. Load-more reuses
 * the same fields with a higher page. The activity also reloads when an order status update event
 * arrives on the EventBus, so it registers in initView and unregisters in onDestroy.
 */
package com.lorveto.merchant.ui.func

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.softinput.hideSoftInput
import com.hjq.bar.TitleBar
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityOrderManageBinding
import com.lorveto.merchant.databinding.ItemOrderManageBinding
import com.lorveto.merchant.event.OrderStatusUpdateEvent
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.SimpleOrder
import com.lorveto.merchant.http.res.StatusCount
import com.lorveto.merchant.utils.pageLoadFailed
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class OrderManageActivity : BaseActivity<ActivityOrderManageBinding>() {
    /**
     * One-based page number sent with the list request; refresh resets it to 1 and load-more
     * advances it.
     */
    private var page = 1
    /**
     * Null means no status filter and is sent as such; only a tab change reassigns it.
     */
    private var orderStatus: Int? = null
    /**
     * Copied from the search box only when search is pressed, so typing alone never changes the
     * query; the clear button sets it back to null.
     */
    private var searchKey: String? = null
    /**
     * Start and end dates chosen in the filter popup, sent with both the list and the count
     * requests; null when no range is chosen.
     */
    private var dateRange: Pair<String, String>? = null
    override fun getViewBinding(): ActivityOrderManageBinding =
        ActivityOrderManageBinding.inflate(layoutInflater)

    /**
     * The title bar's right action opens the date filter panel instead of navigating anywhere.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        showFilter()
    }

    override fun initView() {
        // The check avoids registering twice if initView runs again, since EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The watcher only toggles the clear icon; INVISIBLE rather than GONE keeps the search
        // row's layout from shifting.
        binding.etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            }
        })

        // A zero debounce interval lets the clear button react to every tap.
        ClickUtils.applySingleDebouncing(binding.ivClear, 0L) {
            hideSoftInput()
            binding.etSearchKey.clearFocus()
            binding.etSearchKey.text.clear()
            searchKey = null
            binding.refreshLayout.refresh()
        }

        // The keyboard's search key reuses the search button's handler, and returning true
        // consumes the action so the keyboard does not also apply its default behaviour.
        binding.etSearchKey.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.tvSearch.performClick()
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })
        ClickUtils.applySingleDebouncing(binding.tvSearch) {
            hideSoftInput()
            binding.etSearchKey.clearFocus()
            searchKey = binding.etSearchKey.text.toString()
            binding.refreshLayout.refresh()
        }

        binding.tabLayout.observeIndexChange { fromIndex, index, reselect, fromUser ->
            hideSoftInput()
            // Reselecting the current tab does nothing; only a real change of tab reassigns the
            // status and reloads the list.
            if (reselect.not()) {
                // Tab index to order status code; the first tab lists all orders
                orderStatus = when (index) {
                    0 -> null
                    1 -> 101
                    2 -> 102
                    3 -> 103
                    4 -> 100
                    else -> 104
                }
                binding.refreshLayout.refresh()
            }
        }

        // Each row is one SimpleOrder inflated from item_order_manage, with 10dp spacing between
        // rows.
        binding.rvOrder.linear().dividerSpace(10.dp).setup {
            addType<SimpleOrder> { R.layout.item_order_manage }
            // Tapping a row opens the order detail screen, passing only the order id.
            onClick(R.id.ll_root) {
                hideSoftInput()
                val order = getModel<SimpleOrder>()
                TheRouter.build("merchant/order_detail")
                    .withString("orderId", order.id)
                    .navigation(this@OrderManageActivity)
            }
            onBind {
                val binding = getBinding<ItemOrderManageBinding>()
                val order = getModel<SimpleOrder>()
                binding.tvProductPrice.text = "￥" + order.product_price
                binding.tvProductName.text = order.product_name
                binding.tvProductCode.text = order.product_code
                binding.tvCustomInfo.text = order.nick_name + "  " + order.phone
                // Only is_public equal to 1 shows the public badge; any other value shows the
                // private one, and both use INVISIBLE so the row keeps its width.
                if (order.is_public == 1) {
                    binding.tvCustomerTypePublic.visibility = View.VISIBLE
                    binding.tvCustomerTypePrivate.visibility = View.INVISIBLE
                } else {
                    binding.tvCustomerTypePublic.visibility = View.INVISIBLE
                    binding.tvCustomerTypePrivate.visibility = View.VISIBLE
                }
                binding.tvOrderSubmitTime.text = order.create_time
                binding.tvProductCount.text = order.product_num.toString()
                binding.tvOrderMoney.text = "￥" + order.settle_amount
                bindOrderStatus(binding, order)
            }
        }


        // Both requests read the same filter fields, so each refresh keeps the tab counts and the
        // list in step for the current keyword and dates.
        binding.refreshLayout.onRefresh {
            page = 1
            getOrderStatusCount()
            getOrderList()
        }.onLoadMore {
            // The page counter is advanced before the request and rolled back if it fails, so the
            // next load-more asks for the failed page again.
            page++
            getOrderList()
        }.showLoading()
    }

    /**
     * Unregistering before super.onDestroy stops update events from reaching a destroyed activity
     * and its binding.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Sets the status label and background colour for the codes 100 to 104; any other status
     * leaves the view as it is.
     */
    private fun bindOrderStatus(binding: ItemOrderManageBinding, order: SimpleOrder) {
        when (order.status) {
            100 -> {
                binding.tvOrderStatus.text = "已取消"
                binding.tvOrderStatus.shapeDrawableBuilder
                    .setSolidColor(ColorUtils.getColor(R.color.ccccccc))
                    .intoBackground()
            }

            101 -> {
                binding.tvOrderStatus.text = "待付款"
                binding.tvOrderStatus.shapeDrawableBuilder
                    .setSolidColor(ColorUtils.getColor(R.color.cffa424))
                    .intoBackground()
            }

            102 -> {
                binding.tvOrderStatus.text = "待使用"
                binding.tvOrderStatus.shapeDrawableBuilder
                    .setSolidColor(ColorUtils.getColor(R.color.c2acc73))
                    .intoBackground()
            }

            103 -> {
                binding.tvOrderStatus.text = "已使用"
                binding.tvOrderStatus.shapeDrawableBuilder
                    .setSolidColor(ColorUtils.getColor(R.color.ccccccc))
                    .intoBackground()
            }

            104 -> {
                binding.tvOrderStatus.text = "已退款"
                binding.tvOrderStatus.shapeDrawableBuilder
                    .setSolidColor(ColorUtils.getColor(R.color.ccccccc))
                    .intoBackground()
            }
        }
    }

    /**
     * Sends every current filter with the current page and, for page 1, replaces the rows or shows
     * the empty state; later pages are appended.
     */
    private fun getOrderList() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/order/list")
                    .add("page", page)
                    .add("order_status", orderStatus)
                    .add("query", searchKey)
                    .add("start_date", dateRange?.first)
                    .add("end_date", dateRange?.second)
                    .toAwait<HttpResult<PageResult<SimpleOrder, Any?>>>()
                    .await()
            }.onSuccess { resp ->
                if (resp.isOk()) {
                    // Page 1 comes from a refresh, so its rows replace the whole list; an empty
                    // first page shows the empty view instead of an empty list.
                    if (page == 1) {
                        if (resp.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvOrder.setModels(resp.data.rows)
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvOrder.addModels(resp.data.rows)
                    }
                    // For example, pageNum 2 of totalPage 3 leaves load-more enabled, while
                    // pageNum 3 of 3 marks the list as complete.
                    binding.refreshLayout.setNoMoreData(resp.data.pageNum >= resp.data.totalPage)
                } else {
                    // A failed load-more keeps the rows shown; only a failed first page shows the
                    // error state.
                    page = binding.refreshLayout.pageLoadFailed(page)
                    showMessage(resp.msg)
                }
            }.onFailure {
                // A thrown error, such as a network or parse failure, is treated like a failed
                // response: the page counter goes through pageLoadFailed and the message is shown.
                page = binding.refreshLayout.pageLoadFailed(page)
                showMessage(it.getErrorMsg())
            }
        }
    }

    /**
     * Omits order_status, so the counts cover every status for the current keyword and date range,
     * whatever tab is selected.
     */
    private fun getOrderStatusCount() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/order/listNum")
                    .add("query", searchKey)
                    .add("start_date", dateRange?.first)
                    .add("end_date", dateRange?.second)
                    .toAwait<HttpResult<List<StatusCount>>>()
                    .await()
            }.onSuccess { resp ->
                if (resp.isOk()) {
                    // Counts are applied only on an ok response; on failure the tab labels keep
                    // their previous numbers.
                    handleStatusCount(resp.data)
                } else {
                    showMessage(resp.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }

    /**
     * Matches each count by type to one tab label, with the name drawn at 16 and the count in
     * brackets at 10, for example "(7)". A type not listed is ignored, and a tab with no entry
     * keeps its old text.
     */
    private fun handleStatusCount(data: List<StatusCount>) {
        for (count in data) {
            when (count.type) {
                0 -> {
                    binding.tvAll.text = spannable {
                        "全部".absoluteSize(16)
                        "(${count.num})".absoluteSize(10)
                    }
                }

                100 -> {
                    binding.tvCancel.text = spannable {
                        "已取消".absoluteSize(16)
                        "(${count.num})".absoluteSize(10)
                    }
                }

                101 -> {
                    binding.tvWaitPay.text = spannable {
                        "待付款".absoluteSize(16)
                        "(${count.num})".absoluteSize(10)
                    }
                }

                102 -> {
                    binding.tvWaitUse.text = spannable {
                        "待使用".absoluteSize(16)
                        "(${count.num})".absoluteSize(10)
                    }
                }

                103 -> {
                    binding.tvUsed.text = spannable {
                        "已使用".absoluteSize(16)
                        "(${count.num})".absoluteSize(10)
                    }
                }

                104 -> {
                    binding.tvReturnMoney.text = spannable {
                        "已退款".absoluteSize(16)
                        "(${count.num})".absoluteSize(10)
                    }
                }
            }
        }
    }

    /**
     * Opens the filter panel from the right, passing in the current range so it can be shown. The
     * callback stores the new range, marks the title bar's right action with the cff8e47 colour
     * when a range is set and the c333333 colour when it is cleared, then reloads.
     */
    private fun showFilter() {
        XPopup.Builder(this@OrderManageActivity)
            .popupPosition(PopupPosition.Right)
            .asCustom(OrderFilterPopup(this@OrderManageActivity, dateRange) { dateRange ->
                this@OrderManageActivity.dateRange = dateRange
                if (dateRange == null) {
                    binding.titleBar.setRightTitleColor(ColorUtils.getColor(R.color.c333333))
                } else {
                    binding.titleBar.setRightTitleColor(ColorUtils.getColor(R.color.cff8e47))
                }
                binding.refreshLayout.refresh()
            }).show()
    }

    /**
     * Any status update reloads from page 1, which refreshes both the counts and the list, so
     * changes made elsewhere appear here.
     */
    @Subscribe
    fun onOrderStatusUpdate(event: OrderStatusUpdateEvent) {
        binding.refreshLayout.refresh()
    }
}
