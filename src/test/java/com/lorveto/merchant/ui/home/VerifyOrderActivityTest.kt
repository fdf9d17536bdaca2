/*
 * Redeems vouchers in VerifyOrderActivity, opened from the intent scan() returns for a zyy_hx:
 * code, and checks both the screen and the stub store's used and unused codes. An order with two
 * codes needs one chosen in the grid before confirming. An order with a single code is redeemed
 * without a tap. An unknown voucher shows a reason, and its continue button finishes the screen.
 */
package com.lorveto.merchant.ui.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.merchant.R
import com.lorveto.merchant.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Redeeming a scanned voucher: the lookup, one code at once, several chosen, an unknown voucher. */
class VerifyOrderActivityTest : ServerTest() {

    private fun scanVoucher(orderCode: String): VerifyOrderActivity {
        val activity = Robolectric.buildActivity(VerifyOrderActivity::class.java, scan("zyy_hx:$orderCode")).setup().get()
        // Waits until the lookup has either filled the store name or shown an error reason, so the
        // same helper serves known and unknown vouchers.
        idleUntil { activity.findViewById<TextView>(R.id.tv_store_name).text.isNotEmpty() || activity.errorReason() != null }
        return activity
    }

    private fun VerifyOrderActivity.errorReason(): TextView? =
        findViewById<TextView?>(R.id.tv_error_reason)?.takeIf { it.isShown }

    private fun VerifyOrderActivity.redeemed() = findViewById<View>(R.id.ll_verify_success_container).visibility == View.VISIBLE

    /**
     * Reads under the store's lock and returns the order's used codes paired with its unused ones;
     * first() fails if no order has that id.
     */
    private fun codes(orderId: String) = synchronized(server.store) {
        server.store.orders.first { it.get("id").asString == orderId }.let { server.store.usedCodes(it) to server.store.unusedCodes(it) }
    }

    @Test
    fun severalCodesAreChosenInTheGridAndConfirmed() {
        val activity = scanVoucher("D1001")
        val binding = activity.binding
        assertEquals(server.store.mainStore.get("seller_name").asString, binding.tvStoreName.text.toString())
        assertEquals("X2", binding.tvProductCount.text.toString())
        assertTrue(binding.tvOrderMoney.text.startsWith("实付￥"))
        assertEquals(View.VISIBLE, binding.llCheckCodeContainer.visibility)
        val grid = binding.rvVerifyCode
        assertEquals(listOf("1001001", "1001002"), (0 until grid.childCount).map {
            grid.getChildAt(it).findViewById<TextView>(R.id.tv_check_code).text.toString()
        })

        binding.tvYes.performClick()
        // With two codes and none chosen, confirming is refused with a toast.
        assertEquals("请选择校验码进行消费", ShadowToast.getTextOfLatestToast())

        val second = (grid.findViewHolderForAdapterPosition(1) as RecyclerView.ViewHolder).itemView.findViewById<TextView>(R.id.tv_check_code)
        second.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_check_code).isSelected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // the button ignores a second tap within a second
        binding.tvYes.performClick()
        idleUntil { activity.redeemed() }
        assertEquals(View.INVISIBLE, binding.llCheckCodeContainer.visibility)
        // Choosing position 1 redeems only that code: 1001002 becomes used while 1001001 stays
        // unused.
        assertEquals(listOf("1001002") to listOf("1001001"), codes("o1"))
    }

    @Test
    fun aSingleCodeIsRedeemedAtOnce() {
        val activity = scanVoucher("D1002")
        idleUntil { activity.redeemed() }
        // D1002 has a single code, which is used as soon as the lookup loads, leaving nothing
        // unused.
        assertEquals(listOf("1002001") to emptyList<String>(), codes("o2"))
    }

    @Test
    fun anUnknownVoucherShowsWhyAndContinues() {
        val activity = scanVoucher("D9999")
        val reason = activity.errorReason()!!
        assertEquals("无效的券码", reason.text.toString())
        (reason.parent as View).findViewById<View>(R.id.tv_continue).performClick()
        assertTrue(activity.isFinishing)
    }
}
