/*
 * Exercises the coupon list screen against the server's coupons. Rows are compared as their texts
 * joined by '|' through seen(), filters are chosen through CommonFilterPopup, and each action goes
 * through a confirmation popup before the server's stored status is checked. The server store is
 * shared with the app's requests on other threads, so every read or write of it holds the store's
 * lock.
 */
package com.lorveto.merchant.ui.func

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityCouponManageBinding
import com.lorveto.merchant.ui.common.CommonFilterPopup
import com.lorveto.merchant.ui.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.i
import stubserver.obj
import java.time.LocalDate

/** 优惠券管理: the coupons by type and status, enabling, disabling and deleting them. */
class CouponManageActivityTest : ScreenTest() {

    private lateinit var activity: CouponManageActivity
    private lateinit var screen: ActivityCouponManageBinding

    private fun openCoupons() {
        activity = openTile(R.id.cl_coupon_manage)
        screen = activity.binding
    }

    private fun rows() = screen.rvCoupon.seen()

    /**
     * An ISO date counted in days from today, in the same form the rows print validity periods;
     * for example day(-5) is five days ago.
     */
    private fun day(n: Long) = LocalDate.now().plusDays(n).toString()

    /**
     * Null once the coupon is gone from the store, which the delete test relies on.
     */
    private fun status(id: String) = synchronized(server.store) { server.store.byId(server.store.coupons, id)?.i("voucher_setting_status") }

    /**
     * The view's top in window coordinates: index 1 of the x, y pair that getLocationInWindow
     * fills.
     */
    private fun View.topInWindow() = IntArray(2).also { getLocationInWindow(it) }[1]

    /** Opens the filter behind [anchor], checks that it drops down from the bar, which choice it marks, and picks [choice]. */
    private fun filter(anchor: Int, marked: Int, choice: Int) {
        screen.root.tap(anchor)
        val popup = activity.popup<CommonFilterPopup>()
        // The popup must start exactly at the bottom edge of the filter bar.
        assertEquals(screen.clTop.topInWindow() + screen.clTop.height, popup.popupImplView.topInWindow())
        val choices = popup.requireViewById<RecyclerView>(R.id.rv_items).rows()
        // The marked choice is the first row whose selected icon is shown, or -1 if none is.
        assertEquals(marked, choices.indexOfFirst { it.shows(R.id.iv_selected) })
        choices[choice].performClick()
        idle()
    }

    @Test
    fun couponsAreListedByTypeAndStatusAndPagedAndAFailedPageIsAskedForAgain() {
        openCoupons()
        awaitEquals(listOf(
            "满减券|满300减50|已失效|满300减50|每人限领2张|${day(-60)}至${day(-30)}|删除",
            "折扣券|洁牙85折|生效中|8.5折|不限|${day(-5)}至${day(25)}|禁用",
            "满减券|新客满100减20|草稿|满100减20|每人限领1张|领取后15天内有效|启用|删除|编辑")) { rows() }

        // Type choice 2 is 折扣券, which leaves only the discount coupon; status choice 1 is 草稿,
        // which no discount coupon has, so the list empties.
        filter(R.id.ll_type, marked = 0, choice = 2)
        assertEquals("折扣券", screen.tvFilterType.text.toString())
        awaitEquals(listOf("洁牙85折")) { rows().map { it.split('|')[1] } }
        filter(R.id.ll_status, marked = 0, choice = 1)
        assertEquals("草稿", screen.tvFilterStatus.text.toString())
        awaitEquals(emptyList<String>()) { rows() }
        // The type filter still marks 折扣券; switching it to choice 1 with 草稿 kept leaves the one
        // draft 满减券.
        filter(R.id.ll_type, marked = 2, choice = 1)
        awaitEquals(listOf("新客满100减20")) { rows().map { it.split('|')[1] } }

        synchronized(server.store) {
            // Twelve more coupons make the unfiltered list longer than a first page of ten rows.
            repeat(12) {
                server.store.coupons += obj("id" to "cv$it", "voucher_setting_status" to 2410, "voucher_type" to 2380, "name" to "满${it + 10}减5",
                    "price" to 5, "num" to 10, "is_usage_threshold" to 1, "usage_threshold_price" to it + 10, "expiration_date_type" to 2390,
                    "day_count" to 3, "is_limit_voucher" to 0, "eligible_product" to 2400, "applicable_store_type" to 3190)
            }
        }
        filter(R.id.ll_status, marked = 1, choice = 0)
        awaitEquals(10) { rows().size }
        filter(R.id.ll_type, marked = 1, choice = 0)
        awaitEquals(10) { rows().size }
        // The added coupons come first, the last one added heading the list: cv11 has threshold 11
        // + 10 = 21.
        assertEquals("满减券|满21减5|草稿|满21减5|不限|领取后3天内有效|启用|删除|编辑", rows()[0])
        // 15 is the three original coupons plus the twelve added, all of which must show once the
        // refused page has been asked for again.
        screen.refreshLayout.loadMoreAfterARefusal("api/auth/app/voucher/list", screen.rvCoupon, 15)
        // The second page ends with cv1 and cv0, followed by the three original coupons in their
        // order.
        assertEquals(listOf("满11减5", "满10减5", "满300减50", "洁牙85折", "新客满100减20"), rows().takeLast(5).map { it.split('|')[1] })
    }

    @Test
    fun enablingADraftAfterConfirmation() {
        openCoupons()
        screen.rvCoupon.awaitRows(3)[2].tap(R.id.tv_button_1)
        confirm(activity, "确认启用该优惠券？")
        awaitToast("优惠券已启用")
        assertEquals(2411, status("cp1"))
        awaitEquals("满减券|新客满100减20|生效中|满100减20|每人限领1张|领取后15天内有效|禁用") { rows()[2] }
    }

    @Test
    fun disablingAnActiveCouponAfterConfirmation() {
        openCoupons()
        screen.rvCoupon.awaitRows(3)[1].tap(R.id.tv_button_1)
        confirm(activity, "确认禁用该优惠券？")
        awaitToast("优惠券已失效")
        assertEquals(2412, status("cp2"))
        awaitEquals("折扣券|洁牙85折|已失效|8.5折|不限|${day(-5)}至${day(25)}|删除") { rows()[1] }
    }

    @Test
    fun deletingACouponAfterConfirmation() {
        openCoupons()
        screen.rvCoupon.awaitRows(3)[0].tap(R.id.tv_button_2)
        confirm(activity, "是否确认删除该优惠券？")
        awaitToast("删除成功")
        assertEquals(null, status("cp3"))
        assertEquals(listOf("洁牙85折", "新客满100减20"), rows().map { it.split('|')[1] })
    }
}
