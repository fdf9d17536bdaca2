/*
 * Shows one day's orders for a merchant, with order counts per status and the day's income total.
 * The tabs, the date picker and the refresh layout all lead to a refresh. A refresh resets page to
 * 1 and launches two independent requests: one for the status counts and one for the first page of
 * the list. Load-more increments page and fetches only the list. The fields orderStatus, page and
 * queryDate hold the shared state, and each request reads them when its coroutine runs.
 */
package com.lorveto.merchant.ui.func

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.View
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
import com.drake.softinput.hideSoftInput
import com.gyf.immersionbar.ImmersionBar
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.dp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.popup.TimePickerPopup
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.baselib.common.SimpleTimePickerListener
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityDayIncomeDetailBinding
import com.lorveto.merchant.databinding.ItemOrderManageBinding
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.PageResult
import com.lorveto.merchant.http.res.DayIncomeMoney
import com.lorveto.merchant.http.res.DayOrderStatusCount
import com.lorveto.merchant.http.res.SimpleOrder
import com.lorveto.merchant.utils.pageLoadFailed
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class DayIncomeDetailActivity : BaseActivity<ActivityDayIncomeDetailBinding>() {

    /**
     * Null means no status filter. Otherwise it holds the status code that the selected tab sends
     * as order_status.
     */
    private var orderStatus: Int? = null
    /**
     * 1-based page number. Refresh resets it, load-more increments it, and a failed load replaces
     * it with the value pageLoadFailed returns.
     */
    private var page = 1

    /**
     * Starts as today's date in yyyy-MM-dd form. The picker overwrites it, and both requests send
     * it as "date", so it must stay in that format.
     */
    var queryDate: String = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.cff8e47)
            statusBarDarkFont(false)
        }.init()
    }

    override fun getViewBinding(): ActivityDayIncomeDetailBinding {
        return ActivityDayIncomeDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // Debouncing the date row keeps rapid taps from stacking several picker popups.
        ClickUtils.applySingleDebouncing(binding.llDate) {
            selectDate()
        }

        binding.tabLayout.observeIndexChange { _, toIndex, reselect, _ ->
            hideSoftInput()
            // Reselecting the current tab is ignored, so tapping it again does not reload the same
            // list.
            if (!reselect) {
                // The first tab lists all orders; the others filter by order status
                orderStatus = when (toIndex) {
                    0 -> null
                    // Tab 1 asks for status 102, the same code that bindOrderStatus labels 待使用.
                    // Likewise tab 2 maps to 103 and any later index to 104.
                    1 -> 102
                    2 -> 103
                    else -> 104
                }
                // Changing the filter only takes effect through this refresh, which runs onRefresh
                // and reloads from page 1.
                binding.refreshLayout.refresh()
            }
        }

        binding.rvOrder.linear()
            .dividerSpace(10.dp)
            .setup {
                addType<SimpleOrder>(R.layout.item_order_manage)

                // Opens the order detail route and passes the tapped row's id as "orderId".
                onClick(R.id.ll_root) {
                    TheRouter.build("merchant/order_detail")
                        .withString("orderId", getModel<SimpleOrder>().id)
                        .navigation(this@DayIncomeDetailActivity)
                }

                onBind {
                    val data = getModel<SimpleOrder>()
                    getBinding<ItemOrderManageBinding>().run {
                        tvProductName.text = data.product_name
                        tvProductPrice.text = "￥${data.product_price}"
                        tvProductCode.text = data.product_code
                        tvCustomInfo.text = "${data.nick_name}  ${data.phone}"
                        // Only is_public equal to 1 counts as public; every other value, null
                        // included, shows the private tag. INVISIBLE rather than GONE keeps both
                        // tags' space reserved so the row layout does not shift.
                        if (data.is_public == 1) {
                            tvCustomerTypePublic.visibility = View.VISIBLE
                            tvCustomerTypePrivate.visibility = View.INVISIBLE
                        } else {
                            tvCustomerTypePublic.visibility = View.INVISIBLE
                            tvCustomerTypePrivate.visibility = View.VISIBLE
                        }

                        tvOrderSubmitTime.text = data.create_time
                        tvProductCount.text = "${data.product_num}"
                        tvOrderMoney.text = "￥${data.settle_amount}"
                        bindOrderStatus(this, data)
                    }
                }
            }

        // Shows the default date before the user picks another one.
        binding.tvDate.text = queryDate

        binding.refreshLayout.onRefresh {
            // Page is reset before the list request launches, so the request reads 1 and replaces
            // the list rather than appending.
            page = 1
            // Counts are reloaded only on refresh, not on load-more, because they depend on the
            // date alone.
            getDayOrderStatusCount()
            getDayOrderList()
        }.onLoadMore {
            // The incremented page is read by getDayOrderList when its coroutine runs.
            page++
            getDayOrderList()
        }
    }

    private fun bindOrderStatus(binding: ItemOrderManageBinding, model: SimpleOrder) {
        // Each known status sets both the label text and the badge fill colour. Statuses 100, 103
        // and 104 share the grey fill. A status outside 100–104 changes neither.
        when (model.status) {
            100 -> {
                binding.tvOrderStatus.text = "已取消"
                binding.tvOrderStatus.shapeDrawableBuilder.apply {
                    setSolidColor(ColorUtils.getColor(R.color.ccccccc))
                    intoBackground()
                }
            }
            101 -> {
                binding.tvOrderStatus.text = "待付款"
                binding.tvOrderStatus.shapeDrawableBuilder.apply {
                    setSolidColor(ColorUtils.getColor(R.color.cffa424))
                    intoBackground()
                }
            }
            102 -> {
                binding.tvOrderStatus.text = "待使用"
                binding.tvOrderStatus.shapeDrawableBuilder.apply {
                    setSolidColor(ColorUtils.getColor(R.color.c2acc73))
                    intoBackground()
                }
            }
            103 -> {
                binding.tvOrderStatus.text = "已使用"
                binding.tvOrderStatus.shapeDrawableBuilder.apply {
                    setSolidColor(ColorUtils.getColor(R.color.ccccccc))
                    intoBackground()
                }
            }
            104 -> {
                binding.tvOrderStatus.text = "已退款"
                binding.tvOrderStatus.shapeDrawableBuilder.apply {
                    setSolidColor(ColorUtils.getColor(R.color.ccccccc))
                    intoBackground()
                }
            }
        }
    }

    private fun selectDate() {
        val defaultDate = Calendar.getInstance(Locale.getDefault()).apply {
            // The picker opens on the current queryDate rather than on today.
            time = TimeUtils.string2Date(queryDate, "yyyy-MM-dd")
        }
        TimePickerPopup(this)
            .setYearRange(1960, 2030)
            .setDefaultDate(defaultDate)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(object : SimpleTimePickerListener() {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    // The confirmed date is stored in the same yyyy-MM-dd format that the requests
                    // send. The refresh that follows reloads counts and list for it.
                    queryDate = TimeUtils.date2String(date, "yyyy-MM-dd")
                    binding.tvDate.text = queryDate
                    binding.refreshLayout.refresh()
                }
            })
            .run {
                XPopup.Builder(this@DayIncomeDetailActivity)
                    .isLightStatusBar(false)
                    .isLightNavigationBar(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun beforeShow(popupView: BasePopupView) {
                            // These views come from the picker library's own layout, so the lookup
                            // uses its R class rather than the app's.
                            val btnCancel = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnCancel)
                            val btnConfirm = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnConfirm)

                            btnCancel.setTextColor(ColorUtils.getColor(R.color.c999999))
                            btnCancel.textSize = 14f

                            btnConfirm.setTextColor(ColorUtils.getColor(R.color.cff8e47))
                            btnConfirm.textSize = 14f

                            // The date arrow turns 180° over 200 ms while the picker opens, and
                            // turns back in beforeDismiss.
                            ObjectAnimator.ofFloat(
                                binding.ivArrowDate, "rotation", 0f, 180f
                            ).apply {
                                duration = 200
                            }.start()
                        }

                        override fun beforeDismiss(popupView: BasePopupView?) {
                            ObjectAnimator.ofFloat(
                                binding.ivArrowDate, "rotation", 180f, 0f
                            ).apply {
                                duration = 200
                            }.start()
                        }
                    })
                    .asCustom(this)
            }.show()
    }

    private fun getDayOrderStatusCount() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/bill/dailyIncomeListNum")
                    .add("date", queryDate)
                    .toAwait<HttpResult<DayOrderStatusCount>>()
                    .await()
            }.onSuccess { result ->
                if (result.isOk()) {
                    bindOrderStatusCount(result.data)
                } else {
                    showMessage(result.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }

    /**
     * Each tab label is built from a 16 sp title and a 10 sp count. For example, with all_num 7
     * the first tab reads 全部 followed by a small (7).
     */
    private fun bindOrderStatusCount(count: DayOrderStatusCount) {
        binding.tvAll.text = spannable {
            "全部".absoluteSize(16)
            "(${count.all_num})".absoluteSize(10)
        }

        binding.tvWaitUse.text = spannable {
            "待使用".absoluteSize(16)
            "(${count.no_used_num})".absoluteSize(10)
        }

        binding.tvUsed.text = spannable {
            "已使用".absoluteSize(16)
            "(${count.used_num})".absoluteSize(10)
        }

        binding.tvReturnMoney.text = spannable {
            "已退款".absoluteSize(16)
            "(${count.refund_num})".absoluteSize(10)
        }
    }

    private fun getDayOrderList() {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson("api/auth/app/bill/dailyIncomeList")
                    .add("page", page)
                    .add("date", queryDate)
                    .add("order_status", orderStatus)
                    .toAwait<HttpResult<PageResult<SimpleOrder, DayIncomeMoney>>>()
                    .await()
            }.onSuccess { result ->
                if (result.isOk()) {
                    // On the first page an empty or null rows list switches to the empty state.
                    // Otherwise the rows replace the adapter's models.
                    if (page == 1) {
                        if (result.data.rows.isNullOrEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvOrder.setModels(result.data.rows)
                        }
                    } else {
                        // Later pages append their rows, and showContent is called again so a
                        // layout left in another state returns to the list.
                        binding.refreshLayout.showContent()
                        binding.rvOrder.addModels(result.data.rows)
                    }
                    // The money figure comes from the first footer entry. With no footer,
                    // bindMoney receives null and leaves the displayed total untouched.
                    bindMoney(result.data.footer?.firstOrNull())
                    // No more data is flagged once pageNum reaches totalPage. For example, pageNum
                    // 3 with totalPage 3 disables load-more.
                    binding.refreshLayout.setNoMoreData(result.data.pageNum >= result.data.totalPage)
                } else {
                    // On a non-OK result, page takes whatever pageLoadFailed returns, so the next
                    // load-more computes from that value.
                    page = binding.refreshLayout.pageLoadFailed(page)
                    showMessage(result.msg)
                }
            }.onFailure {
                page = binding.refreshLayout.pageLoadFailed(page)
                showMessage(it.getErrorMsg())
            }
        }
    }


    private fun bindMoney(dayIncomeMoney: DayIncomeMoney?) {
        // A null argument skips the whole update.
        dayIncomeMoney?.let { money ->
            binding.tvTotalMoney.text = spannable {
                "￥".span {
                    absoluteSize(10)
                }
                // Integer part is shown large, the fraction small
                val integerPart = money.amount.toString().substringBefore(".")
                val fractionPart = money.amount.toString().substringAfter(".")
                integerPart.span {
                    absoluteSize(20)
                    style(Typeface.BOLD)
                }
                ".$fractionPart".span {
                    absoluteSize(10)
                    style(Typeface.BOLD)
                }
            }
        }
    }

}
