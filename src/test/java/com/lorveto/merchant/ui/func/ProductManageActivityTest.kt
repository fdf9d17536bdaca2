/*
 * Drives the group-buy product screen against the stub server's product list. It checks the tab
 * counts, the row texts, the detail popup, and the list, unlist and delete actions behind their
 * confirmations. Rows are compared as strings with fields separated by '|', and tabs by their
 * labels. `saleStatus` reads the server's own record, so each action is checked both in the stored
 * data and on screen. Going by the tab order and the expected rows, status 2321 goes with 已上架,
 * 2320 with 未上架 and 2322 with 已下架.
 */
package com.lorveto.merchant.ui.func

import androidx.recyclerview.widget.RecyclerView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityProductManageBinding
import com.lorveto.merchant.ui.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubserver.i
import stubserver.obj

/** 团单管理: the group-buy products by status and search, their contents, listing, unlisting and deleting. */
class ProductManageActivityTest : ScreenTest() {

    /**
     * Set by `openProducts`, and the helpers below read it, so every test must open the screen
     * first.
     */
    private lateinit var screen: ActivityProductManageBinding

    private fun openProducts(): ProductManageActivity =
        openTile<ProductManageActivity>(R.id.cl_group_order_manage).also { screen = it.binding }

    /**
     * The order matches the expected lists in the tests: all, then 2321, 2320 and 2322.
     */
    private fun tabs() = listOf(screen.tvAll, screen.tvStatus2321, screen.tvStatus2320, screen.tvStatus2322).map { it.text.toString() }

    private fun rows() = screen.rvProduct.seen()

    /**
     * Locks the store, as the tests do when they change it. It yields null once the product has
     * been removed, which the delete test relies on.
     */
    private fun saleStatus(id: String) = synchronized(server.store) { server.store.byId(server.store.products, id)?.i("sale_status") }

    @Test
    fun productsAreListedByTabSearchedAndPaged() {
        synchronized(server.store) {
            // Eleven extra unlisted products raise the total from 5 to 16 and 未上架 from 1 to 12.
            // The first page therefore shows 10, and one load-more brings the list to 16.
            repeat(11) {
                server.store.products += obj("id" to "pv$it", "store_id" to "s1", "product_code" to "P20$it", "product_name" to "瓷贴面$it",
                    "group_buying_price" to 1999, "sale_status" to 2320, "audit_status" to 1)
            }
        }
        openProducts()
        awaitEquals(listOf("全部(16)", "已上架(2)", "未上架(12)", "已下架(1)")) { tabs() }
        awaitEquals(10) { rows().size }
        assertEquals(listOf(
            "成人超声波洁牙|已上架|P1001|￥99.0|查看详情>|下架",
            "儿童窝沟封闭（4颗）|已上架|P1002|￥199.0|查看详情>|下架",
            "种植牙咨询+CT|未上架|P1003|￥9.9|查看详情>|删除|上架",
            "冷光美白套餐|已下架|P1004|￥599.0|查看详情>|删除|上架",
            "隐形矫正评估|已下架|P1005|￥299.0|查看详情>|删除|上架",
            "瓷贴面0|未上架|P200|￥1999.0|查看详情>|删除|上架"), rows().take(6))
        screen.refreshLayout.loadMore(screen.rvProduct, 16)
        // The product code is "P20" followed by the index, so index 10 gives P2010, the last of
        // all 16 rows.
        assertEquals("瓷贴面10|未上架|P2010|￥1999.0|查看详情>|删除|上架", rows().last())

        screen.tvStatus2322.performClick()
        awaitEquals(listOf("冷光美白套餐", "隐形矫正评估")) { rows().map { it.substringBefore('|') } }
        screen.tvStatus2321.performClick()
        awaitEquals(listOf("成人超声波洁牙", "儿童窝沟封闭（4颗）")) { rows().map { it.substringBefore('|') } }

        // The list goes back to 全部 before searching. The search result and the cleared search both
        // change the tab counts, not only the rows.
        screen.tvAll.performClick()
        awaitEquals(10) { rows().size }
        screen.etSearchKey.setText("洁牙")
        screen.tvSearch.performClick()
        awaitEquals(listOf("全部(1)", "已上架(1)", "未上架(0)", "已下架(0)")) { tabs() }
        awaitEquals(listOf("成人超声波洁牙")) { rows().map { it.substringBefore('|') } }
        screen.ivClear.performClick()
        awaitEquals(listOf("全部(16)", "已上架(2)", "未上架(12)", "已下架(1)")) { tabs() }
        awaitEquals(10) { rows().size }
    }

