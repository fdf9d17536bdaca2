// Stand-in for XPopupExt (com.lxj.xpopupext), not served: bottom popup picking a date on year / month /
// day wheels (as many as the mode asks) inside a year or date range; its layout is
// stubs/res/layout/xpopupext_time_picker.xml (btnCancel, btnConfirm, npYear, npMonth, npDay).
package com.lxj.xpopupext.popup

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import java.util.Calendar
import java.util.Date

class TimePickerPopup(context: Context) : BottomPopupView(context) {

    /**
     * Only year, month and day wheels exist here; XPopupExt's picker also has modes with hour,
     * minute and second wheels.
     */
    enum class Mode {
        YMD,
        YM,
        Y,
    }

    private var pickMode = Mode.YMD
    private var startDate = dayOf(1900, Calendar.JANUARY, 1)
    private var endDate = dayOf(2100, Calendar.DECEMBER, 31)
    private var defaultDate: Calendar = Calendar.getInstance()
    private var listener: TimePickerListener? = null
    private lateinit var yearWheel: NumberPicker
    private lateinit var monthWheel: NumberPicker
    private lateinit var dayWheel: NumberPicker

    fun setMode(mode: Mode): TimePickerPopup = apply { pickMode = mode }

    fun setYearRange(startYear: Int, endYear: Int): TimePickerPopup = apply {
        startDate = dayOf(startYear, Calendar.JANUARY, 1)
        endDate = dayOf(endYear, Calendar.DECEMBER, 31)
    }

    fun setDateRange(startDate: Calendar, endDate: Calendar): TimePickerPopup = apply {
        this.startDate = dayOf(startDate[Calendar.YEAR], startDate[Calendar.MONTH], startDate[Calendar.DAY_OF_MONTH])
        this.endDate = dayOf(endDate[Calendar.YEAR], endDate[Calendar.MONTH], endDate[Calendar.DAY_OF_MONTH])
    }

    fun setDefaultDate(date: Calendar): TimePickerPopup = apply { defaultDate = date }

    fun setTimePickerListener(listener: TimePickerListener): TimePickerPopup = apply { this.listener = listener }

    override fun getImplLayoutId(): Int = idOf("xpopupext_time_picker", "layout")

    override fun onCreate() {
        yearWheel = popupImplView.requireViewById(idOf("npYear", "id"))
        monthWheel = popupImplView.requireViewById(idOf("npMonth", "id"))
        dayWheel = popupImplView.requireViewById(idOf("npDay", "id"))
        monthWheel.visibility = if (pickMode == Mode.Y) View.GONE else View.VISIBLE
        dayWheel.visibility = if (pickMode == Mode.YMD) View.VISIBLE else View.GONE
        for (wheel in listOf(yearWheel, monthWheel, dayWheel)) {
            wheel.wrapSelectorWheel = false
            wheel.setOnValueChangedListener { _, _, _ ->
                refreshWheels(monthWheel.value, dayWheel.value)
                listener?.onTimeChanged(selectedDate())
            }
        }
        val initial = dayOf(defaultDate[Calendar.YEAR], defaultDate[Calendar.MONTH], defaultDate[Calendar.DAY_OF_MONTH])
        val shown = if (initial.before(startDate)) startDate else if (initial.after(endDate)) endDate else initial
        yearWheel.setRange(startDate[Calendar.YEAR], endDate[Calendar.YEAR], shown[Calendar.YEAR])
        refreshWheels(shown[Calendar.MONTH] + 1, shown[Calendar.DAY_OF_MONTH])
        popupImplView.requireViewById<View>(idOf("btnCancel", "id")).setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        popupImplView.requireViewById<View>(idOf("btnConfirm", "id")).setOnClickListener {
            listener?.onTimeConfirm(selectedDate(), it)
            dismiss()
        }
    }

    /** Fits the month and day wheels to the year (and month) shown; unused wheels stay on their first value. */
    private fun refreshWheels(month: Int, day: Int) {
        val year = yearWheel.value
        val firstYear = year == startDate[Calendar.YEAR]
        val lastYear = year == endDate[Calendar.YEAR]
        monthWheel.setRange(
            if (firstYear) startDate[Calendar.MONTH] + 1 else 1,
            if (lastYear) endDate[Calendar.MONTH] + 1 else 12,
            if (pickMode == Mode.Y) 1 else month,
        )
        val shownMonth = monthWheel.value
        val monthLength = dayOf(year, shownMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
        dayWheel.setRange(
            if (firstYear && shownMonth == startDate[Calendar.MONTH] + 1) startDate[Calendar.DAY_OF_MONTH] else 1,
            if (lastYear && shownMonth == endDate[Calendar.MONTH] + 1) endDate[Calendar.DAY_OF_MONTH] else monthLength,
            if (pickMode == Mode.YMD) day else 1,
        )
    }

    private fun selectedDate(): Date = dayOf(yearWheel.value, monthWheel.value - 1, dayWheel.value).time

    private fun NumberPicker.setRange(min: Int, max: Int, wanted: Int) {
        // Lowering the minimum first keeps minValue <= maxValue at every step.
        minValue = minOf(minValue, min)
        maxValue = max
        minValue = min
        value = wanted.coerceIn(min, max)
    }

    private fun idOf(name: String, type: String): Int = resources.getIdentifier(name, type, context.packageName)

    private fun dayOf(year: Int, month: Int, day: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month, day)
    }
}
