/*
 * A popup attached to its anchor marks the current date-range choice with an icon and, on a tap of
 * one of four rows, reports that choice's type code and label. Taps are debounced, and the
 * callback runs only after the popup has dismissed.
 */
package com.lorveto.merchant.ui.home

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.AttachPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupHomeSelectDateBinding

class SelectDatePopup(
    context: Context,
    private val defaultType: Int,
    private val callback: ( selectType: Int, selectLabel: String ) -> Unit,
) : AttachPopupView( context ) {

    /**
     * Bound lazily, so the view lookup runs on first use in onCreate rather than at construction.
     */
    private val binding by lazy { PopupHomeSelectDateBinding.bind( popupImplView ) }

    override fun getImplLayoutId(): Int = R.layout.popup_home_select_date

    override fun onCreate() {
        // All four icons are hidden first, so exactly one ends up visible; for example, a
        // defaultType of 3173 shows only ivCustomize.
        binding.apply {
            iv1days.visibility = View.INVISIBLE
            iv7days.visibility = View.INVISIBLE
            iv30days.visibility = View.INVISIBLE
            ivCustomize.visibility = View.INVISIBLE
            // Select types: 3170 yesterday, 3171 last 7 days, 3172 last 30 days, anything else custom
            when( defaultType ) {
                3170 -> iv1days.visibility = View.VISIBLE
                3171 -> iv7days.visibility = View.VISIBLE
                3172 -> iv30days.visibility = View.VISIBLE
                else -> ivCustomize.visibility = View.VISIBLE
            }
        }
        ClickUtils.applySingleDebouncing( arrayOf( binding.ll1days, binding.ll7days, binding.ll30days, binding.llCustomize ) ) {
            // Any clicked row other than the first three (here llCustomize) maps to 3173, which
            // the popup's own icon logic treats as custom.
            val selectType = when( it.id ) {
                R.id.ll_1days -> 3170
                R.id.ll_7days -> 3171
                R.id.ll_30days -> 3172
                else -> 3173
            }
            val selectLabel = when( it.id ) {
                R.id.ll_1days -> "昨天"
                R.id.ll_7days -> "近7天"
                R.id.ll_30days -> "近30天"
                else -> "自定义"
            }
            // Passing the callback to dismissWith delays it until the dismissal completes.
            dismissWith { callback( selectType, selectLabel ) }
        }
    }

}
