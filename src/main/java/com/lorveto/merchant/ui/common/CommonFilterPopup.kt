/*
 * Shows string options in a partially shaded popup and reports the one tapped. onCreate binds
 * items into a linear list and highlights the row whose position equals defaultIndex with the
 * accent color and a visible check icon. Tapping a row closes the popup, then passes that row's
 * position and text to callback.
 */
package com.lorveto.merchant.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ItemCommonFilterItemBinding
import com.lorveto.merchant.databinding.PopupCommonFilterBinding

/**
 * 筛选通用弹出框
 * @param context  context
 * @param items 数据列表
 * @param defaultIndex 默认选择
 * @param callback 回调 参数1 选择位置 参数2选择值
 */
class CommonFilterPopup constructor(
    context: Context,
    private val defaultIndex: Int? = null,
    private val items: List<String>,
    private val callback: ((position: Int, item: String) -> Unit)? = null
) :
    PartShadowPopupView(context) {
    private val binding: PopupCommonFilterBinding by lazy {
        PopupCommonFilterBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_common_filter

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        binding.rvItems.linear().setup {
            addType<String>(R.layout.item_common_filter_item)
            onBind {
                val itemBinding = getBinding<ItemCommonFilterItemBinding>()
                itemBinding.tvItemText.text = getModel<String>()
                // A null or out-of-range defaultIndex leaves every row plain. Both branches set
                // the color and the icon visibility because recycled rows keep their previous
                // state.
                if ((defaultIndex == null) || (modelPosition != defaultIndex)) {
                    itemBinding.tvItemText.setTextColor(ColorUtils.getColor(R.color.c333333))
                    itemBinding.ivSelected.visibility = View.INVISIBLE
                } else {
                    itemBinding.tvItemText.setTextColor(ColorUtils.getColor(R.color.cff8f49))
                    itemBinding.ivSelected.visibility = View.VISIBLE
                }
            }
            onClick(R.id.cl_root) {
                // The callback runs only after the dismissal finishes; tapping "C" in
                // ["A","B","C"] gives (2, "C").
                dismissWith {
                    callback?.invoke(modelPosition, getModel())
                }
            }
        }.models = items
    }
}
