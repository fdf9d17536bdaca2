package com.lorveto.merchant.ui.func

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.google.gson.JsonObject
import com.lorveto.merchant.R
import com.lorveto.merchant.ServerTest
import com.lorveto.merchant.ui.common.openMainScreen
import com.lxj.xpopupext.popup.TimePickerPopup
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.obj
import stubserver.s
import stubserver.set
import stubserver.strs
import java.time.Duration
import java.time.LocalDate

/** Base of the finance tests: the area reached from the main screen, rows, popups and date pickers. */
abstract class FinanceTest : ServerTest() {
    /**
     * Fixed when the test is created, so every date expectation in one test uses the same day.
     */
    protected val today: LocalDate = LocalDate.now()

    /** Starts the main screen as the splash does and taps 财务管理 on its function tab. */
    protected fun openFinance(): FinanceManageActivity {
        val main = openMainScreen().get()
        // Tab index 1 is the function tab; the finance card only exists after it is shown.
        main.binding.tabLayout.getChildAt(1).performClick()
        return tap(main.functionFragment.requireView().findViewById(R.id.cl_finance_manage))
    }

    /** Taps [view] and returns what this starts. */
    protected fun startedBy(view: View): Intent {
        // Clears earlier queued starts, so the intent returned belongs to this click alone.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        view.performClick()
        return nextStarted() ?: throw AssertionError("nothing was started")
    }

    /** Taps [view] and creates the screen this starts, which must be a [T]. */
    protected inline fun <reified T : Activity> tap(view: View): T {
        val intent = startedBy(view)
        assertEquals(T::class.java.name, intent.component!!.className)
        // Robolectric only records the start, so the screen is built from that intent to receive
        // its extras.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    protected fun text(view: View) = (view as TextView).text.toString()

    /**
     * A list without an adapter counts as empty, so waiting on it does not throw.
     */
    protected fun RecyclerView.count() = adapter?.itemCount ?: 0

    /** Row [i], laid out. */
    protected fun RecyclerView.row(i: Int): View {
        // Robolectric does not lay out by itself. The view is measured 1080 wide and up to 40000
        // tall so the row gets a view holder.
        scrollToPosition(i)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
        return findViewHolderForAdapterPosition(i)?.itemView ?: throw AssertionError("row $i is not shown")
    }

    /** Texts of the views with [id] in every row. */
    protected fun RecyclerView.texts(id: Int) = (0 until count()).map { text(row(it).findViewById(id)) }

    /** Pulls up for the next page and waits until the list holds [rows] rows. */
    protected fun PageRefreshLayout.loadMore(list: RecyclerView, rows: Int) {
        autoLoadMore()
        idleUntil {
            // Each check moves the clock 100 ms, so delayed load-more work gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.count() >= rows
        }
    }

    /** The topmost popup of type [T] shown over this screen. */
    protected inline fun <reified T : View> Activity.popup(): T =
        (window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }.filterIsInstance<T>().last()

    /** Sets the shown time picker's wheels and confirms. */
    protected fun Activity.pickDate(year: Int, month: Int = 1, day: Int = 1) {
        val picker = popup<TimePickerPopup>()
        // Library ids are merged into the app's package, so the wheels are found by name under
        // packageName.
        fun wheel(name: String) = picker.findViewById<NumberPicker>(resources.getIdentifier(name, "id", packageName))
        wheel("npYear").value = year
        wheel("npMonth").value = month
        wheel("npDay").value = day
        picker.findViewById<View>(com.lxj.xpopupext.R.id.btnConfirm).performClick()
    }

    /** Adds an order like [like] (same product, price, customer, payment state) made on [day] at [time], with fresh codes. */
    protected fun addOrder(like: String, day: LocalDate, time: String = "12:00:00"): JsonObject = synchronized(server.store) {
        val id = server.store.nextId("o")
        // deepCopy keeps the new order from sharing nested values with the template.
        server.store.byId(server.store.orders, like)!!.deepCopy().apply {
            this["id"] = id
            this["order_code"] = "D$id"
            this["create_time"] = "$day $time"
            // One code per product: for product_num 2 the codes are "$id-1" and "$id-2".
            this["codes"] = (1..get("product_num").asInt).map { "$id-$it" }
            server.store.orders += this
        }
    }

    /** Redeems all of [order]'s codes, as a scan at the counter does. */
    protected fun redeem(order: JsonObject) = synchronized(server.store) {
        server.store.verifications += obj("id" to server.store.nextId("v"), "order_id" to order.s("id"), "codes" to order.strs("codes"),
            "use_time" to server.store.now(), "state" to 0)
    }

    /** Refunds all of [order]'s codes, as the customer's granted refund does. */
    protected fun refund(order: JsonObject) = synchronized(server.store) {
        server.store.refunds += obj("id" to server.store.nextId("r"), "order_id" to order.s("id"), "codes" to order.strs("codes"),
            "refund_status" to 321, "refund_time" to server.store.now())
    }

    /** A settlement the platform makes on [time] of [verifications] (which it marks settled). */
    protected fun addSettlement(time: String, status: Int, vararg verifications: String): String = synchronized(server.store) {
        val id = server.store.nextId("st")
        // Throws if an id is unknown. The listed redemptions get state 2 before the settlement is
        // recorded.
        verifications.forEach { server.store.byId(server.store.verifications, it)!!["state"] = 2 }
        // Only status 2701 gets a complete_time. bill_cycle is the date part of [time] followed by
        // "前".
        server.store.settlements += obj("id" to id, "settlement_code" to "JS$id", "settlement_status" to status, "create_time" to time,
            "complete_time" to time.takeIf { status == 2701 }, "bill_cycle" to "${time.take(10)}前",
            "verifications" to verifications.toList())
        id
    }
}
