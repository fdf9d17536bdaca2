/*
 * Runs a single form that either creates a merchant coupon or edits an existing one. Every option
 * tap, picked date and product selection writes into one shared ReqCreateCoupon. checkEmpty
 * validates that object together with the text fields, then posts it. With no couponId the form
 * starts blank and submits to the add endpoint. With a couponId, getCouponDetail loads the coupon,
 * assembleCouponData copies it into the same request object, and handleResult replays the stored
 * choices by calling performClick on the matching option views, so onClick sets visibility and
 * fields as if the user had tapped them. On success either path posts a CouponUpdateEvent and
 * finishes after a 500 ms delay.
 */
package com.lorveto.merchant.ui.func

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.softinput.hideSoftInput
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.popup.TimePickerPopup
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.baselib.common.SimpleTimePickerListener
import com.lorveto.merchant.R
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.databinding.ActivityCreateCouponBinding
import com.lorveto.merchant.event.CouponUpdateEvent
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.req.ReqCreateCoupon
import com.lorveto.merchant.http.res.CouponDetail
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Date
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * The activity is its own click listener for every option and date view registered in initView.
 * reqCreateCoupon is the single state that validation and both network calls read.
 */
class CreateCouponActivity : BaseActivity<ActivityCreateCouponBinding>(), View.OnClickListener {

    /**
     * Filled by the router from the "couponId" extra. Null or empty means create mode; any other
     * value makes initView load that coupon for editing.
     */
    @Autowired(name = "couponId")
    @JvmField
    var couponId: String? = null

    /**
     * Assigned in onStart. routeToSelectProduct launches through ?.launch, so a tap while this is
     * still null does nothing.
     */
    private var selectProductLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Shared mutable request body. onClick, the date picker callback, the product result callback
     * and assembleCouponData all write into it, and createCoupon and editCoupon send it as it
     * stands.
     */
    private val reqCreateCoupon = ReqCreateCoupon()

