/*
 * Checks two finance screens that open from cards on the finance overview: redemptions not yet
 * credited, and redemptions waiting for settlement. Each test taps its card, waits until the list
 * has as many rows as the stub store's `live(...)` returns for that screen, and then compares the
 * header totals and the first row's texts with values worked out from the same store records. The
 * settlement test also folds a row's breakdown open and opens the ⓘ popup, which splits one amount
 * between the store and the platform.
 */
package com.lorveto.merchant.ui.func

import android.view.View
import com.lorveto.merchant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.r2
import stubserver.s
import stubserver.strs

/** Money not yet credited and money awaiting settlement, from their overview cards. */
class PendingMoneyTest : FinanceTest() {
    /**
     * A getter, so each use reads whatever store the running stub server holds at that moment.
     */
    private val store get() = server.store

    @Test
    fun pendingCreditListsTheRedemptionsNotYetCreditedAndTheirTotal() {
        val credit = tap<WaitEnterAccountActivity>(openFinance().binding.clWaitEnterAccount)
        val b = credit.binding
        val pending = store.live(0)
        // The header total is summed from the same records the list should show, so it is only
        // read after the row count matches them.
        idleUntil { b.rvVerifyRecord.count() == pending.size }
        assertEquals("￥" + r2(pending.sumOf { store.vAmount(it) }).toFloat(), text(b.tvMoney))

        val v = pending.first()
        val o = store.vOrder(v)
        val row = b.rvVerifyRecord.row(0)
        // The ids are read in the same order as the expected list below. The redemption codes are
        // shown one per line, and their number is shown as the count.
        val shown = listOf(R.id.tv_verify_record_code, R.id.tv_product_name, R.id.tv_verify_product_money, R.id.tv_custom_name, R.id.tv_verify_time,
            R.id.tv_verify_product_count, R.id.tv_verify_code, R.id.tv_order_code).map { text(row.findViewById(it)) }
        assertEquals(listOf(v.s("verification_code"), o.s("product_name"), "￥" + store.vAmount(v).toFloat(), o.s("phone"), v.s("use_time"),
            "${v.strs("codes").size}", v.strs("codes").joinToString("\n"), o.s("order_code")), shown)
    }

    @Test
    fun pendingSettlementShowsTheTotalsAndWhoGetsWhatOfEachOrder() {
        val settlement = tap<WaitSettlementActivity>(openFinance().binding.clWaitSettlement)
        val b = settlement.binding
        val pending = store.live(1)
        idleUntil { b.rvSettlementRecord.count() == pending.size }
        // The fee is taken from each record's amount and then summed, not taken once from the
        // gross. For example, two records of 100 with a fee of 6 each give gross 200, fees 12 and
        // total 188.
        val gross = pending.sumOf { store.vAmount(it) }
        val fees = pending.sumOf { store.fee(store.vAmount(it)) }
        assertEquals(listOf(gross - fees, gross, fees).map { "￥" + r2(it).toFloat() },
            listOf(b.tvTotalMoney, b.tvVerificationMoney, b.tvPlatformServiceMoney).map { text(it) })

        val v = pending.first()
        val amount = store.vAmount(v)
        val row = b.rvSettlementRecord.row(0)
        assertEquals(listOf(store.vOrder(v).s("order_code"), "￥" + r2(amount - store.fee(amount)).toFloat()),
            listOf(text(row.findViewById(R.id.tv_order_code)), text(row.findViewById(R.id.tv_wait_settlement_money))))

        // The breakdown folds out and back.
        val more = row.findViewById<View>(R.id.ll_expand_container)
        assertEquals(View.GONE to "查看更多", more.visibility to text(row.findViewById(R.id.tv_expand)))
        // The row is looked up again after the click, so the checks read whatever view the list
        // now shows at position 0.
        row.findViewById<View>(R.id.ll_expand).performClick()
        val open = b.rvSettlementRecord.row(0)
        assertEquals(View.VISIBLE to "收起", open.findViewById<View>(R.id.ll_expand_container).visibility to text(open.findViewById(R.id.tv_expand)))
        assertEquals("￥" + store.fee(amount).toFloat(), text(open.findViewById(R.id.tv_platform_service_money)))

        // ⓘ: the store gets the amount after the fee, the platform the fee.
        open.findViewById<View>(R.id.iv_tips).performClick()
        val popup = settlement.popup<SettlementRecordMoneyPopup>()
        val list = popup.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_detail)
        assertEquals(listOf("1", "2"), list.texts(R.id.tv_number))
        assertEquals(listOf(store.mainStore.s("seller_name"), "平台服务费"), list.texts(R.id.tv_receiver_name))
        // Both amounts come from the one redemption: the amount after the fee, then the fee
        // itself.
        assertEquals(listOf(r2(amount - store.fee(amount)), store.fee(amount)).map { "￥" + it.toFloat() }, list.texts(R.id.tv_money))
    }
}
