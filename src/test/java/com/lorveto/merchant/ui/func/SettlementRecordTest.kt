/*
 * Checks the settlement record screens: the month and year tabs, the month list behind a year row,
 * and one settlement's detail with its progress steps. Tests add settlements to the stub store
 * with `addSettlement`. They open the screens through the finance overview or the router, wait for
 * the lists to fill, and compare the shown texts with values worked out from the same store
 * records. Money is compared as `net`, a redemption's amount less the platform fee.
 */
package com.lorveto.merchant.ui.func

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.merchant.R
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.r2
import stubserver.s
import java.time.Duration

/** Settlement records by month and by year, and one settlement's detail. */
class SettlementRecordTest : FinanceTest() {
    private val store get() = server.store

    /** What the store gets of redemption [v] once the platform's fee is taken. */
    private fun net(v: String) = store.vAmount(store.byId(store.verifications, v)!!).let { r2(it - store.fee(it)) }

    @Test
    fun recordsGoByMonthPageByPageAndByYearOneRowAMonth() {
        // Twelve settlements are dated 2023-03-01 through 2023-03-12 at 02:00, each for redemption
        // v4. The `%02d` format pads 1 to 01, and the ids keep the order in which they were added.
        val ids = (1..12).map { addSettlement("2023-03-%02d 02:00:00".format(it), 2701, "v4") }
        val records = tap<SettlementRecordActivity>(openFinance().binding.clSettlementRecord)
        val month = records.monthFragment.binding
        // The month tab opens on the current month. An ISO date's first seven characters give
        // yyyy-MM.
        assertEquals(today.toString().take(7), text(month.tvDate))
        // The first loads are answered before another period is picked, so that no late answer replaces it.
        idleUntil { settled(records.monthFragment) }

        month.llDate.performClick()
        records.pickDate(2023, 3)
        // The first page holds 10 of the 12 settlements, and `loadMore` then waits for all 12.
        idleUntil { month.rvSettlementRecord.count() == 10 }
        assertEquals("2023-03", text(month.tvDate))
        month.refreshLayout.loadMore(month.rvSettlementRecord, 12)
        // The list shows the newest first, the reverse of the order in which they were added,
        // matched by `bill_cycle`.
        assertEquals(ids.reversed().map { store.byId(store.settlements, it)!!.s("bill_cycle") }, month.rvSettlementRecord.texts(R.id.tv_date))
        assertEquals(List(12) { "￥" + net("v4").toFloat() }, month.rvSettlementRecord.texts(R.id.tv_money))
        val detail = startedBy(month.rvSettlementRecord.row(0).findViewById(R.id.cl_root))
        // Row 0 is the last settlement added, and its id travels to the detail screen as the
        // `settlementId` extra.
        assertEquals(SettlementRecordDetailActivity::class.java.name to ids.last(), detail.component!!.className to detail.getStringExtra("settlementId"))

        records.binding.tabLayout.getChildAt(1).performClick()
        // The year fragment may not have a view yet right after the tab click. Each check
        // therefore advances the main looper by 100 ms until the view exists and its loads have
        // settled.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            records.yearFragment.view != null && settled(records.yearFragment)
        }
        val year = records.yearFragment.binding
        assertEquals(today.year.toString(), text(year.tvDate))
        year.llDate.performClick()
        records.pickDate(2023)
        idleUntil { year.rvSettlementRecord.count() == 1 && text(year.tvDate) == "2023" }
        val row = year.rvSettlementRecord.row(0)
        // The year view has one row per month. Its amount is 12 times `net("v4")`, passed through
        // `r2`.
        assertEquals(listOf("2023-03", "￥" + r2(12 * net("v4")).toFloat()), listOf(text(row.findViewById(R.id.tv_date)), text(row.findViewById(R.id.tv_money))))

