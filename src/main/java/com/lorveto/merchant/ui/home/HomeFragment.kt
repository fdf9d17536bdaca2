/*
 * Shows the merchant home dashboard. On setup it loads the store's business status and a set of
 * store statistics from two JSON POST endpoints, then fills the header and six metric cards from
 * the results. The chosen period lives in timeType, which every statistics request sends. A
 * dropdown popup changes that period and refetches, except for the custom choice: that choice
 * reveals two date fields, and only a valid end-date pick triggers the fetch. Shortcut rows open
 * router paths, the scan path only after camera permission, and tip icons show a fixed explanation
 * for their metric.
 */
package com.lorveto.merchant.ui.home

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.popup.TimePickerPopup
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.baselib.common.SimpleTimePickerListener
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.FragmentHomeBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.BusinessStatus
import com.lorveto.merchant.http.res.HomeStoreData
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 首页
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener {
    //yyyy-MM-dd
    private val sdfYMD = "yyyy-MM-dd"
    /**
     * Period code sent as time_type with every statistics request. It starts at this value, is
     * handed to SelectDatePopup as the current choice, and is replaced by whatever the popup
     * returns. Only 3173, which the existing comments mark as custom, makes getStoreData add
     * start_time and end_time.
     */
    private var timeType = 3170

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override fun initView() {
        // Debounced so quick repeated taps on the same view reach onClick only once. Every view
        // listed here is dispatched by id in onClick, so adding a view here needs a matching
        // branch there.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.llDate,
                binding.llScanCode,
                binding.llReturnMoney,
                binding.llComment,
                binding.tvStartDate,
                binding.tvEndDate,
                binding.tvStoreName
            ), this
        )
        // Tip icons get a separate debounced listener, with 0 passed as the duration, and go
        // straight to showTips instead of through onClick.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.ivVisitNumberTips,
                binding.ivNewCommentNumberTips,
                binding.ivOrderNumberTips,
                binding.ivOrderMoneyTips,
                binding.ivVerificationNumberTips,
                binding.ivVerificationMoneyTips
            ), 0
        ) {
            showTips(it)
        }

        // The label is set before the first fetch so it describes the initial timeType. The two
        // requests below are launched independently in lifecycleScope, and neither waits for the
        // other.
        binding.tvDataRange.text = "昨天"
        getBusinessStatus()
        getStoreData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_date -> {
                showSelectDate()
            }

            R.id.ll_scan_code -> {
                routeToScanCode()
            }

            R.id.ll_return_money -> {
                routeToReturnMoney()
            }

            R.id.ll_comment -> {
                routeToCommentManage()
            }

            // The 1 and 2 tell selectDate whether the pick fills the start field or the end field.
            R.id.tv_start_date -> {
                selectDate(1)
            }

            R.id.tv_end_date -> {
                selectDate(2)
            }

            R.id.tv_store_name -> {
                // Tapping the store name only gives it focus. The same request is repeated in
                // onResume and after the name is loaded.
                v?.requestFocus()
            }
        }
    }

    private fun showTips(v: View?) {
        val tips = when (v?.id) {
            R.id.iv_visit_number_tips -> {
                "以账号为维度，统计对应日期内浏览店铺行为的次数"
            }

            R.id.iv_new_comment_number_tips -> {
                "以账号为维度，统计对应日期内店铺新增评价的条数"
            }

            R.id.iv_order_number_tips -> {
                "以账号为维度，统计对应日期内店铺下单的订单数"
            }

            R.id.iv_order_money_tips -> {
                "以账号为维度，统计对应日期内店铺下单的订单金额"
            }

            R.id.iv_verification_number_tips -> {
                "以账号为维度，统计对应日期内店铺核销的笔数"
            }

            R.id.iv_verification_money_tips -> {
                "以账号为维度，统计对应日期内店铺核销的金额"
            }

            else -> {
                // Any other id yields null, and the isNullOrEmpty check below then shows nothing.
                null
            }
        }
        if (!tips.isNullOrEmpty()) {
            showMessage(tips, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied in onResume rather than initView, so the bar settings are set again each time
        // the fragment resumes. titleBarMarginTop offsets cl_title_bar below the transparent
        // status bar.
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            titleBarMarginTop(R.id.cl_title_bar)
            statusBarDarkFont(false)
            navigationBarColor(R.color.white)
        }.init()

        binding.tvStoreName.requestFocus()
    }

    /**展示选择日期*/
    private fun showSelectDate() {
        val popupBuilder = XPopup.Builder(context)
            .atView(binding.llDate)
            .popupPosition(PopupPosition.Bottom)
            .isLightStatusBar(false)
            .isLightNavigationBar(false)
            .hasShadowBg(false)
            .setPopupCallback(object : SimpleCallback() {
                // The arrow turns from 0 to 180 degrees as the dropdown opens and back on dismiss,
                // 200 ms each way, so it tracks the popup's state.
                override fun beforeShow(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivArrowDate, "rotation", 0f, 180f)
                        .setDuration(200).start()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                    ObjectAnimator.ofFloat(binding.ivArrowDate, "rotation", 180f, 0f)
                        .setDuration(200).start()
                }
            })
        popupBuilder.asCustom(
            SelectDatePopup(requireContext(), timeType) { selectType, text ->
                timeType = selectType
                binding.tvDataRange.text = text
                // For a preset period, the custom fields are hidden and cleared and the data is
                // fetched at once. INVISIBLE keeps the row's layout space. Clearing matters
                // because getStoreData reads these text fields. For the custom choice nothing is
                // fetched yet; selectDate fetches once an end date is accepted.
                if (timeType != 3173) {
                    binding.llCustomizeDate.visibility = View.INVISIBLE
                    binding.tvStartDate.text = null
                    binding.tvEndDate.text = null
                    getStoreData()
                } else {//自定义
                    binding.llCustomizeDate.visibility = View.VISIBLE
                }
            }).show()
    }

    private fun routeToScanCode() {
        val des = "${AppUtils.getAppName()}需要使用设备的相机权限，以便用于扫描二维码"
        // Granting opens the scan route. After a permanent denial (doNotAskAgain),
        // permissionDenied gets the same description. An ordinary denial does nothing, so the user
        // can tap again and be asked again.
        requestPermission(arrayOf("android.permission.CAMERA"), des, object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                TheRouter.build("merchant/scan_code").navigation(context)
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    permissionDenied(des)
                }
            }
        })
    }

    private fun routeToReturnMoney() {
        TheRouter.build("merchant/return_money_record").navigation(context)
    }

    private fun routeToCommentManage() {
        TheRouter.build("merchant/comment_manage").navigation(context)
    }

    private fun getBusinessStatus() {
        lifecycleScope.launch {
            // runCatching turns network and parsing exceptions into onFailure. A response that
            // arrives but fails isOk shows the server's msg instead. Both branches run inside
            // lifecycleScope, whose dispatcher is the main thread, so the binding can be touched
            // directly.
            runCatching {
                RxHttp.postJson("api/auth/app/index/getBusiStatus")
                    .toAwait<HttpResult<BusinessStatus>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    val data = it.data
                    binding.tvStoreName.text = data.seller_name
                    binding.tvStoreName.requestFocus()
                    if (data.open_status == 1) {//营业中
                        binding.ivStoreStatus.setImageResource(R.drawable.icon_business_status_1)
                        binding.tvStoreStatus.setTextColor(ColorUtils.getColor(R.color.cff8e47))
                    } else {
                        binding.ivStoreStatus.setImageResource(R.drawable.icon_business_status_0)
                        binding.tvStoreStatus.setTextColor(ColorUtils.getColor(R.color.c999999))
                    }
                    // open_status 1 alone gets the highlighted icon and colour; every other value,
                    // including unknown ones, gets the grey style. For the label, 0, 1 and 2 have
                    // their own text, and any other value falls to the closed text.
                    binding.tvStoreStatus.text = when (data.open_status) {
                        0 -> "已打烊"
                        1 -> "营业中"
                        2 -> "闭店审核中"
                        else -> "已闭店"
                    }
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }

    private fun getStoreData() {
        lifecycleScope.launch {
            runCatching {
                // Both times are rebuilt from the text fields on every call, so a field holding a
                // yyyy-MM-dd date becomes that date followed by 00:00:00. An empty field gives
                // just " 00:00:00". That value is sent only when timeType is 3173; otherwise null
                // is passed for both keys.
                var startTime = binding.tvStartDate.text.toString()
                startTime = "$startTime 00:00:00"
                var endTime = binding.tvEndDate.text.toString()
                endTime = "$endTime 00:00:00"
                RxHttp.postJson("api/auth/app/index/indexData")
                    .add("time_type", timeType)
                    .add("start_time", if (timeType == 3173) {//自定义
                        startTime
                    } else null)
                    .add("end_time", if (timeType == 3173) {//自定义
                        endTime
                    } else null)
                    .toAwait<HttpResult<HomeStoreData?>>()
                    .await()
            }.onSuccess {
                if (it.isOk()) {
                    // The data type is nullable here, so handleStoreData must cope with a success
                    // response that carries no data.
                    handleStoreData(it.data)
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }

    private fun handleStoreData(data: HomeStoreData?) {
        if (data != null) {
            // Each of the six cards follows one pattern: the value through setNumberString, the
            // unit text, the period-over-period percent, and an up icon when the percent is at
            // least 0. For example, visit_percent -3 shows "环比-3%" with the down icon, while 0
            // still shows the up icon.
            binding.tvVisitNumber.setNumberString("${data.visit_num}")
            binding.tvVisitNumberUnit.text = data.visit_num_unit
            binding.tvVisitNumberSeq.text = "环比${data.visit_percent}%"
            binding.ivVisit.setImageResource(if (data.visit_percent >= 0) {
                R.drawable.icon_home_data_go_up
            } else {
                R.drawable.icon_home_data_go_down
            })
            binding.tvNewComment.setNumberString("${data.comment_num}")
            binding.tvNewCommentUnit.text = data.comment_num_unit
            binding.tvNewCommentSeq.text = "环比${data.comment_percent}%"
            binding.ivNewComment.setImageResource(if (data.comment_percent >= 0) {
                R.drawable.icon_home_data_go_up
            } else {
                R.drawable.icon_home_data_go_down
            })
            binding.tvOrderNumber.setNumberString("${data.order_num}")
            binding.tvOrderNumberUnit.text = data.order_num_unit
            binding.tvOrderNumberSeq.text = "环比${data.order_percent}%"
            binding.ivOrderNumber.setImageResource(if (data.order_percent >= 0) {
                R.drawable.icon_home_data_go_up
            } else {
                R.drawable.icon_home_data_go_down
            })
            binding.tvOrderMoney.setNumberString("${data.order_amount}")
            binding.tvOrderMoneyUnit.text = data.order_amount_unit
            binding.tvOrderMoneySeq.text = "环比${data.order_amount_percent}%"
            binding.ivOrderMoney.setImageResource(if (data.order_amount_percent >= 0) {
                R.drawable.icon_home_data_go_up
            } else {
                R.drawable.icon_home_data_go_down
            })
            binding.tvVerificationNumber.setNumberString("${data.verification_num}")
            binding.tvVerificationNumberUnit.text = data.verification_num_unit
            binding.tvVerificationNumberSeq.text = "环比${data.verification_num_percent}%"
            binding.ivVerificationNumber.setImageResource(if (data.verification_num_percent >= 0) {
                R.drawable.icon_home_data_go_up
            } else {
                R.drawable.icon_home_data_go_down
            })
            binding.tvVerificationMoney.setNumberString("${data.verification_amount}")
            binding.tvVerificationMoneyUnit.text = data.verification_amount_unit
            binding.tvVerificationMoneySeq.text = "环比${data.verification_amount_percent}%"
            binding.ivVerificationMoney.setImageResource(if (data.verification_amount_percent >= 0) {
                R.drawable.icon_home_data_go_up
            } else {
                R.drawable.icon_home_data_go_down
            })
        } else {
            // A successful response with null data only shows a message. The cards keep whatever
            // values they held before.
            showMessage("未查询到结果")
        }
    }

    /**选择日期*/
    private fun selectDate(type: Int) {
        // An end date can only be chosen once a start date is filled in; otherwise the user is
        // told to pick the start first.
        if (type == 2) {
            val startDate = binding.tvStartDate.text
            if (startDate.isNullOrEmpty()) {
                showMessage("请先选择开始日期")
                return
            }
        }
        //日期选择器有范围，设置范围在近91天(当前日期-1)内
        val minCalendar = Calendar.getInstance()
        // Both bounds are computed from the current time. The earliest selectable day is 91 days
        // back and the latest is yesterday, so any pair inside the picker spans at most 90 days.
        minCalendar.time = TimeUtils.getNowDate()
        minCalendar.add(Calendar.DAY_OF_MONTH, -91)//近91天
        val maxCalendar = Calendar.getInstance()
        maxCalendar.time = TimeUtils.getNowDate()
        maxCalendar.add(Calendar.DAY_OF_MONTH, -1)//当前时间-1
        val timePickerPopup = TimePickerPopup(requireContext())
            .setMode(TimePickerPopup.Mode.YMD)
            .setDateRange(minCalendar, maxCalendar)
            .setTimePickerListener(object : SimpleTimePickerListener() {
                override fun onTimeConfirm(date: Date?, view: View?) {
                    val selectDate = TimeUtils.date2String(date, sdfYMD)
                    // Choosing a start date clears the end date and does not fetch. A fetch
                    // happens only after an end date is accepted against the new start.
                    if (type == 1) {
                        binding.tvStartDate.text = selectDate
                        binding.tvEndDate.text = null
                    } else {// type == 2
                        //结束日期不能小于开始日期
                        val timeSpan = TimeUtils.getTimeSpan(
                            selectDate, binding.tvStartDate.text.toString(),
                            TimeUtils.getSafeDateFormat(sdfYMD), TimeConstants.DAY
                        )
                        // getTimeSpan subtracts the second date from the first, in whole days, so
                        // timeSpan is end minus start. For example, equal dates give 0 and an end
                        // ten days after the start gives 10; both are accepted and trigger a
                        // fetch. A negative span or one above 90 only shows a message and leaves
                        // the end field unchanged.
                        if (timeSpan < 0) {
                            showMessage("结束日期不能小于开始日期")
                        } else if (timeSpan > 90) {
                            showMessage("最大只能查询日期跨度90天内数据")
                        } else {
                            binding.tvEndDate.text = selectDate
                            getStoreData()
                        }
                    }
                }
            })
        val popupBuilder: XPopup.Builder =
            XPopup.Builder(context).isLightStatusBar(false).isLightNavigationBar(false)
                .setPopupCallback(object : SimpleCallback() {
                    // Before the picker appears, its cancel and confirm buttons are looked up by
                    // the popup library's own ids and restyled in the app's colours at 14sp.
                    override fun beforeShow(popupView: BasePopupView) {
                        val btnCancel = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnCancel)
                        val btnConfirm = popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnConfirm)
                        btnCancel.setTextColor(ColorUtils.getColor(R.color.c999999))
                        btnCancel.textSize = 14f
                        btnConfirm.setTextColor(ColorUtils.getColor(R.color.cff8e47))
                        btnConfirm.textSize = 14f
                    }
                })
        popupBuilder.asCustom(timePickerPopup).show()
    }
}