    override fun getViewBinding(): ActivityCreateCouponBinding {
        return ActivityCreateCouponBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // A result replaces the product list only when it is RESULT_OK, carries data, and has a
        // non-empty productIds list. Returning an empty list leaves the previous selection and
        // count label unchanged.
        selectProductLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == Activity.RESULT_OK && res.data != null) {
                // orEmpty turns a missing extra into an empty list, so the isNotEmpty check below
                // covers both the missing and the empty case.
                val productIds = res.data?.getStringArrayListExtra("productIds").orEmpty()
                if (productIds.isNotEmpty()) {
                    // Clearing before addAll makes the result replace the list rather than append
                    // to it. For example, a previous [a, b] and a returned [b, c] give [b, c], and
                    // the label shows 2.
                    reqCreateCoupon.products.clear()
                    reqCreateCoupon.products.addAll(productIds)

                    // Rebuilds the count label from the list size, with the number in a different
                    // colour from the text around it.
                    binding.tvSelectProductCount.text = spannable {
                        "已选择".color(ColorUtils.getColor(R.color.c333333))
                        "${reqCreateCoupon.products.size}".color(ColorUtils.getColor(R.color.cff8f49))
                        "件商品".color(ColorUtils.getColor(R.color.c333333))
                    }
                }
            }
        }
    }

    override fun initView() {
        // Single debouncing drops rapid repeat taps on these views. Only views listed here reach
        // onClick, so a new option view has to be added to this array before it reacts.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.llSelectProduct, binding.tvViewSelectedProduct, binding.tvCouponType1,
                binding.tvCouponType2, binding.tvUsedProduct1, binding.tvUsedProduct2, binding.tvUsedStore1,
                binding.tvUsedStore2, binding.tvGetDateRule1, binding.tvGetDateRule2,
                binding.tvUsedDateRule1, binding.tvUsedDateRule2, binding.tvLimitCount1,
                binding.tvLimitCount2, binding.tvGetDateRuleStartDate, binding.tvGetDateRuleEndDate,
                binding.tvUsedDateRuleStartDate, binding.tvUsedDateRuleEndDate, binding.tvYes
            ), this
        )

        // Checked means no usage threshold. The amount field is cleared and disabled,
        // is_usage_threshold becomes 0 and the threshold price null. Unchecking re-enables entry
        // and sets it to 1; the price itself is parsed at submit.
        binding.cbCouponLimitMoney.setOnCheckedChangeListener { buttonView, isChecked ->
            hideSoftInput()
            if (isChecked) {
                binding.etCouponLimitMoney.text?.clear()
                binding.etCouponLimitMoney.isEnabled = false
                reqCreateCoupon.is_usage_threshold = 0
                reqCreateCoupon.usage_threshold_price = null
            } else {
                binding.etCouponLimitMoney.isEnabled = true
                reqCreateCoupon.is_usage_threshold = 1
            }
        }

        // Create mode shows the coupon type chooser. Edit mode hides it and starts the detail load
        // that fills the form.
        if (couponId.isNullOrEmpty()) {
            binding.titleBar.title = "新建商家优惠券"
            binding.clCouponType.visibility = View.VISIBLE
        } else {
            binding.titleBar.title = "编辑商家优惠券"
            binding.clCouponType.visibility = View.GONE
            getCouponDetail()
        }

        // Only a user whose is_main_store is true sees the all-stores option. INVISIBLE rather
        // than GONE keeps its space in the layout.
        if (UserManager.instance.getUserInfo()?.is_main_store == true) {
            binding.tvUsedStore2.visibility = View.VISIBLE
        } else {
            binding.tvUsedStore2.visibility = View.INVISIBLE
        }
    }

    /**
     * Each branch toggles the selected state of a pair of option views, shows or hides the related
     * section, and writes the matching code into reqCreateCoupon. handleResult reuses these
     * branches through performClick, so any change here also changes how a loaded coupon is
     * displayed.
     */
    override fun onClick(v: View?) {
        // The keyboard is hidden first, so tapping any option also dismisses it.
        hideSoftInput()

        when (v?.id) {
            R.id.ll_select_product, R.id.tv_view_selected_product -> {
                // 选择商品
                routeToSelectProduct()
            }

            R.id.tv_coupon_type_1 -> {
                // 满减券
                binding.tvCouponType1.isSelected = true
                binding.tvCouponType2.isSelected = false
                binding.clCouponTypeTips.visibility = View.VISIBLE
                binding.clCouponUsedLimitMoney.visibility = View.VISIBLE
                binding.clCouponMoney.visibility = View.VISIBLE
                binding.clCouponDiscount.visibility = View.GONE
                reqCreateCoupon.voucher_type = 2380
                // The discount field is hidden for this type, so it is cleared to keep a stale
                // discount out of later parsing.
                binding.etCouponDiscount.text?.clear()
            }

            R.id.tv_coupon_type_2 -> {
                // 折扣券
                binding.tvCouponType1.isSelected = false
                binding.tvCouponType2.isSelected = true
                binding.clCouponTypeTips.visibility = View.GONE
                binding.clCouponUsedLimitMoney.visibility = View.GONE
                binding.clCouponMoney.visibility = View.GONE
                binding.clCouponDiscount.visibility = View.VISIBLE
                reqCreateCoupon.voucher_type = 2381
                // Both the face value and threshold fields are hidden for this type, so both are
                // cleared.
                binding.etCouponMoney.text?.clear()
                binding.etCouponLimitMoney.text?.clear()
            }

            R.id.tv_used_product_1 -> {
                // 适用全部商品
                binding.tvUsedProduct1.isSelected = true
                binding.tvUsedProduct2.isSelected = false
                binding.clSelectProduct.visibility = View.GONE
                reqCreateCoupon.eligible_product = 2400
                // Choosing all products empties any earlier selection. The label below then shows
                // 0, and a later switch back to specific products starts from nothing.
                reqCreateCoupon.products.clear()

                binding.tvSelectProductCount.text = spannable {
                    "已选择".color(ColorUtils.getColor(R.color.c333333))
                    "${reqCreateCoupon.products.size}".color(ColorUtils.getColor(R.color.cff8f49))
                    "件商品".color(ColorUtils.getColor(R.color.c333333))
                }
            }

            R.id.tv_used_product_2 -> {
                // 指定商品
                binding.tvUsedProduct1.isSelected = false
                binding.tvUsedProduct2.isSelected = true
                binding.clSelectProduct.visibility = View.VISIBLE
                reqCreateCoupon.eligible_product = 2401

                // The list is not cleared here, so the count shows whatever the picker last
                // returned, or 0 if the all-products option was chosen before.
                binding.tvSelectProductCount.text = spannable {
                    "已选择".color(ColorUtils.getColor(R.color.c333333))
                    "${reqCreateCoupon.products.size}".color(ColorUtils.getColor(R.color.cff8f49))
                    "件商品".color(ColorUtils.getColor(R.color.c333333))
                }
            }

            R.id.tv_used_store_1 -> {
                // 适用单门店
                binding.tvUsedStore1.isSelected = true
                binding.tvUsedStore2.isSelected = false
                // This writes 3191, and the other store option writes 3190. handleResult maps the
                // loaded value back using the same two codes.
                reqCreateCoupon.applicable_store_type = 3191
            }

            R.id.tv_used_store_2 -> {
                // 适用所有门店
                binding.tvUsedStore1.isSelected = false
                binding.tvUsedStore2.isSelected = true
                reqCreateCoupon.applicable_store_type = 3190
            }

            R.id.tv_get_date_rule_1 -> {
                // 有限时间
                binding.tvGetDateRule1.isSelected = true
                binding.tvGetDateRule2.isSelected = false
                // Limited pick time shows the start and end date row. The dates themselves are
                // filled by selectDate types 1 and 2.
                binding.clGetDateRuleContainer.visibility = View.VISIBLE
                reqCreateCoupon.is_limit_time = 1
            }

            R.id.tv_get_date_rule_2 -> {
                // 不限时间
                binding.tvGetDateRule1.isSelected = false
                binding.tvGetDateRule2.isSelected = true
                binding.clGetDateRuleContainer.visibility = View.GONE
                // Unlimited pick time drops both pick dates. It also deselects both use-date
                // options and clears expiration_date_type, so the use-date choice must be made
                // again afterwards.
                reqCreateCoupon.is_limit_time = 0
                reqCreateCoupon.pick_start_time = null
                reqCreateCoupon.pick_end_time = null

                binding.tvUsedDateRule1.isSelected = false
                binding.tvUsedDateRule2.isSelected = false
                reqCreateCoupon.expiration_date_type = null
            }

            R.id.tv_used_date_rule_1 -> {
                // The use-date options depend on the pick-time choice. If no pick-time choice has
                // been made, the tap is refused with a prompt and nothing changes.
                if (reqCreateCoupon.is_limit_time == null) {
                    showMessage("请先选择领取时间限制")
                    return
                }

                // Fixed use dates are accepted only when pick time is limited. With is_limit_time
                // 0 this option is refused, while the day-count option below stays available.
                if (reqCreateCoupon.is_limit_time == 0) {
                    showMessage("不限定领取时间，使用时间不可指定")
                    return
                }

                // 指定时间
                binding.tvUsedDateRule1.isSelected = true
                binding.tvUsedDateRule2.isSelected = false
                binding.clUsedDateRuleContainer1.visibility = View.VISIBLE
                binding.clUsedDateRuleContainer2.visibility = View.GONE
                // 2391 makes checkEmpty require both use_start_time and use_end_time.
                reqCreateCoupon.expiration_date_type = 2391
            }

            R.id.tv_used_date_rule_2 -> {
                if (reqCreateCoupon.is_limit_time == null) {
                    showMessage("请先选择领取时间限制")
                    return
                }

                // 使用天数限制
                binding.tvUsedDateRule1.isSelected = false
                binding.tvUsedDateRule2.isSelected = true
                binding.clUsedDateRuleContainer1.visibility = View.GONE
                binding.clUsedDateRuleContainer2.visibility = View.VISIBLE
                // 2390 makes checkEmpty require the day-count field, which is later parsed into
                // day_count.
                reqCreateCoupon.expiration_date_type = 2390
            }

            R.id.tv_limit_count_1 -> {
                // 限制
                binding.tvLimitCount1.isSelected = true
                binding.tvLimitCount2.isSelected = false
                binding.clGetCountLimit.visibility = View.VISIBLE
                // is_limit_voucher 1 makes checkEmpty require both the coupon count text and the
                // per-user limit, parsed into limit_voucher.
                reqCreateCoupon.is_limit_voucher = 1
            }

            R.id.tv_limit_count_2 -> {
                // 不限制
                binding.tvLimitCount1.isSelected = false
                binding.tvLimitCount2.isSelected = true
                binding.clGetCountLimit.visibility = View.GONE
                // Both the request limit and the text are cleared, so an old limit is neither
                // validated nor sent.
                reqCreateCoupon.is_limit_voucher = 0
                reqCreateCoupon.limit_voucher = null
                binding.etGetCountLimit.text?.clear()
            }

            R.id.tv_get_date_rule_start_date -> {
                // selectDate type codes: 1 is pick start, 2 pick end, 3 use start, 4 use end.
                selectDate(1)
            }

            R.id.tv_get_date_rule_end_date -> {
                selectDate(2)
            }

            R.id.tv_used_date_rule_start_date -> {
                selectDate(3)
            }

            R.id.tv_used_date_rule_end_date -> {
                selectDate(4)
            }

            R.id.tv_yes -> {
                // Submission always goes through validation first. createCoupon or editCoupon runs
                // only when every check passes.
                checkEmpty()
            }
        }
    }

    private fun routeToSelectProduct() {
        // The current product ids go to the picker as "productIds". The result comes back in the
        // callback registered in onStart.
        val intent = TheRouter.build("merchant/coupon_manage/create_coupon/select_product")
            .withObject("productIds", reqCreateCoupon.products)
            .createIntent(this)
        selectProductLauncher?.launch(intent)
    }

    private fun selectDate(type: Int) {
        // Opens a year-month-day picker limited to 2025 through 2030. On confirm it writes the
        // date, formatted as yyyy-MM-dd, into both the label and the request field chosen by type;
        // an unknown type changes nothing.
        val picker = TimePickerPopup(this)
            .setYearRange(2025, 2030)
            .setMode(TimePickerPopup.Mode.YMD)
            .setTimePickerListener(object : SimpleTimePickerListener() {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    val dateStr = TimeUtils.date2String(date, "yyyy-MM-dd")
                    when (type) {
                        1 -> {
                            binding.tvGetDateRuleStartDate.text = dateStr
                            reqCreateCoupon.pick_start_time = dateStr
                        }

                        2 -> {
                            binding.tvGetDateRuleEndDate.text = dateStr
                            reqCreateCoupon.pick_end_time = dateStr
                        }

                        3 -> {
                            binding.tvUsedDateRuleStartDate.text = dateStr
                            reqCreateCoupon.use_start_time = dateStr
                        }

                        4 -> {
                            binding.tvUsedDateRuleEndDate.text = dateStr
                            reqCreateCoupon.use_end_time = dateStr
                        }
                    }
                }
            })

        // The popup callback restyles the picker's cancel and confirm buttons, found by the
        // xpopupext ids, just before the popup appears.
        XPopup.Builder(this)
            .isLightStatusBar(false)
            .isLightNavigationBar(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView) {
                    val btnCancel = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnCancel)
                    val btnConfirm = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnConfirm)

                    btnCancel.setTextColor(ColorUtils.getColor(R.color.c999999))
                    btnCancel.setTextSize(14f)
                    btnConfirm.setTextColor(ColorUtils.getColor(R.color.cff8e47))
                    btnConfirm.setTextSize(14f)
                }
            })
            .asCustom(picker)
            .show()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a prompt, so the user sees
     * one problem at a time. Presence checks come first. Only after they all pass are the text
     * fields parsed into the request, where a parse failure becomes 0 and is rejected.
     */
    private fun checkEmpty() {
        if (reqCreateCoupon.voucher_type == null) {
            showMessage("请选择优惠券类型")
            return
        }

        if (binding.etCouponName.text.isNullOrEmpty()) {
            showMessage("请输入优惠券名称")
            return
        }

        if (reqCreateCoupon.eligible_product == null) {
            showMessage("请选择适用商品")
            return
        }

        // Specific products (2401) need at least one picked id. All products (2400) skips this
        // check.
        if (reqCreateCoupon.eligible_product == 2401 && reqCreateCoupon.products.isEmpty()) {
            showMessage("请选择商品")
            return
        }

        if (reqCreateCoupon.applicable_store_type == null) {
            showMessage("请选择适用门店")
            return
        }

        // 限制数量时,必须填写数量
        if (reqCreateCoupon.is_limit_voucher == 1) {
            if (binding.etCouponCount.text.isNullOrEmpty()) {
                showMessage("请输入券数量")
                return
            }
        }

        // 满减券
        if (reqCreateCoupon.voucher_type == 2380) {
            // 不是不限门槛,必须填写门槛金额
            if (reqCreateCoupon.is_usage_threshold == 1) {
                // The threshold amount needs input only for type 2380 while the no-threshold box
                // is unchecked.
                if (binding.etCouponLimitMoney.text.isNullOrEmpty()) {
                    showMessage("请输入使用门槛金额")
                    return
                }
            }
        }

        // 折扣券
        if (reqCreateCoupon.voucher_type == 2381) {
            // 折扣必须填写
            if (binding.etCouponDiscount.text.isNullOrEmpty()) {
                showMessage("请输入优惠券折扣")
                return
            }
        }

        // Null means neither pick-time option has been tapped yet.
        if (reqCreateCoupon.is_limit_time == null) {
            showMessage("请选择领取时间限制")
            return
        }

        // 限制领取时间,必须设置领取时间的起止
        if (reqCreateCoupon.is_limit_time == 1) {
            if (reqCreateCoupon.pick_start_time.isNullOrEmpty()) {
                showMessage("请选择领取开始日期")
                return
            }

            if (reqCreateCoupon.pick_end_time.isNullOrEmpty()) {
                showMessage("请选择领取截止日期")
                return
            }
        }

        // Null here can also come from the unlimited pick-time branch, which clears any use-date
        // choice made earlier.
        if (reqCreateCoupon.expiration_date_type == null) {
            showMessage("请选择使用时间限制")
            return
        }

        // 天数限制
        if (reqCreateCoupon.expiration_date_type == 2390) {
            if (binding.etUsedDateRuleDayLimit.text.isNullOrEmpty()) {
                showMessage("请输入使用时间限制")
                return
            }
        }

        // 定时时间
        if (reqCreateCoupon.expiration_date_type == 2391) {
            if (reqCreateCoupon.use_start_time.isNullOrEmpty()) {
                showMessage("请选择使用开始日期")
                return
            }

            if (reqCreateCoupon.use_end_time.isNullOrEmpty()) {
                showMessage("请选择使用截止日期")
                return
            }
        }

        if (reqCreateCoupon.is_limit_voucher == null) {
            showMessage("请选择领取张数限制")
            return
        }

        // 限制领取数量,必须设置领取数量
        if (reqCreateCoupon.is_limit_voucher == 1) {
            if (binding.etGetCountLimit.text.isNullOrEmpty()) {
                showMessage("请输入限领数量")
                return
            }
        }

        // 以上全部通过,开始结构对象
        reqCreateCoupon.name = binding.etCouponName.text.toString()
        // Empty or non-numeric text throws NumberFormatException and becomes 0, which the next
        // check rejects. For example, "abc" gives 0 and the total-count prompt, while "20" gives
        // 20.
        reqCreateCoupon.num = try {
            binding.etCouponCount.text.toString().toInt()
        } catch (e: NumberFormatException) {
            0
        }

        if (reqCreateCoupon.num == 0) {
            showMessage("券总量错误，请重新输入")
            return
        }

        if (reqCreateCoupon.voucher_type == 2380) {
            if (reqCreateCoupon.is_usage_threshold == 1) {
                // toFloat accepts decimals, so "9.9" becomes 9.9f. "0", "0.0" and unparsable text
                // all end up as 0f and are rejected.
                reqCreateCoupon.usage_threshold_price = try {
                    binding.etCouponLimitMoney.text.toString().toFloat()
                } catch (e: NumberFormatException) {
                    0f
                }

                if (reqCreateCoupon.usage_threshold_price == 0f) {
                    showMessage("使用门槛金额错误，请重新输入")
                    return
                }
            }
            // The face value is parsed for type 2380 whether or not a threshold is set.
            reqCreateCoupon.price = try {
                binding.etCouponMoney.text.toString().toFloat()
            } catch (e: NumberFormatException) {
                0f
            }

            if (reqCreateCoupon.price == 0f) {
                showMessage("面额错误，请重新输入")
                return
            }
        }

        if (reqCreateCoupon.voucher_type == 2381) {
            // The discount is only compared with 0. Any other parsed value, such as 8.5, is sent
            // exactly as entered.
            reqCreateCoupon.discount = try {
                binding.etCouponDiscount.text.toString().toFloat()
            } catch (e: NumberFormatException) {
                0f
            }

            if (reqCreateCoupon.discount == 0f) {
                showMessage("折扣错误，请重新输入")
                return
            }
        }

        // 使用天数限制时,必须设置天数限制
        if (reqCreateCoupon.expiration_date_type == 2390) {
            // For example, "7" becomes day_count 7, while an empty or non-numeric entry becomes 0
            // and is rejected.
            reqCreateCoupon.day_count = try {
                binding.etUsedDateRuleDayLimit.text.toString().toInt()
            } catch (e: NumberFormatException) {
                0
            }

            if (reqCreateCoupon.day_count == 0) {
                showMessage("使用限定时间错误，请重新输入")
                return
            }
        }

        if (reqCreateCoupon.is_limit_voucher == 1) {
            // The per-user limit is parsed only when limiting is on; the unlimited branch has
            // already left limit_voucher null.
            reqCreateCoupon.limit_voucher = try {
                binding.etGetCountLimit.text.toString().toInt()
            } catch (e: NumberFormatException) {
                0
            }

            if (reqCreateCoupon.limit_voucher == 0) {
                showMessage("限领数量错误，请重新输入")
                return
            }
        }

        // id is set only by assembleCouponData, so a loaded coupon is sent as an update and a new
        // form is sent as an add.
        if (reqCreateCoupon.id.isNullOrEmpty()) {
            createCoupon()
        } else {
            editCoupon()
        }
    }

    /**
     * Posts the whole request as the body to the add endpoint inside lifecycleScope, tying the
     * coroutine to the activity's lifecycle. runCatching separates thrown errors from server
     * replies. Both paths hide the loading state; a reply that is not OK shows its msg.
     */
    private fun createCoupon() {
        showLoading()
        lifecycleScope.launch {
            val request = RxHttp.postBody("api/auth/app/voucher/add")
                .setBody(reqCreateCoupon)
                .toAwait<HttpResult<Any?>>()
            runCatching { request.await() }
                .onSuccess {
                    hideLoading()
                    if (it.isOk()) {
                        showMessage("创建成功")

                        // The event is posted before finishing, so that subscribers can react to
                        // the new coupon.
                        EventBus.getDefault().post(CouponUpdateEvent())

                        ThreadUtils.runOnUiThreadDelayed({
                            finish()
                        }, 500)
                    } else {
                        showMessage(it.msg)
                    }
                }
                .onFailure {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * No loading indicator is shown for this load. An OK reply fills the form; any other reply or
     * error only shows a message and leaves the form as initView set it.
     */
    private fun getCouponDetail() {
        lifecycleScope.launch {
            // Sends the couponId, which initView has already checked is not empty, as the id query
            // parameter.
            val request = RxHttp.postJson("api/auth/app/voucher/detail")
                .addQuery("id", couponId)
                .toAwait<HttpResult<CouponDetail>>()
            runCatching { request.await() }
                .onSuccess {
                    if (it.isOk()) {
                        assembleCouponData(it.data)
                    } else {
                        showMessage(it.msg)
                    }
                }
                .onFailure {
                    showMessage(it.getErrorMsg())
                }
        }
    }

    /**
     * Copies every field of the loaded coupon into reqCreateCoupon before any view is touched,
     * because handleResult and the click branches read from the request. The product list is
     * replaced, and a null list is treated as empty.
     */
    private fun assembleCouponData(couponDetail: CouponDetail) {
        reqCreateCoupon.id = couponDetail.id
        reqCreateCoupon.voucher_type = couponDetail.voucher_type
        reqCreateCoupon.name = couponDetail.name
        reqCreateCoupon.price = couponDetail.price
        reqCreateCoupon.discount = couponDetail.discount
        reqCreateCoupon.num = couponDetail.num
        reqCreateCoupon.is_usage_threshold = couponDetail.is_usage_threshold
        reqCreateCoupon.usage_threshold_price = couponDetail.usage_threshold_price
        reqCreateCoupon.expiration_date_type = couponDetail.expiration_date_type
        reqCreateCoupon.day_count = couponDetail.day_count
        reqCreateCoupon.use_start_time = couponDetail.use_start_time
        reqCreateCoupon.use_end_time = couponDetail.use_end_time
        reqCreateCoupon.eligible_product = couponDetail.eligible_product
        reqCreateCoupon.is_limit_voucher = couponDetail.is_limit_voucher
        reqCreateCoupon.limit_voucher = couponDetail.limit_voucher
        reqCreateCoupon.is_limit_time = couponDetail.is_limit_time
        reqCreateCoupon.pick_start_time = couponDetail.pick_start_time
        reqCreateCoupon.pick_end_time = couponDetail.pick_end_time
        reqCreateCoupon.applicable_store_type = couponDetail.applicable_store_type
        reqCreateCoupon.products.clear()
        reqCreateCoupon.products.addAll(couponDetail.products.orEmpty())

        handleResult()
    }

    /**
     * Restores the form from reqCreateCoupon, mostly by clicking the option views a user would
     * tap. Because those branches clear and reset fields, the order of the clicks and the values
     * saved before them matter.
     */
    private fun handleResult() {
        when (reqCreateCoupon.voucher_type) {
            2380 -> {
                // Clicking the type clears the other type's inputs. That is why the amount fields
                // are filled in further down, after these clicks.
                binding.tvCouponType1.performClick()
            }

            2381 -> {
                binding.tvCouponType2.performClick()
            }
        }

        binding.etCouponName.setText(reqCreateCoupon.name)

        // Any value other than 2400, including null, selects specific products. That branch keeps
        // the product list just loaded, whereas the all-products branch would clear it.
        when (reqCreateCoupon.eligible_product) {
            2400 -> {
                binding.tvUsedProduct1.performClick()
            }

            else -> {
                binding.tvUsedProduct2.performClick()
            }
        }

        // A value other than these two leaves both store options unselected.
        when (reqCreateCoupon.applicable_store_type) {
            3191 -> {
                binding.tvUsedStore1.performClick()
            }

            3190 -> {
                binding.tvUsedStore2.performClick()
            }
        }

        binding.etCouponCount.setText(reqCreateCoupon.num.toString())

        when (reqCreateCoupon.voucher_type) {
            2380 -> {
                // setChecked runs the initView listener when the state changes. Checking clears
                // and disables the amount and nulls the price; unchecking re-enables the field, so
                // the amount text is written only after it.
                if (reqCreateCoupon.is_usage_threshold == 0) {
                    // 不限门槛
                    binding.cbCouponLimitMoney.setChecked(true)
                } else {
                    binding.cbCouponLimitMoney.setChecked(false)
                    binding.etCouponLimitMoney.setText(reqCreateCoupon.usage_threshold_price.toString())
                }
                binding.etCouponMoney.setText(reqCreateCoupon.price.toString())
            }

            2381 -> {
                binding.etCouponDiscount.setText(reqCreateCoupon.discount.toString())
            }
        }

        // This click must come before the use-date click below. The use-date handler refuses to
        // act while is_limit_time is null, and the "unlimited" pick branch resets
        // expiration_date_type to null, so the loaded value is kept for the use-date click.
        val expirationDateType = reqCreateCoupon.expiration_date_type
        if (reqCreateCoupon.is_limit_time == 1) {
            binding.tvGetDateRule1.performClick()
            // The date labels are filled after the click, because the click branch only toggles
            // the container and flags.
            binding.tvGetDateRuleStartDate.text = reqCreateCoupon.pick_start_time
            binding.tvGetDateRuleEndDate.text = reqCreateCoupon.pick_end_time
        } else {
            binding.tvGetDateRule2.performClick()
        }

        when (expirationDateType) {
            2391 -> {
                binding.tvUsedDateRule1.performClick()
                // The labels are written directly from the request; the use-date fields are not
                // cleared by the branch, so the loaded dates stay in the request.
                binding.tvUsedDateRuleStartDate.text = reqCreateCoupon.use_start_time
                binding.tvUsedDateRuleEndDate.text = reqCreateCoupon.use_end_time
            }

            2390 -> {
                binding.tvUsedDateRule2.performClick()
                // day_count is shown in its string form, so 30 becomes "30".
                binding.etUsedDateRuleDayLimit.setText(reqCreateCoupon.day_count.toString())
            }
        }

        // Any value other than 1 selects the unlimited option, whose branch also clears
        // limit_voucher and the limit text.
        if (reqCreateCoupon.is_limit_voucher == 1) {
            binding.tvLimitCount1.performClick()
            binding.etGetCountLimit.setText(reqCreateCoupon.limit_voucher.toString())
        } else {
            binding.tvLimitCount2.performClick()
        }
    }

    /**
     * Same flow as createCoupon but posts to the update endpoint. The body carries the id set by
     * assembleCouponData.
     */
    private fun editCoupon() {
        showLoading()
        lifecycleScope.launch {
            val request = RxHttp.postBody("api/auth/app/voucher/update")
                .setBody(reqCreateCoupon)
                .toAwait<HttpResult<Any?>>()
            runCatching { request.await() }
                .onSuccess {
                    hideLoading()
                    if (it.isOk()) {
                        showMessage("修改成功")

                        // As with creation, the update event is posted before the delayed finish.
                        EventBus.getDefault().post(CouponUpdateEvent())

                        ThreadUtils.runOnUiThreadDelayed({
                            finish()
                        }, 500)
                    } else {
                        showMessage(it.msg)
                    }
                }
                .onFailure {
                    hideLoading()
                    showMessage(it.getErrorMsg())
                }
        }
    }
}
