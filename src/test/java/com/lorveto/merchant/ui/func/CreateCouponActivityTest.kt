/*
 * Exercises the coupon form and its product picker against the server. A test reaches the form
 * either from the list's 新建 or edit button, so the list can be checked after saving, or directly
 * by its route. The picker is built from the intent the form started for a result, and the test
 * hands the picker's result back to the form itself. Saved coupons are read back from the server
 * store under its lock and compared field by field as strings. Validation is checked through the
 * toast each save attempt leaves.
 */
package com.lorveto.merchant.ui.func

import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.merchant.R
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.http.res.UserInfo
import com.lorveto.merchant.ui.ScreenTest
import com.lxj.xpopupext.popup.TimePickerPopup
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.obj
import stubserver.s

/** 新建 / 编辑优惠券 and 选择商品: creating and editing a coupon, choosing its products, and the form's rules. */
class CreateCouponActivityTest : ScreenTest() {

    /**
     * Set by each opener; every helper below acts on whichever form was opened last.
     */
    private lateinit var form: CreateCouponActivity
    /**
     * A getter, so it follows form when a test opens a second form.
     */
    private val f get() = form.binding

    /** Opens the coupon list from the 功能 tab, and the form from its 新建 button. */
    private fun newCouponFromList(): CouponManageActivity {
        val list = openTile<CouponManageActivity>(R.id.cl_coupon_manage)
        list.binding.rvCoupon.awaitRows(3)
        val intent = startedBy(list.binding.tvYes)
        // A new coupon's intent carries no couponId; the edit test checks that the edit button's
        // intent does.
        assertEquals(null, intent.getStringExtra("couponId"))
        form = launch(intent)
        return list
    }

