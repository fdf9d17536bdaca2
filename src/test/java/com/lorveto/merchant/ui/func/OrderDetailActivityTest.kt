/*
 * Drives the order detail screen and its refund popup against the stub store, opening the detail
 * by route with an orderId or from the order list. openDetail treats a non-empty order code as the
 * sign that the detail has loaded. openRefund taps the refund button and binds the shown popup's
 * view so the tests can reach its fields. After a refund, the tests read the order's refunds back
 * through refundsOf to check codes, reason and amount. The records screen is checked from the
 * detail's title bar and after being recreated.
 */
package com.lorveto.merchant.ui.func

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupOrderDetailReturnMoneyBinding
import com.lorveto.merchant.http.res.OrderDetailReturnMoneyRecord
import com.lorveto.merchant.http.res.OrderDetailVerifyRecord
import com.lorveto.merchant.http.res.SimpleOrder
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubserver.d
import stubserver.i
import stubserver.s
import stubserver.set
import stubserver.strs

/** The order detail (订单详情): fields per status, copying the number, refunding, the order's records. */
class OrderDetailActivityTest : OrderScreenTest() {

    private fun openDetail(orderId: String): OrderDetailActivity {
        val detail = open<OrderDetailActivity>(TheRouter.build("merchant/order_detail").withString("orderId", orderId)).get()
        waitFor { detail.binding.tvOrderCode.text.isNotEmpty() }
        return detail
    }

    private fun OrderDetailActivity.openRefund(): PopupOrderDetailReturnMoneyBinding {
        tap(binding.tvReturnMoneyHandle)
        // The !! fails the test when no popup of that class is shown.
        return PopupOrderDetailReturnMoneyBinding.bind(popup(OrderDetailReturnMoneyPopup::class.java)!!.popupImplView)
    }

    private fun refundsOf(orderId: String) = server.store.refunds.filter { it.s("order_id") == orderId }

    @Test
    fun refundTheUnusedPartOfAnOrderThenSeeItsRecords() {
        val list = fromMainScreen(1, R.id.cl_order_manage, OrderManageActivity::class.java)
        // The first page is asked for twice on opening: both answers land before the tab is switched.
        waitFor { list.binding.rvOrder.models<SimpleOrder>().isNotEmpty() }
        settle(list)
        tap(list.binding.tvWaitUse)
        // Waits until every row has status 102, so the rows come from the switched tab and not
        // from the earlier list.
        waitFor { list.binding.rvOrder.models<SimpleOrder>().let { rows -> rows.isNotEmpty() && rows.all { it.status == 102 } } }
        settle(list)
        // The count before the refund, used to check that the tab label grows by one afterwards.
        val used = server.store.orders.count { server.store.status(it) == 103 }
        // o4's position on the loaded page; the row lookup fails if o4 is absent.
        val position = list.binding.rvOrder.models<SimpleOrder>().indexOfFirst { it.id == "o4" }
        val detail = startedBy(list.binding.rvOrder.row(position).requireViewById<View>(R.id.ll_root), OrderDetailActivity::class.java)
        waitFor { detail.binding.tvOrderStatus.text.toString() == "待使用" }
        assertEquals("D1004", detail.binding.tvOrderCode.text.toString())
        toasts("已复制") { tap(detail.binding.ivCopy) }
        assertEquals("D1004", clipboard())

        // Of its three codes one is redeemed and one is being refunded: one is left to refund.
        val refund = detail.openRefund()
        // The popup's count is filled by the pre-query, with 1 code left to refund here.
        waitFor { refund.etCount.text.toString() == "1" }
        assertEquals("189.0", refund.tvMoney.text.toString())
        // Reason child 2 is recorded as reason_code 3, as checked below; child 0 maps to 1 in
        // another test.
        tap(refund.flexReason.getChildAt(2))
        toasts("提交成功") { tap(refund.tvYes) }
        assertNull(detail.popup(OrderDetailReturnMoneyPopup::class.java))
        val made = refundsOf("o4").last()
        // Only the one remaining code is refunded.
        assertEquals(listOf("1004003"), made.strs("codes"))
        assertEquals(3 to "门店无法提供服务", made.i("reason_code") to made.s("reason"))

        // With no code left to use or refund, the badge moves on and the button row is hidden.
        waitFor { detail.binding.tvOrderStatus.text.toString() == "已使用" }
        assertEquals(View.GONE, detail.binding.clButtonContainer.visibility)
        // The list behind the detail updates too: its used count grows by one and o4 leaves the
        // waiting tab.
        waitFor { list.binding.tvUsed.text.toString() == "已使用(${used + 1})" }
        waitFor { list.binding.rvOrder.models<SimpleOrder>().none { it.id == "o4" } }

        val records = startedBy(detail.binding.titleBar.getChildAt(2), OrderVerifyAndReturnMoneyRecordActivity::class.java)
        val redemptions = records.requireViewById<RecyclerView>(R.id.rv_verify_record)
        waitFor { redemptions.models<OrderDetailVerifyRecord>().map { it.verification_code } == listOf("HXv2") }
        tap(records.binding.tabLayout.getChildAt(1))
        waitFor { records.requireViewById<RecyclerView>(R.id.rv_return_money_record) != null }
        val refunds = records.requireViewById<RecyclerView>(R.id.rv_return_money_record)
        // Every refund of o4 shows, in store order, including the one already in progress.
        waitFor { refunds.models<OrderDetailReturnMoneyRecord>().map { it.refund_code } == refundsOf("o4").map { it.s("refund_code") } }
        // The last record is the new refund, for one code at 189.
        assertEquals(321 to 189f, refunds.models<OrderDetailReturnMoneyRecord>().last().let { it.refund_status to it.refund_amount })
    }

