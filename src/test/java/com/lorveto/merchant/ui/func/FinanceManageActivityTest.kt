/*
 * Checks the finance overview against the stub server's store. It adds a settled settlement, opens
 * the screen from the main screen and recomputes each of the four headline figures from the
 * store's verifications and settlements. It then toggles the masking icon, checks the first
 * settlement row and what it starts, and taps each card and each tip icon in turn. Expected and
 * shown figures are compared as "￥" plus r2's result as a Float, so both sides share one format.
 */
package com.lorveto.merchant.ui.func

import android.view.View
import com.google.gson.JsonObject
import com.lorveto.merchant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubserver.i
import stubserver.r2
import stubserver.s
import stubserver.strs

/** The money overview, reached from the function tab, with its figures, tips and links. */
class FinanceManageActivityTest : FinanceTest() {

    @Test
    fun theOverviewShowsTheStoresMoneyAndLeadsToEachArea() {
        // The platform settled the redemption awaiting settlement this month.
        val settled = addSettlement(server.store.now(), 2701, "v3")
        val store = server.store
        val finance = openFinance()
        val b = finance.binding
        // The settlement list loads asynchronously, and row 0 is read below, so the test waits for
        // at least one row first.
        idleUntil { b.rvSettlementRecord.count() > 0 }

        // net is a verification's amount less store.fee of that amount, passed through r2. It is
        // used for the pending-settlement figure and for the settled rows.
        fun net(v: JsonObject) = r2(store.vAmount(v) - store.fee(store.vAmount(v)))
        // Today's income counts verifications whose use_time starts with today's ISO date and that
        // store.vRefunded does not flag. It sums vAmount gross, with no fee taken off.
        val todayIncome = store.verifications.filter { it.s("use_time")!!.startsWith(today.toString()) && !store.vRefunded(it) }
            .sumOf { store.vAmount(it) }
        val pending = store.live(0).sumOf { store.vAmount(it) }
        // Only settlements with status 2701 count, which is the status for which addSettlement
        // records a complete_time. Each listed verification id is looked up and its net amount
        // summed.
        val settledTotal = store.settlements.filter { it.i("settlement_status") == 2701 }
            .flatMap { it.strs("verifications") }.sumOf { net(store.byId(store.verifications, it)!!) }
        val figures = listOf(b.tvTodayIncome, b.tvWaitEnterAccount, b.tvWaitSettlement, b.tvTotalSettlement)
        assertEquals(listOf(todayIncome, pending, store.live(1).sumOf { net(it) }, settledTotal).map { "￥" + r2(it).toFloat() },
            figures.map { text(it) })

        // The eye masks the amounts and shows them again.
        b.ivDataShow.performClick()
        assertEquals(List(4) { "****" }, figures.map { text(it) })
        b.ivDataShow.performClick()
        assertEquals("￥" + r2(pending).toFloat(), text(b.tvWaitEnterAccount))

        // This month's settlements, newest first; a row opens that settlement.
        val row = b.rvSettlementRecord.row(0)
        // addSettlement builds bill_cycle from the first ten characters of the time plus a suffix,
        // so the row shows that string as stored.
        assertEquals(store.byId(store.settlements, settled)!!.s("bill_cycle"), text(row.findViewById(R.id.tv_date)))
        assertEquals("￥" + net(store.byId(store.verifications, "v3")!!).toFloat(), text(row.findViewById(R.id.tv_money)))
        // startedBy clears earlier started activities before clicking, so this intent comes from
        // this row's tap.
        val detail = startedBy(row.findViewById(R.id.cl_root))
        assertEquals(SettlementRecordDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(settled, detail.getStringExtra("settlementId"))

        // The cards lead to the areas, the ⓘ icons explain the figures.
        val areas = mapOf(b.clTodayIncome to IncomeListActivity::class, b.clWaitEnterAccount to WaitEnterAccountActivity::class,
            b.clWaitSettlement to WaitSettlementActivity::class, b.clSettlementRecord to SettlementRecordActivity::class)
        areas.forEach { (card, screen) -> assertEquals(screen.java.name, startedBy(card).component!!.className) }
        val tips = listOf<View>(b.ivTodayIncome, b.ivWaitEnterAccount, b.ivWaitSettlement, b.ivTotalSettlement).map {
            it.performClick()
            // The toast is read right after each click, so each text pairs with its own icon.
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals(listOf("当前门店今日核销记录总金额", "当前门店截至今日累计已结算（到账）总金额", "当前门店明日预计结算（到账）金额",
            "当前门店今日所有已付款订单总金额"), tips)
    }
}
