/*
 * Checks the refund records screen opened from the main screen's refund link. It covers one day's
 * records with their status badges, a status filter, a change of day, a search that finds nothing
 * and its clearing, expanding a row and copying its number, and retrying a page the server
 * refused. on() builds each expected list from the stub store, matching the day as a prefix of
 * refund_time and an optional status, newest first.
 */
package com.lorveto.merchant.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.merchant.R
import com.lorveto.merchant.http.res.ReturnMoneyRecord
import com.lorveto.merchant.ui.common.CommonFilterPopup
import com.lorveto.merchant.ui.func.OrderScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.i
import stubserver.s

/** Refund records (退款记录): by day and status, searched, a row expanded and its number copied. */
class ReturnMoneyRecordActivityTest : OrderScreenTest() {

    @Test
    fun aDaysRefundsByStatusAndSearchExpandedAndCopied() {
        val screen = fromMainScreen(0, R.id.ll_return_money, ReturnMoneyRecordActivity::class.java)
        val b = screen.binding
        // The refund codes as listed, in order.
        val shown = { b.rvRecord.listed<ReturnMoneyRecord>().map { it.refund_code } }
        // A null status matches every status.
        fun on(day: Any, status: Int? = null) = server.store.refunds
            .filter { it.s("refund_time")!!.startsWith(day.toString()) && (status == null || it.i("refund_status") == status) }
            .sortedByDescending { it.s("refund_time") }.map { it.s("refund_code") }
        // Position 0 is all statuses; position 1 is 待退单.
        fun filterBy(position: Int) {
            tap(b.llStatus)
            val items = screen.popup(CommonFilterPopup::class.java)!!.requireViewById<RecyclerView>(R.id.rv_items)
            tap(items.row(position).requireViewById<View>(R.id.cl_root))
        }
        waitFor { shown() == on(today) }
        val badges = shown().indices.map { b.rvRecord.row(it).requireViewById<TextView>(R.id.tv_return_money_status).text.toString() }
        // Today's two records, newest first.
        assertEquals(listOf("退单失败", "待退单"), badges)

        filterBy(1)
        assertEquals("待退单", b.tvStatus.text.toString())
        waitFor { shown() == on(today, 320) }
        tap(b.llDate)
        screen.pickDate(today.minusDays(3))
        // No 待退单 records that day, so the empty tip shows.
        waitFor { screen.findViewById<View>(R.id.tv_empty_tips)?.isShown == true }
        filterBy(0)
        waitFor { shown() == on(today.minusDays(3)) && shown().isNotEmpty() }

        // D1004 matches nothing on this day.
        search(b.etSearchKey, "D1004")
        waitFor { screen.findViewById<View>(R.id.tv_empty_tips)?.isShown == true }
        tap(b.ivClear)
        waitFor { shown() == on(today.minusDays(3)) }

        val row = b.rvRecord.row(0)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.ll_expand_container).visibility)
        tap(row.requireViewById<View>(R.id.ll_expand))
        val expanded = b.rvRecord.row(0)
        assertEquals(View.VISIBLE, expanded.requireViewById<View>(R.id.ll_expand_container).visibility)
        assertEquals("收起", expanded.requireViewById<TextView>(R.id.tv_expand).text.toString())
        // The copied text is the first row's refund code.
        toasts("已复制") { tap(expanded.requireViewById<View>(R.id.iv_copy)) }
        assertEquals(shown()[0], clipboard())
    }

    @Test
    fun aPageThatFailedToLoadIsAskedForAgain() {
        val template = server.store.refunds.first { it.s("refund_time")!!.startsWith(today.toString()) }
        // Eleven copies at 07:01 to 07:11 today make 13 with today's two, so the first page of ten
        // leaves three.
        for (n in 1..11) server.store.refunds += template.deepCopy().apply {
            addProperty("id", "rx$n"); addProperty("refund_code", "TKX$n"); addProperty("refund_time", "$today 07:%02d:00".format(n))
        }
        val screen = fromMainScreen(0, R.id.ll_return_money, ReturnMoneyRecordActivity::class.java)
        val b = screen.binding
        waitFor { b.rvRecord.listed<ReturnMoneyRecord>().size == 10 && settled(screen) }
        // The refused page is asked for again until all 13 list.
        loadMoreAfterARefusal(screen, b.refreshLayout, "api/auth/app/index/refundList", 13) { b.rvRecord.listed<ReturnMoneyRecord>().size }
    }
}