    /** Opens an empty form by its route. */
    private fun openForm() {
        form = open<CreateCouponActivity>(TheRouter.build("merchant/coupon_manage/create_coupon")).get()
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Returns the latest toast, which the validation tests read as the form's complaint about that
     * attempt.
     */
    private fun save(): String? {
        tap(f.tvYes)
        return toast()
    }

    /** The labels of the options chosen on the form. */
    private fun chosen() = listOf(f.tvCouponType1, f.tvCouponType2, f.tvUsedProduct1, f.tvUsedProduct2, f.tvUsedStore1, f.tvUsedStore2,
        f.tvGetDateRule1, f.tvGetDateRule2, f.tvUsedDateRule1, f.tvUsedDateRule2, f.tvLimitCount1, f.tvLimitCount2)
        .filter { it.isSelected }.map { it.text.toString() }

    /** Name, count, threshold, amount, discount, days and per-customer limit as typed. */
    private fun inputs() = listOf(f.etCouponName, f.etCouponCount, f.etCouponLimitMoney, f.etCouponMoney, f.etCouponDiscount,
        f.etUsedDateRuleDayLimit, f.etGetCountLimit).map { it.text.toString() }

    /** Taps [field] and picks [date] (yyyy-MM-dd) on the picker it opens. */
    private fun pickDate(field: View, date: String) {
        tap(field)
        val picker = form.popup<TimePickerPopup>()
        val (year, month, day) = date.split('-').map { it.toInt() }
        // Looks the wheel ids up by name in the app's resources at run time instead of through an
        // R class.
        fun wheel(name: String) = picker.requireViewById<NumberPicker>(form.resources.getIdentifier(name, "id", form.packageName))
        wheel("npYear").value = year
        wheel("npMonth").value = month
        wheel("npDay").value = day
        tap(picker.requireViewById<View>(com.lxj.xpopupext.R.id.btnConfirm))
    }

    /** Taps [from] on the form and creates the product picker it starts for a result. */
    private fun openPicker(from: View = f.llSelectProduct): CreateCouponSelectProductActivity {
        tap(from)
        // The form starts the picker for a result; the test builds the picker from that recorded
        // intent.
        return launch(shadowOf(form).nextStartedActivityForResult.intent)
    }

    /** Hands what [picker] returned back to the form, as the system does when it closes. */
    private fun returnToForm(picker: CreateCouponSelectProductActivity) {
        // The picker must have finished itself before its result is handed back.
        assertTrue(picker.isFinishing)
        // Robolectric's receiveResult finds the form's request code by matching the picker's
        // intent, then delivers the code and data the picker set.
        shadowOf(form).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    private fun RecyclerView.checks() = rows().map {
        // Compares constant states, because the row's icon and a freshly loaded icon_checked are
        // different Drawable objects that share one state.
        val icon = it.requireViewById<ImageView>(R.id.iv_selected).drawable.constantState
        icon == form.getDrawable(R.drawable.icon_checked)!!.constantState
    }

    /**
     * Takes the store's last coupon as the one just created.
     */
    private fun newest() = synchronized(server.store) { server.store.coupons.last().s("id")!! }

    /** The coupon's [keys] as the server keeps them. */
    private fun saved(id: String, vararg keys: String): Map<String, String?> = synchronized(server.store) {
        val coupon = server.store.byId(server.store.coupons, id)!!
        // Missing keys and JSON nulls map to null, primitives to their string form, and arrays to
        // their JSON text, so products reads as ["p2"].
        keys.associateWith { k -> coupon.get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } }
    }

    @Test
    fun aNewCouponIsSavedAndThenListed() {
        val list = newCouponFromList()
        assertEquals("新建商家优惠券", f.titleBar.title.toString())
        tap(f.tvCouponType1)
        f.etCouponName.setText("周末满200减30")
        tap(f.tvUsedProduct2)
        val picker = openPicker()
        // Row 0 is 全部, so row 2 is the second product, which the server saves as p2.
        picker.binding.rvProduct.awaitRows(3)[2].performClick()
        tap(picker.binding.tvYes)
        returnToForm(picker)
        assertEquals("已选择1件商品", f.tvSelectProductCount.text.toString())
        tap(f.tvUsedStore2)
        f.etCouponCount.setText("200")
        f.etCouponLimitMoney.setText("200")
        f.etCouponMoney.setText("30")
        tap(f.tvGetDateRule1)
        pickDate(f.tvGetDateRuleStartDate, "2027-01-01")
        pickDate(f.tvGetDateRuleEndDate, "2027-01-31")
        tap(f.tvUsedDateRule1)
        pickDate(f.tvUsedDateRuleStartDate, "2027-01-01")
        pickDate(f.tvUsedDateRuleEndDate, "2027-02-28")
        tap(f.tvLimitCount1)
        f.etGetCountLimit.setText("2")

        tap(f.tvYes)
        awaitToast("创建成功")
        // Whole amounts typed on the form come back as decimals, for example 200 becomes 200.0.
        assertEquals(mapOf("voucher_type" to "2380", "name" to "周末满200减30", "eligible_product" to "2401", "products" to "[\"p2\"]",
            "applicable_store_type" to "3190", "num" to "200", "is_usage_threshold" to "1", "usage_threshold_price" to "200.0", "price" to "30.0",
            "is_limit_time" to "1", "pick_start_time" to "2027-01-01", "pick_end_time" to "2027-01-31", "expiration_date_type" to "2391",
            "use_start_time" to "2027-01-01", "use_end_time" to "2027-02-28", "is_limit_voucher" to "1", "limit_voucher" to "2",
            "voucher_setting_status" to "2410"),
            saved(newest(), "voucher_type", "name", "eligible_product", "products", "applicable_store_type", "num", "is_usage_threshold",
                "usage_threshold_price", "price", "is_limit_time", "pick_start_time", "pick_end_time", "expiration_date_type", "use_start_time",
                "use_end_time", "is_limit_voucher", "limit_voucher", "voucher_setting_status"))
        // Idles so the form's finish after the success toast is processed.
        idle()
        assertTrue(form.isFinishing)
        // The new draft heading the list shows that the list reloaded when the form closed.
        awaitEquals("满减券|周末满200减30|草稿|满200减30|每人限领2张|2027-01-01至2027-02-28|启用|删除|编辑") { list.binding.rvCoupon.seen().first() }
    }

    @Test
    fun editingShowsTheSavedCouponAndSavesItBack() {
        synchronized(server.store) {
            // A fourth coupon with no threshold, a seven-day validity and product p2, added before
            // the list opens so that it loads as the first row.
            server.store.coupons += obj("id" to "cpe", "voucher_setting_status" to 2410, "voucher_type" to 2380, "name" to "老客无门槛减10",
                "price" to 10, "num" to 30, "is_usage_threshold" to 0, "expiration_date_type" to 2390, "day_count" to 7, "eligible_product" to 2401,
                "products" to listOf("p2"), "is_limit_voucher" to 0, "limit_voucher" to 0, "is_limit_time" to 0, "applicable_store_type" to 3191)
        }
        val list = openTile<CouponManageActivity>(R.id.cl_coupon_manage)
        // The first row's third button opens the editor, and the intent it starts must carry that
        // coupon's id.
        val intent = startedBy(list.binding.rvCoupon.awaitRows(4)[0].requireViewById<View>(R.id.tv_button_3))
        assertEquals("cpe", intent.getStringExtra("couponId"))
        form = launch(intent)
        awaitEquals("老客无门槛减10") { f.etCouponName.text.toString() }
        assertEquals("编辑商家优惠券", f.titleBar.title.toString())
        // The coupon type cannot be changed while editing, so its section is hidden.
        assertEquals(View.GONE, f.clCouponType.visibility)
        assertEquals(listOf("满减券", "指定商品", "当前门店", "不限时间", "领取后N天内有效", "不限"), chosen())
        // Blank fields are the ones the saved coupon does not use; the price 10 is shown as 10.0.
        assertEquals(listOf("老客无门槛减10", "30", "", "10.0", "", "7", ""), inputs())
        // Checked for a coupon saved with is_usage_threshold 0.
        assertTrue(f.cbCouponLimitMoney.isChecked)
        assertEquals("已选择1件商品", f.tvSelectProductCount.text.toString())

        f.etCouponName.setText("老客无门槛立减10")
        tap(f.tvYes)
        awaitToast("修改成功")
        // Only the name changed; every other field must be saved back as it was loaded.
        assertEquals(mapOf("name" to "老客无门槛立减10", "products" to "[\"p2\"]", "applicable_store_type" to "3191", "is_usage_threshold" to "0",
            "price" to "10.0", "is_limit_time" to "0", "expiration_date_type" to "2390", "day_count" to "7", "is_limit_voucher" to "0"),
            saved("cpe", "name", "products", "applicable_store_type", "is_usage_threshold", "price", "is_limit_time", "expiration_date_type",
                "day_count", "is_limit_voucher"))
        // With no threshold, the amount reads 无门槛减10, and the edited coupon stays in the first
        // row.
        awaitEquals("满减券|老客无门槛立减10|草稿|无门槛减10|不限|领取后7天内有效|启用|删除|编辑") { list.binding.rvCoupon.seen().first() }
    }

    @Test
    fun choosingTheCouponsProducts() {
        newCouponFromList()
        tap(f.tvUsedProduct2)
        var picker = openPicker()
        val products = picker.binding.rvProduct
        // Row 0 is the 全部 row; each product row shows a name and a price.
        awaitEquals(listOf("全部", "成人超声波洁牙|￥99.0", "儿童窝沟封闭（4颗）|￥199.0")) { products.seen() }
        assertEquals(listOf(false, false, false), products.checks())
        tap(picker.binding.tvYes)
        // Confirming with nothing ticked shows a toast and keeps the picker open.
        assertEquals("未选择任何商品", toast())
        assertFalse(picker.isFinishing)
        tap(products.rows()[0])
        // Ticking 全部 ticks every row, and unticking one product then also unticks 全部.
        assertEquals(listOf(true, true, true), products.checks())
        tap(products.rows()[2])
        assertEquals(listOf(false, true, false), products.checks())
        tap(picker.binding.tvYes)
        returnToForm(picker)
        assertEquals("已选择1件商品", f.tvSelectProductCount.text.toString())

        // Reopening from the selected-products view starts with the earlier choice ticked.
        picker = openPicker(f.tvViewSelectedProduct)
        val again = picker.binding.rvProduct
        awaitEquals(listOf(false, true, false)) { again.checks() }
        tap(again.rows()[2])
        // Ticking the last unticked product ticks 全部 as well.
        assertEquals(listOf(true, true, true), again.checks())
        tap(picker.binding.tvYes)
        returnToForm(picker)
        assertEquals("已选择2件商品", f.tvSelectProductCount.text.toString())
    }

    @Test
    fun theFormAsksForWhatIsMissingInItsOrder() {
        openForm()
        // Each pair is the toast one save attempt gives, followed by the input that answers it, so
        // the list order is the order in which the form checks its fields. A 0 clears a
        // missing-input check and only later fails the range check; for example, count 0 answers
        // 请输入券数量, and 券总量错误 is then answered by 100.
        listOf<Pair<String, () -> Unit>>(
            "请选择优惠券类型" to { tap(f.tvCouponType1) },
            "请输入优惠券名称" to { f.etCouponName.setText("满50减10") },
            "请选择适用商品" to { tap(f.tvUsedProduct2) },
            "请选择商品" to { tap(f.tvUsedProduct1) },
            "请选择适用门店" to { tap(f.tvUsedStore1) },
            "请输入使用门槛金额" to { f.etCouponLimitMoney.setText("0") },
            "请选择领取时间限制" to { tap(f.tvGetDateRule1) },
            "请选择领取开始日期" to { pickDate(f.tvGetDateRuleStartDate, "2027-03-01") },
            "请选择领取截止日期" to { pickDate(f.tvGetDateRuleEndDate, "2027-03-31") },
            "请选择使用时间限制" to { tap(f.tvUsedDateRule1) },
            "请选择使用开始日期" to { pickDate(f.tvUsedDateRuleStartDate, "2027-03-01") },
            "请选择使用截止日期" to { tap(f.tvUsedDateRule2) },
            "请输入使用时间限制" to { f.etUsedDateRuleDayLimit.setText("0") },
            "请选择领取张数限制" to { tap(f.tvLimitCount1) },
            "请输入券数量" to { f.etCouponCount.setText("0") },
            "请输入限领数量" to { f.etGetCountLimit.setText("0") },
            "券总量错误，请重新输入" to { f.etCouponCount.setText("100") },
            "使用门槛金额错误，请重新输入" to { f.etCouponLimitMoney.setText("50") },
            "面额错误，请重新输入" to { f.etCouponMoney.setText("10") },
            "使用限定时间错误，请重新输入" to { f.etUsedDateRuleDayLimit.setText("7") },
            "限领数量错误，请重新输入" to { f.etGetCountLimit.setText("1") },
        ).forEach { (message, answer) ->
            assertEquals(message, save())
            answer()
        }
        // With every check answered, saving succeeds.
        tap(f.tvYes)
        awaitToast("创建成功")
    }

    @Test
    fun theOptionsSetTheirCodesAndClearWhatNoLongerApplies() {
        openForm()
        // Neither use-time option is taken before a pick-time option is chosen; the first one also
        // shows a toast.
        tap(f.tvUsedDateRule1)
        assertEquals("请先选择领取时间限制", toast())
        tap(f.tvUsedDateRule2)
        assertEquals(emptyList<String>(), chosen())

        tap(f.tvCouponType1)
        f.etCouponLimitMoney.setText("20")
        f.etCouponMoney.setText("5")
        // Switching to 折扣券 hides the threshold and amount sections and clears what was typed in
        // them.
        tap(f.tvCouponType2)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            listOf(f.clCouponUsedLimitMoney, f.clCouponMoney, f.clCouponDiscount).map { it.visibility })
        assertEquals(listOf("", ""), listOf(f.etCouponLimitMoney, f.etCouponMoney).map { it.text.toString() })

        tap(f.tvGetDateRule1)
        tap(f.tvUsedDateRule1)
        assertEquals(listOf("折扣券", "指定时间", "指定日期"), chosen())
        // Choosing unlimited pick time drops 指定日期 from the use time, and 指定日期 is then refused with
        // a toast.
        tap(f.tvGetDateRule2)
        assertEquals(listOf("折扣券", "不限时间"), chosen())
        tap(f.tvUsedDateRule1)
        assertEquals("不限定领取时间，使用时间不可指定", toast())
        tap(f.tvUsedDateRule2)
        tap(f.tvLimitCount1)
        f.etGetCountLimit.setText("3")
        // Switching to the unlimited per-customer option clears the typed limit.
        tap(f.tvLimitCount2)
        assertEquals("", f.etGetCountLimit.text.toString())
        tap(f.tvUsedProduct1)
        tap(f.tvUsedStore1)
        assertEquals(listOf("折扣券", "全部商品", "当前门店", "不限时间", "领取后N天内有效", "不限"), chosen())

        f.etCouponName.setText("全场88折")
        f.etCouponCount.setText("50")
        f.etUsedDateRuleDayLimit.setText("10")
        // A 折扣券 needs a discount, and 0 fails the discount's range check.
        assertEquals("请输入优惠券折扣", save())
        f.etCouponDiscount.setText("0")
        assertEquals("折扣错误，请重新输入", save())
        f.etCouponDiscount.setText("8.8")
        tap(f.tvYes)
        awaitToast("创建成功")
        // Cleared options are saved as null, such as pick_start_time and limit_voucher, and 全部商品
        // saves an empty product list.
        assertEquals(mapOf("voucher_type" to "2381", "discount" to "8.8", "eligible_product" to "2400", "products" to "[]",
            "applicable_store_type" to "3191", "is_limit_time" to "0", "pick_start_time" to null, "expiration_date_type" to "2390",
            "day_count" to "10", "is_limit_voucher" to "0", "limit_voucher" to null, "num" to "50"),
            saved(newest(), "voucher_type", "discount", "eligible_product", "products", "applicable_store_type", "is_limit_time",
                "pick_start_time", "expiration_date_type", "day_count", "is_limit_voucher", "limit_voucher", "num"))
    }

    @Test
    fun onlyAMainStoreMayOfferACouponInAllStores() {
        openForm()
        assertEquals(View.VISIBLE, f.tvUsedStore2.visibility)
        // Logs in as a user whose info ends in false; a form opened after that hides the
        // all-stores choice but keeps its space (INVISIBLE).
        UserManager.instance.login("u1001", token, UserInfo("u1001", "13800000000", "店员", "", "店员", false))
        openForm()
        assertEquals(View.INVISIBLE, f.tvUsedStore2.visibility)
    }
}