        // Tapping the year row opens that month's records for 2023-03. They are paged at 10 again,
        // with the newest first.
        val monthRecords = tap<MonthSettlementRecordActivity>(row.findViewById(R.id.cl_root))
        idleUntil { monthRecords.binding.rvSettlementRecord.count() == 10 }
        assertEquals("2023-03", monthRecords.yearMonth)
        assertEquals(store.byId(store.settlements, ids.last())!!.s("bill_cycle"), text(monthRecords.binding.rvSettlementRecord.row(0).findViewById(R.id.tv_date)))
    }

    @Test
    fun aSettlementShowsItsAmountCardStoreProgressAndOrdersWithWhoGetsWhat() {
        val id = addSettlement(store.now(), 2701, "v3")
        val finance = openFinance()
        idleUntil { finance.binding.rvSettlementRecord.count() > 0 }
        val detail = tap<SettlementRecordDetailActivity>(finance.binding.rvSettlementRecord.row(0).findViewById(R.id.cl_root))
        val b = detail.binding
        idleUntil { b.rvOrderRecord.count() == 1 }
        val shop = store.mainStore
        // The settlement code is the id with the prefix JS.
        assertEquals(listOf("￥" + net("v3").toFloat(), shop.s("bank_card"), shop.s("seller_name"), "JS$id"),
            listOf(b.tvSettlementMoney, b.tvBankCode, b.tvStoreName, b.tvSettlementCode).map { text(it) })
        assertEquals("结算成功", text(b.rvSettlementProcess.row(0).findViewById(R.id.tv_process_title)))

        val v = store.byId(store.verifications, "v3")!!
        val row = b.rvOrderRecord.row(0)
        // The order row uses two decimals, while the totals elsewhere go through `toFloat`. For
        // example, 12.5 shows as ￥12.50 here and as ￥12.5 there.
        assertEquals(listOf(store.vOrder(v).s("order_code"), store.vOrder(v).s("product_name"), "￥" + "%.2f".format(net("v3"))),
            listOf(R.id.tv_order_code, R.id.tv_product_name, R.id.tv_settlement_money).map { text(row.findViewById(it)) })
        row.findViewById<View>(R.id.iv_tips).performClick()
        val list = detail.popup<SettlementRecordMoneyPopup>().findViewById<RecyclerView>(R.id.rv_detail)
        assertEquals(listOf(shop.s("seller_name"), "平台服务费"), list.texts(R.id.tv_receiver_name))
        assertEquals(listOf(net("v3"), store.fee(store.vAmount(v))).map { "￥" + it.toFloat() }, list.texts(R.id.tv_money))
    }

    @Test
    fun theProgressEndsInSuccessWithItsTimeOrInFailureWithItsReasonOrStaysWithTheBank() {
        val card = store.mainStore.s("bank_card")
        // settlement → (top colour, steps as title | time | text)
        val cases = mapOf(
            "st4" to (R.color.c333333 to listOf("银行处理中|create|银行正在处理您的结算申请，预计1~3个工作日到账", "结算申请|create|结算申请已提交至银行")),
            "st2" to (R.color.c2acc73 to listOf("结算成功|complete|结算金额已划拨至结算银行卡$card", "银行处理中|create|银行正在处理您的结算申请，预计1~3个工作日到账",
                "结算申请|create|结算申请已提交至银行")),
            "st3" to (R.color.cff8f49 to listOf("结算异常|create|结算异常,银行卡信息有误", "银行处理中|create|银行正在处理您的结算申请，预计1~3个工作日到账",
                "结算申请|create|结算申请已提交至银行")))
        cases.forEach { (id, expected) ->
            val st = store.byId(store.settlements, id)!!
            // Each case opens a fresh detail screen through the router with its `settlementId`.
            // Steps are listed newest first, so row 0 holds the outcome, or the bank step for st4,
            // and its title colour is checked.
            val detail = open<SettlementRecordDetailActivity>(TheRouter.build("merchant/finance/settlement_record_detail").withString("settlementId", id)).get()
            val steps = detail.binding.rvSettlementProcess
            idleUntil { steps.count() > 0 }
            val shown = (0 until steps.count()).map { i ->
                val row = steps.row(i)
                listOf(R.id.tv_process_title, R.id.tv_process_time, R.id.tv_process_desc).joinToString("|") { text(row.findViewById(it)) }
            }
            val (colour, lines) = expected
            // The placeholders become the settlement's `create_time` and `complete_time`. Only the
            // success step uses the complete time.
            assertEquals(id, lines.map { it.replace("|create|", "|${st.s("create_time")}|").replace("|complete|", "|${st.s("complete_time")}|") }, shown)
            assertEquals(id, detail.getColor(colour), steps.row(0).findViewById<android.widget.TextView>(R.id.tv_process_title).currentTextColor)
        }
    }
}