    @Test
    fun theDetailShowsWhatTheOfferContains() {
        val activity = openProducts()
        screen.rvProduct.awaitRows(5)[0].tap(R.id.tv_product_service)
        val detail = activity.popup<ProductDetailPopup>().requireViewById<RecyclerView>(R.id.rv_product)
        // Section header rows (服务项目, 附赠项目, 质保服务, 其他说明) carry the section total when there is one,
        // and item rows list their specs on separate lines.
        awaitEquals(listOf(
            "服务项目|￥80.0",
            "超声波洁治|方案内容:全口洁治\n方案精准度:标准\n提案数量:1\n项目说明:全口牙面洁治|1份|￥80.0",
            "附赠项目|￥19.0",
            "抛光|全口抛光|1份|￥19.0",
            "质保服务",
            "术后7天内免费复查",
            "其他说明",
            "需提前一天预约")) { detail.seen() }

        activity.onBackPressedDispatcher.onBackPressed()
        screen.rvProduct.awaitRows(5)[1].tap(R.id.tv_product_service)
        awaitEquals("窝沟封闭|材料品牌:示例牌\n材料类型:树脂\n颗数:4\n材料系列:经典系列\n项目说明:四颗恒磨牙|1份|￥199.0") {
            // Only the second line, the first item of the second product, is compared. `getOrNull`
            // keeps the wait retrying while the popup's list is still short.
            activity.popup<ProductDetailPopup>().requireViewById<RecyclerView>(R.id.rv_product).seen().getOrNull(1)
        }
    }

    @Test
    fun unlistingAListedProductAfterConfirmation() {
        val activity = openProducts()
        // `tv_button_2` is the last button on a row: 下架 for a listed product and 上架 otherwise.
        // `tv_button_1` is 删除 on rows that have one.
        screen.rvProduct.awaitRows(5)[0].tap(R.id.tv_button_2)
        confirm(activity, "是否确认下架团购商品?")
        awaitToast("商品已下架")
        assertEquals(2322, saleStatus("p1"))
        awaitEquals("成人超声波洁牙|已下架|P1001|￥99.0|查看详情>|删除|上架") { rows()[0] }
        // Unlisting p1 moves one product from 已上架 to 已下架: 2/1/1 becomes 1/1/2, and the total stays
        // at 5.
        awaitEquals(listOf("全部(5)", "已上架(1)", "未上架(1)", "已下架(2)")) { tabs() }
    }

    @Test
    fun listingAnUnlistedProductTakesItOffTheUnlistedTab() {
        val activity = openProducts()
        screen.rvProduct.awaitRows(5)
        screen.tvStatus2322.performClick()
        // This runs on the 已下架 tab. Listing p4 drops it from that tab right away, which leaves
        // only p5.
        screen.rvProduct.awaitRows(2)[0].tap(R.id.tv_button_2)
        confirm(activity, "是否确认上架团购商品?")
        awaitToast("商品已上架")
        assertEquals(2321, saleStatus("p4"))
        assertEquals(listOf("隐形矫正评估|已下架|P1005|￥299.0|查看详情>|删除|上架"), rows())
        awaitEquals(listOf("全部(5)", "已上架(3)", "未上架(1)", "已下架(0)")) { tabs() }
    }

    @Test
    fun deletingAProductAfterConfirmation() {
        val activity = openProducts()
        screen.rvProduct.awaitRows(5)[2].tap(R.id.tv_button_1)
        confirm(activity, "是否确认删除该团单?")
        awaitToast("已删除")
        // Null means the record is gone from the store, not just marked.
        assertEquals(null, saleStatus("p3"))
        assertEquals(listOf("成人超声波洁牙", "儿童窝沟封闭（4颗）", "冷光美白套餐", "隐形矫正评估"), rows().map { it.substringBefore('|') })
        awaitEquals(listOf("全部(4)", "已上架(2)", "未上架(0)", "已下架(1)")) { tabs() }
    }

    @Test
    fun aProductTheServerWillNotListStaysAsItWas() {
        val activity = openProducts()
        screen.rvProduct.awaitRows(5)[2].tap(R.id.tv_button_2)
        confirm(activity, "是否确认上架团购商品?")
        awaitToast("商品未通过审核，不能上架")
        // The server answers with the refusal toast. The stored status stays 2320 and the row
        // keeps its text.
        assertEquals(2320, saleStatus("p3"))
        assertEquals("种植牙咨询+CT|未上架|P1003|￥9.9|查看详情>|删除|上架", rows()[2])
    }
}