    @Test
    fun eachStatusShowsItsOwnFields() {
        // order id to status badge, then cancel, pay time, pay way and refund rows shown, then texts.
        val cases = listOf(
            "o7" to listOf("已取消", true, false, false, false),
            "o6" to listOf("待付款", false, false, false, false),
            "o2" to listOf("待使用", false, true, true, true, "支付宝支付"),
            "o3" to listOf("已使用", false, true, true, false, "微信支付"),
            "o5" to listOf("已退款", false, true, true, false, "支付宝支付"),
        )
        for ((id, expected) in cases) {
            val o = server.store.orders.first { it.s("id") == id }
            val b = openDetail(id).binding
            // Built in the same layout as the cases: badge, four visibility flags, then the
            // pay-way text only when its row is visible. Cancelled and unpaid cases therefore have
            // five entries.
            val shown = listOf(b.tvOrderStatus.text.toString()) +
                listOf(b.clCancel, b.clPay, b.clPayWay, b.clButtonContainer).map { it.visibility == View.VISIBLE } +
                listOfNotNull(b.tvOrderPayWay.text.toString().takeIf { b.clPayWay.visibility == View.VISIBLE })
            assertEquals(id, expected, shown)
            if (b.clCancel.visibility == View.VISIBLE) assertEquals(o.s("cancel_time"), b.tvOrderCancelTime.text.toString())
            // The pay time row shows the order's create_time.
            if (b.clPay.visibility == View.VISIBLE) assertEquals(o.s("create_time"), b.tvOrderPayTime.text.toString())
            assertEquals(o.s("order_code") to o.i("product_num").toString(), b.tvOrderCode.text.toString() to b.tvProductCount.text.toString())
        }
    }

    @Test
    fun refundCountStaysWithinOneAndWhatIsLeftAndTheAmountFollowsIt() {
        // Three bought at 99 less 10 off: 95.67 each, 287 in all.
        server.store.orders.first { it.s("id") == "o1" }.apply {
            this["product_num"] = 3
            // Three codes, all unused, so all three are refundable.
            this["codes"] = listOf("1001001", "1001002", "1001003")
        }
        val refund = openDetail("o1").openRefund()
        val count = refund.etCount
        waitFor { count.text.toString() == "3" }
        assertEquals("287.0", refund.tvMoney.text.toString())

        toasts("最大数量为3") { tap(refund.ivAdd) }
        val steps = listOf(refund.ivMinus, refund.ivMinus, refund.ivAdd, refund.ivAdd).map { tap(it); count.text.toString() to refund.tvMoney.text.toString() }
        // The amount follows the count in steps of 95.67. The full count gives 287.0, the order
        // total, not 3 × 95.67 = 287.01.
        assertEquals(listOf("2" to "191.34", "1" to "95.67", "2" to "191.34", "3" to "287.0"), steps)
        count.setText("1")
        toasts("最小数量为1") { tap(refund.ivMinus) }

        count.setText("5")
        // A typed count above the maximum is clamped to 3 on Done, and the amount follows.
        toasts("最大数量为3") { count.onEditorAction(EditorInfo.IME_ACTION_DONE) }
        assertEquals("3" to "287.0", count.text.toString() to refund.tvMoney.text.toString())
        // Without Done, the typed 5 stays, and confirming is refused with the maximum named.
        count.setText("5")
        toasts("退款数量最大为3") { tap(refund.tvYes) }
        count.setText("")
        toasts("退款数量错误") { tap(refund.tvYes) }
        count.setText("2")
        count.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("191.34", refund.tvMoney.text.toString())
        // The count and amount are valid, but no reason is chosen, so confirming is refused.
        toasts("请选择退款原因") { tap(refund.tvYes) }

        tap(refund.flexReason.getChildAt(0))
        toasts("提交成功") { tap(refund.tvYes) }
        val made = refundsOf("o1").single()
        assertEquals(listOf(2, 1), listOf(made.strs("codes").size, made.i("reason_code")))
        // Two codes at 95.67 each give 191.34, within 0.001.
        assertEquals(191.34, made.d("refund_amount"), 0.001)
    }

    @Test
    fun confirmingAfterAFailedPreQueryTellsThatNothingCanBeRefunded() {
        val detail = openDetail("o1")
        server.store.refuseNext("api/auth/app/order/refundPreQuery")
        lateinit var refund: PopupOrderDetailReturnMoneyBinding
        // With the pre-query refused, the popup still opens, and the failure shows as a toast.
        toasts("服务繁忙") { refund = detail.openRefund() }
        refund.etCount.setText("1")
        // The refundable maximum stays at 0, so even one code is refused and no refund is stored.
        toasts("退款数量最大为0") { tap(refund.tvYes) }
        assertEquals(emptyList<Any>(), refundsOf("o1"))
    }

    @Test
    fun theOrdersRecordsStillShowAfterTheScreenIsRecreated() {
        // The controller is kept so the screen can be recreated.
        val records = open<OrderVerifyAndReturnMoneyRecordActivity>(TheRouter.build("merchant/order/verify_and_return_money_record").withString("orderId", "o4"))
        // Reads through records.get() on each call, because recreate replaces the activity
        // instance.
        fun redemptions() = records.get().requireViewById<RecyclerView>(R.id.rv_verify_record).listed<OrderDetailVerifyRecord>().map { it.verification_code }
        waitFor { redemptions() == listOf("HXv2") }
        records.recreate()
        waitFor { redemptions() == listOf("HXv2") }
    }
}
