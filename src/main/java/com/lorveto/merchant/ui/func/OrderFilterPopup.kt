/*
 * A side drawer lets the user choose a start and end date for filtering orders and hands the
 * choice back through the callback. The two date text views hold the selection. onCreate fills
 * them from the constructor's range, the picker listener writes them, and onClick reads them when
 * the user confirms. Picking a new start clears the end, and the end picker only opens once a
 * start exists. Confirming returns null when both dates are empty and a pair when both are set.
 * Otherwise it shows a toast and the drawer stays open.
 */
package com.lorveto.merchant.ui.func

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopupext.popup.TimePickerPopup
import com.lorveto.baselib.common.SimpleTimePickerListener
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupOrderManageFilterBinding
import java.util.Calendar
import java.util.Date

class OrderFilterPopup(
    context: Context,
    private val dateRange: Pair<String, String>?,
    private val callback: (Pair<String, String>?) -> Unit
) : DrawerPopupView(context), View.OnClickListener {

    /**
     * The binding is attached to popupImplView, which is inflated from getImplLayoutId, so it must
     * not be read before the popup's content is created.
     */
    private val binding by lazy { PopupOrderManageFilterBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_order_manage_filter
    }

    override fun onCreate() {
        // Pushes the title below the status bar so the drawer content does not sit under it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tvDateTitle)
        // Debouncing drops rapid repeat taps, so one double tap cannot open two pickers or fire
        // the callback twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.tvStartDate, binding.tvEndDate, binding.tvLeft,
                binding.tvRight
            ), this
        )
        if (null != dateRange) {
            binding.tvStartDate.text = dateRange.first
            binding.tvEndDate.text = dateRange.second
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_left -> {
                // 重置
                binding.tvStartDate.text = null
                binding.tvEndDate.text = null
            }
            R.id.tv_right -> {
                // 完成
                if (binding.tvStartDate.text.isNullOrEmpty() && binding.tvEndDate.text.isNullOrEmpty()) {
                    // dismissWith runs the callback after the drawer closes; null means no date
                    // filter.
                    dismissWith { callback.invoke(null) }
                    return
                }
                if (binding.tvStartDate.text.isNullOrEmpty()) {
                    Toaster.showShort("请选择开始时间")
                    return
                }
                if (binding.tvEndDate.text.isNullOrEmpty()) {
                    Toaster.showShort("请选择结束时间")
                    return
                }
                // Both strings are taken as they appear in the text views, either from the
                // picker's yyyy-MM-dd output or from the range passed in.
                val date = Pair(
                    binding.tvStartDate.text.toString(),
                    binding.tvEndDate.text.toString()
                )
                dismissWith { callback.invoke(date) }
            }
            R.id.tv_start_date -> {
                // 开始时间
                selectDate(1)
            }
            R.id.tv_end_date -> {
                // 结束时间
                if (binding.tvStartDate.text.isNullOrEmpty()) {
                    Toaster.showShort("请先选择开始日期")
                    return
                }
                selectDate(2)
            }
        }
    }

    /**
     * A type of 1 picks the start date and 2 picks the end date.
     */
    private fun selectDate(type: Int) {
        val start = Calendar.getInstance()
        start.time = TimeUtils.getNowDate()
        // Both pickers allow dates from 90 days before now up to now. For example, on the 100th
        // day of a year the earliest selectable day is the 10th. The end picker starts at the
        // chosen start date, so the range can't be inverted.
        start.add(Calendar.DATE, -90)
        if (type == 2) start.time = TimeUtils.string2Date(binding.tvStartDate.text.toString(), "yyyy-MM-dd")
        val end = Calendar.getInstance()
        // The upper bound is today for both pickers, so future dates cannot be chosen.
        end.time = TimeUtils.getNowDate()
        val timePickerPopup = TimePickerPopup(context).setDateRange(
            start,
            end
        ).setMode(TimePickerPopup.Mode.YMD).setTimePickerListener(object : SimpleTimePickerListener() {
            override fun onTimeConfirm(date: Date?, view: View?) {
                val time = TimeUtils.date2String(date, "yyyy-MM-dd")
                if (type == 1) {
                    binding.tvStartDate.text = time
                    // Clears the old end so it cannot fall before the new start.
                    binding.tvEndDate.text = null
                } else {
                    binding.tvEndDate.text = time
                }
            }
        })
        XPopup.Builder(context).isLightStatusBar(true)
            .isLightNavigationBar(true).setPopupCallback(object : SimpleCallback() {
                // Restyles the library's cancel and confirm buttons, found by their ids, to 14sp
                // with the app's colors before the picker appears.
                override fun beforeShow(popupView: BasePopupView) {
                    val btnCancel =
                        popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnCancel)
                    val btnConfirm =
                        popupView.findViewById<TextView>(com.lxj.xpopupext.R.id.btnConfirm)
                    btnCancel.setTextColor(ColorUtils.getColor(R.color.c999999))
                    btnCancel.textSize = 14f
                    btnConfirm.setTextColor(ColorUtils.getColor(R.color.cff8e47))
                    btnConfirm.textSize = 14f
                }
            }).asCustom(timePickerPopup).show()
    }
}
