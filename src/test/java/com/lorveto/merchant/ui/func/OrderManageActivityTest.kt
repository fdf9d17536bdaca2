/*
 * Tests the order list screen: status tabs with counts, key search, the date-range filter popup,
 * paging and opening an order. Expected rows come from orders, which filters the store by
 * store.status and by the date part of create_time lying in from..to, newest first. The default
 * bounds "" and "~" admit any date string that starts with a digit. Each test moves through the
 * screen in steps whose tab, search and filter state carry into the next step.
 */
package com.lorveto.merchant.ui.func

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupOrderManageFilterBinding
import com.lorveto.merchant.http.res.SimpleOrder
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import stubserver.s

/** The order list (订单管理): status tabs with counts, search, the date-range drawer, paging, opening an order. */
class OrderManageActivityTest : OrderScreenTest() {
    /**
     * Set by openList; every other member reads it, so openList must run first.
     */
    private lateinit var screen: OrderManageActivity
    /**
     * Tab order matches the status list used for the counts.
     */
    private val tabs get() = with(screen.binding) { listOf(tvAll, tvWaitPay, tvWaitUse, tvUsed, tvCancel, tvReturnMoney) }
    private val shown get() = screen.binding.rvOrder.listed<SimpleOrder>()

    private fun openList(fromMainScreen: Boolean = false) {
        screen = if (fromMainScreen) fromMainScreen(1, R.id.cl_order_manage, OrderManageActivity::class.java)
        else open<OrderManageActivity>(TheRouter.build("merchant/order_manage")).get()
        // Waits for a ten-row first page and the all-orders count before settle.
        waitFor { shown.size == 10 && tabs[0].text.toString() == "全部(${server.store.orders.size})" }
        settle(screen)
    }

    /** The ids of the seeded orders with [status] made on days [from]..[to], newest first, as the list orders them. */
    private fun orders(status: Int? = null, from: String = "", to: String = "~") = server.store.orders
        .filter { o -> (status == null || server.store.status(o) == status) && o.s("create_time")!!.take(10) in from..to }
        .sortedByDescending { it.s("create_time") }.map { it.s("id") }

    private fun openFilter(): PopupOrderManageFilterBinding {
        // The filter opens from the title bar's child 2.
        tap(screen.binding.titleBar.getChildAt(2))
        return PopupOrderManageFilterBinding.bind(screen.popup(OrderFilterPopup::class.java)!!.popupImplView)
    }

    @Test
    fun ordersByStatusSearchAndDateRangeOpenOnTap() {
        openList(fromMainScreen = true)
        // Null gives the all-orders count; the other statuses follow the tab order.
        val counts = listOf(null, 101, 102, 103, 100, 104).map { orders(it).size }
        assertEquals(listOf("全部", "待付款", "待使用", "已使用", "已取消", "已退款").zip(counts) { name, n -> "$name($n)" },
            tabs.map { it.text.toString() })

        tap(screen.binding.tvWaitUse)
        waitFor { shown.map { it.id } == orders(102) }
        assertEquals("待使用", screen.binding.rvOrder.row(0).requireViewById<TextView>(R.id.tv_order_status).text)

        search(screen.binding.etSearchKey, "D1004")
        // The search narrows the waiting tab to o4 and the all-orders count to 1.
        waitFor { shown.map { it.id } == listOf("o4") && tabs[0].text.toString() == "全部(1)" }
        tap(screen.binding.ivClear)
        waitFor { shown.map { it.id } == orders(102) && tabs[0].text.toString() == "全部(${orders().size})" }
        assertEquals("", screen.binding.etSearchKey.text.toString())

        val filter = openFilter()
        tap(filter.tvStartDate)
        screen.pickDate(today.minusDays(1))
        tap(filter.tvEndDate)
        screen.pickDate(today)
        tap(filter.tvRight)
        assertNull(screen.popup(OrderFilterPopup::class.java))
        val from = today.minusDays(1).toString()
        // Yesterday up to the open bound "~" admits orders dated yesterday or later.
        waitFor { shown.map { it.id } == orders(102, from) && tabs[0].text.toString() == "全部(${orders(null, from).size})" }
        // The title bar's filter text takes this color while a range is active and goes back to
        // c333333 once cleared.
        assertEquals(ColorUtils.getColor(R.color.cff8e47), (screen.binding.titleBar.getChildAt(2) as TextView).currentTextColor)

        val intent = startedBy(screen.binding.rvOrder.row(0).requireViewById<View>(R.id.ll_root))
        assertEquals(OrderDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(shown[0].id, intent.getStringExtra("orderId"))
    }

    @Test
    fun dateRangeNeedsAStartFirstAndBothEndsOrNeither() {
        openList()
        var filter = openFilter()
        // Without a start date, the end date is refused and no time picker opens.
        toasts("请先选择开始日期") { tap(filter.tvEndDate) }
        assertNull(screen.popup(com.lxj.xpopupext.popup.TimePickerPopup::class.java))

        tap(filter.tvStartDate)
        screen.pickDate(today.minusDays(1))
        // With only a start date, confirming is refused and the popup stays.
        toasts("请选择结束时间") { tap(filter.tvRight) }
        assertNotNull(screen.popup(OrderFilterPopup::class.java))

        tap(filter.tvEndDate)
        screen.pickDate(today)
        tap(filter.tvStartDate)
        screen.pickDate(today.minusDays(2))
        // A new start date clears the end date.
        assertEquals("a new start clears the end", "", filter.tvEndDate.text.toString())
        tap(filter.tvEndDate)
        screen.pickDate(today.minusDays(1))
        tap(filter.tvRight)
        val range = today.minusDays(2).toString() to today.minusDays(1).toString()
        // Both ends of the range are inclusive.
        waitFor { shown.map { it.id } == orders(null, range.first, range.second) }

        filter = openFilter()
        assertEquals(range, filter.tvStartDate.text.toString() to filter.tvEndDate.text.toString())
        // tvLeft clears both dates; confirming then brings back the unfiltered list.
        tap(filter.tvLeft)
        assertEquals("" to "", filter.tvStartDate.text.toString() to filter.tvEndDate.text.toString())
        tap(filter.tvRight)
        assertNull(screen.popup(OrderFilterPopup::class.java))
        waitFor { shown.size == 10 && tabs[0].text.toString() == "全部(${orders().size})" }
        assertEquals(ColorUtils.getColor(R.color.c333333), (screen.binding.titleBar.getChildAt(2) as TextView).currentTextColor)
    }

    @Test
    fun refreshReplacesLoadMoreAppendsUntilTheLastPageAndAFailedPageIsAskedForAgain() {
        openList()
        val firstPage = shown.map { it.id }
        // Retried until the layout accepts the pull-up.
        waitFor { screen.binding.refreshLayout.autoLoadMore() }
        waitFor { shown.size == orders().size }
        assertEquals(firstPage, shown.take(10).map { it.id })
        settle(screen)
        // After the last page, autoLoadMore returns false.
        assertFalse("no more pages", screen.binding.refreshLayout.autoLoadMore())

        // The pull-up's footer has to finish before the list can be pulled down.
        waitFor { screen.binding.refreshLayout.autoRefresh() }
        // A refresh replaces the rows with the first page instead of appending to them.
        waitFor { shown.map { it.id } == firstPage }
        settle(screen)

        assertEquals(firstPage, shown.map { it.id })
        // Ends by checking that a refused page request on the order list path is asked for again.
        loadMoreAfterARefusal(screen, screen.binding.refreshLayout, "api/auth/app/order/list", orders()) { shown.map { it.id } }
    }
}
