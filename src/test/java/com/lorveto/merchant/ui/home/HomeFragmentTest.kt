/*
 * Exercises the home tab of the main screen with the stub server behind it. It covers the store's
 * name and open status, six figures for the chosen period with their ratios and arrows, the custom
 * date range and its limits, the tip toasts, the links to refunds and reviews, and the camera
 * permission flow before scanning. Expected figures are never hard-coded: figures() posts a
 * figures request straight to the stub server with OkHttp, and assertShows compares the screen to
 * that answer. Date pickers are turned through a NumberPicker method with notification on, so the
 * popup sees the change.
 */
package com.lorveto.merchant.ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorveto.merchant.R
import com.lorveto.merchant.ServerTest
import com.lorveto.merchant.databinding.FragmentHomeBinding
import com.lorveto.merchant.ui.common.MainActivity
import com.lorveto.merchant.ui.common.openMainScreen
import com.lorveto.merchant.ui.common.tapText
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubserver.gson
import java.time.Duration
import java.time.LocalDate

/** The home tab: store and status, the figures of a period, tips, links and the way to the scanner. */
class HomeFragmentTest : ServerTest() {
    /**
     * Set by openHome; every other helper reads it.
     */
    private lateinit var main: MainActivity
    /**
     * Popup views are found from the window's decor view.
     */
    private val decor get() = main.window.decorView

    /** Opens the app's main screen on the home tab with the store in [openStatus]; checks the status shown. */
    private fun openHome(openStatus: Int): FragmentHomeBinding {
        // Both stub values are set before the screen opens so its first requests see them.
        server.store.version.addProperty("version_text", "1.0.0")
        server.store.mainStore.addProperty("open_status", openStatus)
        main = openMainScreen().get()
        val home = main.homeFragment.binding
        // Waits for the store name and a ratio, meaning the store and the figures have both
        // arrived.
        idleUntil { home.tvStoreName.text.isNotEmpty() && home.tvVisitNumberSeq.text.isNotEmpty() }
        assertEquals(server.store.mainStore.get("seller_name").asString, home.tvStoreName.text.toString())
        // getValue throws for any status outside 0 to 3.
        val status = mapOf(0 to "已打烊", 1 to "营业中", 2 to "闭店审核中", 3 to "已闭店").getValue(openStatus)
        assertEquals(status, home.tvStoreStatus.text.toString())
        // Only status 1 gets the open icon; every other status gets the closed one.
        val icon = if (openStatus == 1) R.drawable.icon_business_status_1 else R.drawable.icon_business_status_0
        assertEquals(icon, shadowOf(home.ivStoreStatus.drawable).createdFromResId)
        return home
    }

    /** The screens started since last asked (the system's permission request among them). */
    private fun started() = generateSequence { nextStarted() }.toList()

