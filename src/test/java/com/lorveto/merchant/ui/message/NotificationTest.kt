/*
 * Tests the 消息 tab's 通知 page: the categories, each category's notification list, and where a
 * notification leads. `openCategories` reaches the page through the main screen, and `openList`
 * opens a category's list by router path and moduleId. The tests check the texts shown, paging,
 * the read status the server records, and the activity a tapped row starts.
 */
package com.lorveto.merchant.ui.message

import com.lorveto.merchant.R
import com.lorveto.merchant.ui.func.OrderManageActivity
import com.lorveto.merchant.ui.func.SettlementRecordActivity
import com.lorveto.merchant.ui.home.CommentManageActivity
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.i
import stubserver.obj
import stubserver.s
import java.time.LocalDate

/** 通知: the categories with their unread counts, a category's notifications, and where each leads. */
class NotificationTest : MessageTest() {
    /**
     * Expected times are built from today's date, because the notices are dated relative to it.
     */
    private val today = LocalDate.now()

    private fun openCategories(): NotificationFragment {
        openConversations()
        val messages = main.supportFragmentManager.findFragmentByTag("f2") as MessageFragment
        // Inner tab 1 is 通知. Its page fragment is found by the pager's tag "f" plus the position.
        tap(messages.binding.tabLayout.getChildAt(1))
        return messages.childFragmentManager.findFragmentByTag("f1") as NotificationFragment
    }

    private fun openList(moduleId: String): NotificationListActivity {
        // The router starts the list activity, and `launch` runs the intent it started.
        TheRouter.build("merchant/message/notification_list").withString("moduleId", moduleId).navigation(RuntimeEnvironment.getApplication())
        return launch(nextStarted()!!)
    }

    @Test
    fun aCategoryOpensReadAndListsItsNotificationsWhichLeadToTheOrders() {
        val categories = openCategories().binding.rvNotification
        // Categories with no unread notice show no fourth part.
        awaitEquals(listOf("订单通知|$today 10:30:30|新订单|2", "评价通知|${today.minusDays(1)} 20:00:30|收到新评价|1",
            "财务通知|${today.minusDays(16)} 10:00:30|结算成功", "门店通知|${today.minusDays(20)} 10:00:00|闭店申请已受理",
            "商品通知|${today.minusDays(2)} 10:00:00|商品审核未通过|1")) { categories.seen() }

        // Tapping the order category opens its list with module 700000.
        val started = startedBy(categories.rows()[0].requireViewById(R.id.cl_root))
        assertEquals("700000", started.getStringExtra("moduleId"))
        // The order category's count is gone.
        awaitEquals("订单通知|$today 10:30:30|新订单") { categories.seen()[0] }
        // The server now holds all three of that category's notices as read.
        assertEquals(listOf(1, 1, 1), server.store.notices.filter { it.s("module_id") == "700000" }.map { it.i("read_status") })

        val list = launch<NotificationListActivity>(started)
        // The order notices are listed newest first, each with a 查看订单 button.
        awaitEquals(listOf("$today 10:30:30|新订单|订单D1002已支付，请安排接待。|查看订单", "$today 09:12:30|新订单|订单D1001已支付，请安排接待。|查看订单",
            "$today 08:40:30|退款申请|订单D1004有一份退款申请待处理。|查看订单")) { list.binding.rvNotification.seen() }
        // Even a refund notice leads to order management.
        assertEquals(OrderManageActivity::class.java.name, startedBy(list.binding.rvNotification.rows()[2].requireViewById(R.id.ll_root)).component!!.className)
    }

    @Test
    fun theListIsPagedAndEachCategoryLeadsToItsArea() {
        synchronized(server.store) {
            // Adds 12 unread review notices with ids 100 to 111, dated at noon from 2 to 13 days
            // back.
            repeat(12) { server.store.notices += obj("id" to 100 + it, "module_id" to "501002", "message_title" to "收到新评价", "message_content" to "第${it + 1}条",
                "read_status" to 0, "create_time" to "${today.minusDays(2L + it)} 12:00:00") }
        }
        val reviews = openList("501002").binding
        // The first page holds 10 rows.
        reviews.rvNotification.awaitRows(10)
        // Loading more must reach 13 rows: the 12 added plus the one review notice the store
        // already had.
        reviews.refreshLayout.loadMoreAfterARefusal("api/auth/app/system/message/list", reviews.rvNotification, 13)
        // The oldest added notice, 第12条, ends the list.
        assertEquals(listOf("收到新评价|第12条|查看点评"), reviews.rvNotification.seen().takeLast(1).map { it.substringAfter('|') })
        assertEquals(CommentManageActivity::class.java.name, startedBy(reviews.rvNotification.rows()[0].requireViewById(R.id.ll_root)).component!!.className)

        // A finance notice leads to the settlement records.
        val bills = openList("900000").binding.rvNotification
        assertEquals("结算成功|结算单JS1002已打款至尾号1024的银行卡。|查看账单", bills.awaitRows(1).let { bills.seen()[0].substringAfter('|') })
        assertEquals(SettlementRecordActivity::class.java.name, startedBy(bills.rows()[0].requireViewById(R.id.ll_root)).component!!.className)

        // A store notification has no button and leads nowhere.
        val stores = openList("300000").binding.rvNotification
        assertEquals("闭店申请已受理|西湖店的闭店申请正在审核中。", stores.awaitRows(1).let { stores.seen()[0].substringAfter('|') })
        // Clearing earlier started activities means only a start caused by this tap could fail the
        // `assertNull`.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        tap(stores.rows()[0].requireViewById(R.id.ll_root))
        assertNull(nextStarted())
    }
}
