/*
 * Checks the redemption record screen: one day's list, switching days with the date picker,
 * search, and the refund popup. Tests use the `OrderScreenTest` helpers, which run the main looper
 * with a moving clock and wait out the one-second click debounce. Shown row ids are compared with
 * the stub store's verifications whose `use_time` starts with the chosen day.
 */
package com.lorveto.merchant.ui.func

import android.view.View
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupVerifyRecordReturnMoneyBinding
import com.lorveto.merchant.http.res.OrderVerifyRecord
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubserver.i
import stubserver.s
import stubserver.set

/** Redemption records (核销记录): a day's redemptions, the day picker, search, refunding a redemption. */
class VerifyRecordActivityTest : OrderScreenTest() {

    @Test
    fun aFailedPageKeepsTheRecordsShownAndIsAskedForAgain() {
        val ids = synchronized(server.store) {
            // Ten copies of the first verification are added with ids vx0 to vx9. The expected ids
            // are all of today's verifications in store order, and the first page must show the
            // first 10 of them.
            List(10) { server.store.verifications[0].deepCopy().apply { this["id"] = "vx$it"; server.store.verifications += this } }
            server.store.verifications.filter { it.s("use_time")!!.startsWith(today.toString()) }.map { it.s("id") }
        }
        val screen = open<VerifyRecordActivity>(TheRouter.build("merchant/verify_record")).get()
        val shown = { screen.binding.rvRecord.listed<OrderVerifyRecord>().map { it.id } }
        waitFor { shown() == ids.take(10) && settled(screen) }
        loadMoreAfterARefusal(screen, screen.binding.refreshLayout, "api/auth/app/order/verificationList", ids, shown)
    }

    @Test
    fun aDaysRedemptionsSearchedAndOneRefunded() {
        // Tab 1 is 功能, where the record tile sits.
        val screen = fromMainScreen(1, R.id.cl_verify_record_manage, VerifyRecordActivity::class.java)
        val b = screen.binding
        val shown = { b.rvRecord.listed<OrderVerifyRecord>().map { it.id } }
        // Any value works whose `toString` prefixes `use_time`. A `LocalDate` gives yyyy-MM-dd.
        fun on(day: Any) = server.store.verifications.filter { it.s("use_time")!!.startsWith(day.toString()) }.map { it.s("id") }
        waitFor { shown() == on(today) && b.tvVerifyCount.text.toString() == "验券${on(today).size}笔" }
        assertEquals("v1", shown()[0])

        tap(b.llDate)
        screen.pickDate(today.minusDays(1))
        waitFor { shown() == on(today.minusDays(1)) }
        assertEquals(today.minusDays(1).toString(), b.tvDate.text.toString())
        tap(b.llDate)
        screen.pickDate(today)
        waitFor { shown() == on(today) }
        // Today shows as 今天, and other days show as their ISO date.
        assertEquals("今天", b.tvDate.text.toString())

        // An empty search box is refused with this toast.
        toasts("请输入搜索关键字") { tap(b.tvSearch) }
        search(b.etSearchKey, "D1004")
        waitFor { b.tvVerifyCount.text.toString() == "验券0笔" }
        tap(b.ivClear)
        waitFor { shown() == on(today) }

        val row = b.rvRecord.row(0)
        tap(row.requireViewById<View>(R.id.tv_button_1))
        // The popup is found among the window's decor children and bound so its fields can be
        // read. It opens with count 1 and amount 99.0.
        val refund = PopupVerifyRecordReturnMoneyBinding.bind(screen.popup(VerifyRecordReturnMoneyPopup::class.java)!!.popupImplView)
        waitFor { refund.tvCount.text.toString() == "1" }
        assertEquals("99.0", refund.tvMoney.text.toString())
        // Confirming without a reason is refused. Picking the second reason chip lets the refund
        // submit, which closes the popup and hides the row's buttons.
        toasts("请选择退款原因") { tap(refund.tvYes) }
        tap(refund.flexReason.getChildAt(1))
        toasts("提交成功") { tap(refund.tvYes) }
        assertNull(screen.popup(VerifyRecordReturnMoneyPopup::class.java))
        waitFor { b.rvRecord.row(0).requireViewById<View>(R.id.ll_button).visibility == View.GONE }

        // Exactly one refund for v1 must exist. The second chip stores reason code 2 (商品已售罄), and
        // order o3 ends in status 104.
        val made = server.store.refunds.single { it.s("verification_id") == "v1" }
        assertEquals(listOf("o3", "2", "商品已售罄"), listOf(made.s("order_id"), made.i("reason_code").toString(), made.s("reason")))
        assertEquals(104, server.store.status(server.store.orders.first { it.s("id") == "o3" }))
    }
}
