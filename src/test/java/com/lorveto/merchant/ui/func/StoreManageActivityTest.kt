/*
 * Checks the store management screen against three seeded stores. It covers the tab counts and
 * rows for each status, paging after a refused page, and the open and close switch with its
 * confirmation. Rows are compared as '|'-separated text. The 闭店申请中 store shows no switch, and the
 * other two show 店铺打烊 or 开店营业 according to their open status. Each switch is checked both in
 * `server.store.stores` and on screen.
 */
package com.lorveto.merchant.ui.func

import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityStoreManageBinding
import com.lorveto.merchant.ui.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.i
import stubserver.set

/** 门店管理: the stores by status, opening a resting store and closing an open one. */
class StoreManageActivityTest : ScreenTest() {

    private lateinit var screen: ActivityStoreManageBinding

    private fun openStores(): StoreManageActivity = openTile<StoreManageActivity>(R.id.cl_store_manage).also { screen = it.binding }

    private fun tabs() = listOf(screen.tvAll, screen.tvBusiness, screen.tvRest, screen.tvOther).map { it.text.toString() }

    private fun names() = screen.rvStore.seen().map { it.substringBefore('|') }

    @Test
    fun storesAreListedByStatusWithTheirCounts() {
        openStores()
        awaitEquals(listOf("全部(3)", "营业中(1)", "休息中(1)", "其他(1)")) { tabs() }
        awaitEquals(listOf(
            "示例口腔（总店）|营业中|总店|中山路100号|上架商品：|2|店铺打烊",
            "示例口腔（滨江店）|休息中|分店|江滨路28号|上架商品：|0|开店营业",
            "示例口腔（西湖店）|闭店申请中|分店|湖畔街6号|上架商品：|0")) { screen.rvStore.seen() }

        screen.tvRest.performClick()
        awaitEquals(listOf("示例口腔（滨江店）")) { names() }
        screen.tvBusiness.performClick()
        awaitEquals(listOf("示例口腔（总店）")) { names() }
        screen.tvOther.performClick()
        awaitEquals(listOf("示例口腔（西湖店）")) { names() }
    }

    @Test
    fun aFailedPageKeepsTheStoresShownAndIsAskedForAgain() {
        // Eight copies of the resting store, with new ids, make 11 stores. A first page of 10
        // therefore leaves one for the next page.
        synchronized(server.store) { repeat(8) { server.store.stores += server.store.stores[1].deepCopy().apply { this["id"] = "sx$it" } } }
        openStores()
        screen.rvStore.awaitRows(10)
        screen.refreshLayout.loadMoreAfterARefusal("api/auth/app/store/list", screen.rvStore, 11)
    }

    @Test
    fun aRestingStoreOpensAfterConfirmation() {
        val activity = openStores()
        screen.rvStore.awaitRows(3)[1].tap(R.id.tv_button_1)
        confirm(activity, "请确认:是否开店营业？")
        awaitToast("已开店营业")
        // As the two switch tests show, `open_status` 1 goes with 营业中 and 0 with 休息中.
        assertEquals(1, server.store.stores[1].i("open_status"))
        awaitEquals("示例口腔（滨江店）|营业中|分店|江滨路28号|上架商品：|0|店铺打烊") { screen.rvStore.seen()[1] }
    }

    @Test
    fun anOpenStoreClosesAfterConfirmation() {
        val activity = openStores()
        screen.rvStore.awaitRows(3)[0].tap(R.id.tv_button_1)
        confirm(activity, "请确认:店铺是否打烊？")
        awaitToast("店铺已打烊")
        assertEquals(0, server.store.stores[0].i("open_status"))
        awaitEquals("示例口腔（总店）|休息中|总店|中山路100号|上架商品：|2|开店营业") { screen.rvStore.seen()[0] }
    }

    @Test
    fun aSwitchTheServerRefusesLeavesTheRowAsItWas() {
        val activity = openStores()
        screen.rvStore.awaitRows(3)
        // The server's copy is set to closed while the screen still shows the store open. The
        // close request is then refused with 当前门店不在营业中, and the row must not change.
        synchronized(server.store) { server.store.stores[0]["open_status"] = 0 }
        screen.rvStore.rows()[0].tap(R.id.tv_button_1)
        confirm(activity, "请确认:店铺是否打烊？")
        awaitToast("当前门店不在营业中")
        assertEquals("示例口腔（总店）|营业中|总店|中山路100号|上架商品：|2|店铺打烊", screen.rvStore.seen()[0])
    }
}