    /** What the server answers for the figures of a period, asked directly. */
    private fun figures(timeType: Int, start: LocalDate? = null, end: LocalDate? = null): JsonObject {
        // Dates are sent as midnight timestamps; no dates are given for a fixed period.
        val body = mapOf("time_type" to timeType, "start_time" to start?.let { "$it 00:00:00" }, "end_time" to end?.let { "$it 00:00:00" })
        val request = Request.Builder().url(server.baseUrl + "api/auth/app/index/indexData").header("tokenId", token)
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
        // The response is closed after its data object is read.
        OkHttpClient().newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject
        }
    }

    /** Waits for the six figures of [data] and checks each value (after its count-up), unit, ratio and arrow. */
    private fun assertShows(home: FragmentHomeBinding, data: JsonObject) {
        // Each row holds the value view, unit view, ratio view, arrow, value key and ratio key;
        // the unit key is the value key plus _unit.
        val rows = listOf(
            listOf(home.tvVisitNumber, home.tvVisitNumberUnit, home.tvVisitNumberSeq, home.ivVisit, "visit_num", "visit_percent"),
            listOf(home.tvNewComment, home.tvNewCommentUnit, home.tvNewCommentSeq, home.ivNewComment, "comment_num", "comment_percent"),
            listOf(home.tvOrderNumber, home.tvOrderNumberUnit, home.tvOrderNumberSeq, home.ivOrderNumber, "order_num", "order_percent"),
            listOf(home.tvOrderMoney, home.tvOrderMoneyUnit, home.tvOrderMoneySeq, home.ivOrderMoney, "order_amount", "order_amount_percent"),
            listOf(home.tvVerificationNumber, home.tvVerificationNumberUnit, home.tvVerificationNumberSeq, home.ivVerificationNumber,
                "verification_num", "verification_num_percent"),
            listOf(home.tvVerificationMoney, home.tvVerificationMoneyUnit, home.tvVerificationMoneySeq, home.ivVerificationMoney,
                "verification_amount", "verification_amount_percent"),
        )
        // For example, a ratio of 12.5 reads 环比12.5%.
        val ratio = { key: String -> "环比${data[key].asFloat}%" }
        // Matching ratios show the new period's data has been applied.
        idleUntil { rows.all { (it[2] as TextView).text.toString() == ratio(it[5] as String) } }
        // Lets the count-up finish before the values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        for (row in rows) {
            val (value, unit) = (row[4] as String).let { data[it].asFloat to data[it + "_unit"].asString }
            // Compared as decimals, so a shown 100.00 equals 100.0.
            assertEquals(row[4] as String, 0, (row[0] as TextView).text.toString().toBigDecimal().compareTo(value.toString().toBigDecimal()))
            assertEquals(unit, (row[1] as TextView).text.toString())
            // A zero ratio counts as up.
            val arrow = if (data[row[5] as String].asFloat >= 0) R.drawable.icon_home_data_go_up else R.drawable.icon_home_data_go_down
            assertEquals(row[5] as String, arrow, shadowOf((row[3] as ImageView).drawable).createdFromResId)
        }
    }

    /** Picks the period labelled [label] in the period popup. */
    private fun choosePeriod(home: FragmentHomeBinding, label: String) {
        home.llDate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        decor.tapText(label)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a date field, turns the picker's year, month and day wheels as a user would, then confirms. */
    private fun pick(field: View, turnTo: (wheel: Int, picker: NumberPicker) -> Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // a field ignores a second tap within a second
        field.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // turnTo receives index 0 for year, 1 for month and 2 for day.
        val wheels = listOf(com.lxj.xpopupext.R.id.npYear, com.lxj.xpopupext.R.id.npMonth, com.lxj.xpopupext.R.id.npDay)
        wheels.forEachIndexed { index, id ->
            val picker = decor.findViewById<NumberPicker>(id)
            // The true flag notifies the picker's value-change listener, as a user's turn would.
            ReflectionHelpers.callInstanceMethod<Any>(picker, "setValueInternal",
                ClassParameter.from(Int::class.javaPrimitiveType, turnTo(index, picker)),
                ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        }
        decor.findViewById<View>(com.lxj.xpopupext.R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sets each wheel directly to the date's year, month and day.
     */
    private fun pickDate(field: View, date: LocalDate) =
        pick(field) { wheel, _ -> listOf(date.year, date.monthValue, date.dayOfMonth)[wheel] }

    @Test
    fun theStoreAndTheFiguresOfAChosenPeriodShow() {
        val home = openHome(1)
        // The tab starts on 昨天, which must show the server's answer for time_type 3170.
        assertEquals("昨天", home.tvDataRange.text.toString())
        val yesterday = figures(3170)
        // The data needs both rises and falls so both arrows are checked.
        assertTrue("yesterday's figures go both up and down", listOf("visit_percent", "comment_percent", "order_percent",
            "order_amount_percent", "verification_num_percent", "verification_amount_percent").map { yesterday[it].asFloat >= 0 }.toSet().size == 2)
        assertShows(home, yesterday)

        choosePeriod(home, "近7天")
        assertEquals("近7天", home.tvDataRange.text.toString())
        assertShows(home, figures(3171))
    }

    @Test
    fun aCustomRangeKeepsItsRules() {
        val home = openHome(2)
        val today = LocalDate.now()
        choosePeriod(home, "自定义")
        assertEquals(View.VISIBLE, home.llCustomizeDate.visibility)

        // Without a start date, the end field refuses with a toast and opens no picker.
        home.tvEndDate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先选择开始日期", ShadowToast.getTextOfLatestToast())
        assertNull("no picker", decor.findViewById(com.lxj.xpopupext.R.id.btnConfirm))

        pickDate(home.tvStartDate, today.minusDays(10))
        // An end before the start is refused, and the end stays empty.
        pickDate(home.tvEndDate, today.minusDays(20))
        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast())
        assertEquals("", home.tvEndDate.text.toString())

        pickDate(home.tvEndDate, today.minusDays(3))
        assertEquals(today.minusDays(3).toString(), home.tvEndDate.text.toString())
        // A valid range shows the server's answer for those dates.
        assertShows(home, figures(3173, today.minusDays(10), today.minusDays(3)))

        // The wheels turned to their ends give the last 91 days before today; that widest range, 90
        // days from start to end, is taken.
        pick(home.tvStartDate) { _, picker -> picker.minValue }
        // The wheels' minimum gives 91 days ago.
        assertEquals(today.minusDays(91).toString(), home.tvStartDate.text.toString())
        assertEquals("a new start clears the end", "", home.tvEndDate.text.toString())
        pick(home.tvEndDate) { _, picker -> picker.maxValue }
        assertEquals(today.minusDays(1).toString(), home.tvEndDate.text.toString())
        assertShows(home, figures(3173, today.minusDays(91), today.minusDays(1)))
    }

    @Test
    fun theTipsAndTheLinksToRefundsAndReviews() {
        // A closed store still shows tips and links.
        val home = openHome(0)
        home.ivVisitNumberTips.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("以账号为维度，统计对应日期内浏览店铺行为的次数", ShadowToast.getTextOfLatestToast())
        // Tips stay up long.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        val tips = listOf(home.ivNewCommentNumberTips, home.ivOrderNumberTips, home.ivOrderMoneyTips,
            home.ivVerificationNumberTips, home.ivVerificationMoneyTips).map {
            it.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals("each figure's tip tells of that figure", listOf("以账号为维度，统计对应日期内店铺新增评价的条数",
            "以账号为维度，统计对应日期内店铺下单的订单数", "以账号为维度，统计对应日期内店铺下单的订单金额",
            "以账号为维度，统计对应日期内店铺核销的笔数", "以账号为维度，统计对应日期内店铺核销的金额"), tips)

        home.llReturnMoney.performClick()
        // Each link starts its screen.
        assertEquals(ReturnMoneyRecordActivity::class.java.name, nextStarted()!!.component!!.className)
        home.llComment.performClick()
        assertEquals(CommentManageActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun scanningAsksForTheCameraAndSendsToSettingsWhenDeniedForGood() {
        val home = openHome(3)
        val app = RuntimeEnvironment.getApplication()
        home.llScanCode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The reason for the camera appears with the system request.
        val reason = decor.findViewById<TextView>(com.lorveto.baselib.R.id.tv_permission_desc)
        assertTrue(reason.text.contains("相机权限"))
        val request = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // On a grant the scanner opens and the reason goes away.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(started().any { it.component?.className == ScanCodeActivity::class.java.name })
        assertNull("the reason goes with the system dialog", decor.findViewById(com.lorveto.baselib.R.id.tv_permission_desc))

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // Waits past one second before the second tap, as pick() does for date fields.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        home.llScanCode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = shadowOf(main).lastRequestedPermission
        // Denied this time, so nothing starts, and the confirm button then sends to the app's
        // settings page.
        main.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a denial opens no screen", started().none { it.component != null })
        decor.tapText("确定")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Settings.ACTION_APPLICATION_DETAILS_SETTINGS), started().map { it.action })
    }
}
