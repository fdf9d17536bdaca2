/*
 * Exercises the income screens against the stub store: the per-day income list over a chosen
 * range, and one day's orders with their status tabs. The expected numbers come from paidOn and
 * incomeOf. An order counts when store.status gives 102 or more and its create_time starts with
 * the day's ISO date. A day's income sums store.settle over those orders. Tests seed orders with
 * addOrder before opening a screen, then change the query with pickRange or pickDate and wait with
 * idleUntil until both labels and row counts match.
 */
package com.lorveto.merchant.ui.func

import android.os.Looper
import com.lorveto.merchant.R
import com.lorveto.merchant.ui.common.tapText
import com.lxj.xpopup.impl.BottomListPopupView
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.r2
import stubserver.s
import java.time.Duration
import java.time.LocalDate

/** Income by day: the list over a range and one day's orders. */
class IncomeTest : FinanceTest() {
    /**
     * A getter, so each use reads the current server.store.
     */
    private val store get() = server.store
    private val someDay = LocalDate.of(2023, 3, 15)

    /** The paid orders made on [day]. */
    private fun paidOn(day: LocalDate) = store.orders.filter { store.status(it) >= 102 && it.s("create_time")!!.startsWith(day.toString()) }
    /**
     * Sums store.settle over every paid order of every day, then passes the total through r2 once
     * rather than per order.
     */
    private fun incomeOf(days: List<LocalDate>) = r2(days.sumOf { d -> paidOn(d).sumOf { store.settle(it) } })

    private fun openIncomeList(): IncomeListActivity {
        val list = tap<IncomeListActivity>(openFinance().binding.clTodayIncome)
        // The list fills asynchronously; the callers read rows right away.
        idleUntil { list.binding.rvIncomes.count() > 0 }
        return list
    }

    /** Picks [range] from the bottom list the range label opens. */
    private fun IncomeListActivity.pickRange(range: String, days: Int) {
        binding.llDate.performClick()
        popup<BottomListPopupView>().tapText(range)
        // Waits for both the label and the row count, so later assertions read the new range's
        // rows rather than the previous range's.
        idleUntil { text(binding.tvDataRange) == range && binding.rvIncomes.count() == days }
    }

    @Test
    fun theIncomeListShowsEachDaysPaidOrdersOverTheChosenRangeAndOpensADay() {
        val list = openIncomeList()
        val b = list.binding
        // Today and the six days before it, newest first, which is the order the rows are shown
        // in.
        val week = (0L until 7).map { today.minusDays(it) }
        assertEquals("近7天", text(b.tvDataRange))
        assertEquals(7, b.rvIncomes.count())
        val row = b.rvIncomes.row(0)
        assertEquals("$today，共${paidOn(today).size}笔", text(row.findViewById(R.id.tv_date)))
        assertEquals("￥" + incomeOf(listOf(today)).toFloat(), text(row.findViewById(R.id.tv_money)))
        assertEquals("合计金额：+${incomeOf(week).toFloat()}（元）", text(b.tvTotalMoney))

        list.pickRange("近30天", 30)
        assertEquals("合计金额：+${incomeOf((0L until 30).map { today.minusDays(it) }).toFloat()}（元）", text(b.tvTotalMoney))

        // Rows run newest first from today, so row 3 is three days before today.
        val day = startedBy(b.rvIncomes.row(3).findViewById(R.id.cl_root))
        assertEquals(DayIncomeDetailActivity::class.java.name, day.component!!.className)
        assertEquals(today.minusDays(3).toString(), day.getStringExtra("queryDate"))
    }

    @Test
    fun aRangeHoldsTodayAndTheDaysBeforeItUpToItsLength() {
        // Paid orders on the first and last day of each range and just outside; an unpaid one inside.
        listOf(6L, 7L, 29L, 30L).forEach { addOrder("o1", today.minusDays(it)) }
        // Its expected counts come from paidOn, so whether it is counted follows store.status for
        // the copied order.
        addOrder("o6", today.minusDays(6))
        val list = openIncomeList()
        val b = list.binding
        val week = (0L until 7).map { today.minusDays(it) }
        // Days 7 and 30 fall outside the week and day 6 falls inside it. texts lays out every row
        // to read it.
        assertEquals(week.map { "$it，共${paidOn(it).size}笔" }, b.rvIncomes.texts(R.id.tv_date))
        assertEquals("合计金额：+${incomeOf(week).toFloat()}（元）", text(b.tvTotalMoney))

        list.pickRange("近30天", 30)
        val month = (0L until 30).map { today.minusDays(it) }
        // Within 30 days, day 29 is the last one inside and day 30 the first one outside.
        assertEquals(month.map { "$it，共${paidOn(it).size}笔" }, b.rvIncomes.texts(R.id.tv_date))
        assertEquals("合计金额：+${incomeOf(month).toFloat()}（元）", text(b.tvTotalMoney))
    }

    @Test
    fun aDaysIncomeLoadsOnOpeningThenFollowsThePickedDayPageByPageAskingAgainForAFailedPage() {
        // Twelve orders from 10:00 to 10:11, one minute apart, so create_time order matches
        // insertion order.
        val orders = (0 until 12).map { addOrder("o1", someDay, "10:%02d:00".format(it)) }
        val list = openIncomeList()
        // Row 1 is yesterday, so the screen opens on yesterday's orders before any date is picked.
        val day = tap<DayIncomeDetailActivity>(list.binding.rvIncomes.row(1).findViewById(R.id.cl_root))
        val b = day.binding
        val yesterday = today.minusDays(1)
        // Nothing is tapped: the first load comes with the opening.
        idleUntil { b.rvOrder.count() == paidOn(yesterday).size && text(b.tvAll) == "全部(${paidOn(yesterday).size})" }
        assertEquals(yesterday.toString(), text(b.tvDate))
        assertEquals("￥" + incomeOf(listOf(yesterday)).toFloat(), text(b.tvTotalMoney))

        b.llDate.performClick()
        day.pickDate(2023, 3, 15)
        // The first page holds 10 of the 12 orders, while the tab count already shows all 12.
        idleUntil { b.rvOrder.count() == 10 && text(b.tvAll) == "全部(12)" }
        assertEquals("2023-03-15", text(b.tvDate))
        assertEquals("￥" + incomeOf(listOf(someDay)).toFloat(), text(b.tvTotalMoney))
        assertEquals(orders.reversed().take(10).map { it.s("create_time") }, b.rvOrder.texts(R.id.tv_order_submit_time))
        // The load-more below is expected to fail, with the toast checked next.
        server.store.refuseNext("api/auth/app/bill/dailyIncomeList")
        b.refreshLayout.autoLoadMore()
        idleUntil { ShadowToast.getTextOfLatestToast() == "服务繁忙" && settled(day) }
        assertTrue("a failed page keeps the rows", b.rvOrder.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // loadMore pulls again and advances the looper in 100 ms steps until all 12 rows are
        // present.
        b.refreshLayout.loadMore(b.rvOrder, 12)
        assertEquals(orders.reversed().map { it.s("create_time") }, b.rvOrder.texts(R.id.tv_order_submit_time))

        val order = startedBy(b.rvOrder.row(0).findViewById(R.id.ll_root))
        assertEquals(OrderDetailActivity::class.java.name, order.component!!.className)
        // Row 0 is the newest order, which is the last one added.
        assertEquals(orders.last().s("id"), order.getStringExtra("orderId"))
    }

    @Test
    fun theStatusTabsFilterTheDaysOrdersAndCountThem() {
        val waiting = (0 until 3).map { addOrder("o1", someDay, "09:0$it:00") }
        val used = addOrder("o1", someDay, "10:00:00").also { redeem(it) }
        val refunded = addOrder("o2", someDay, "11:00:00").also { refund(it) }
        // Opened by route with queryDate, not from the list, so the day is exactly someDay.
        val day = open<DayIncomeDetailActivity>(TheRouter.build("merchant/finance/day_income_detail")
            .withString("queryDate", someDay.toString())).get()
        val b = day.binding
        idleUntil { settled(day) && b.rvOrder.count() == 5 }
        assertEquals(listOf("全部(5)", "待使用(3)", "已使用(1)", "已退款(1)"), listOf(b.tvAll, b.tvWaitUse, b.tvUsed, b.tvReturnMoney).map { text(it) })
        val total = "￥" + incomeOf(listOf(someDay)).toFloat()
        assertEquals(total, text(b.tvTotalMoney))

        // mapOf keeps insertion order, so the all-orders tab is tapped last. Its expected rows run
        // newest first: refunded (11:00), used (10:00), then the waiting orders from 09:02 to
        // 09:00.
        val tabs = mapOf(b.tvWaitUse to waiting.reversed(), b.tvUsed to listOf(used), b.tvReturnMoney to listOf(refunded), b.tvAll to
            listOf(refunded, used) + waiting.reversed())
        val labels = mapOf(b.tvWaitUse to "待使用", b.tvUsed to "已使用", b.tvReturnMoney to "已退款")
        tabs.forEach { (tab, expected) ->
            tab.performClick()
            idleUntil { b.rvOrder.texts(R.id.tv_order_submit_time) == expected.map { it.s("create_time") } }
            // The all-orders tab has no label entry, so its mixed statuses are not checked.
            labels[tab]?.let { label -> assertEquals(List(expected.size) { label }, b.rvOrder.texts(R.id.tv_order_status)) }
            // Switching tabs must leave the day's total unchanged.
            assertEquals(total, text(b.tvTotalMoney))
        }
    }
}
