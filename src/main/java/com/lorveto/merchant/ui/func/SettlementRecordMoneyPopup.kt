/*
 * Shows a centered popup that lists settlement payouts, one row per entry, with its 1-based
 * position, receiver name and amount after a yuan sign. onCreate sets up the list adapter before
 * assigning models. The state layout switches to its empty view when the list is null or empty.
 */
package com.lorveto.merchant.ui.func

import android.content.Context
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ItemSettlementMoneyDetailBinding
import com.lorveto.merchant.databinding.PopupSettlementMoneyBinding
import com.lorveto.merchant.http.res.SettlementMoney

class SettlementRecordMoneyPopup(
    context: Context,
    private val moneyList: List<SettlementMoney>?
) : CenterPopupView(context) {
    /**
     * Bound lazily on first use in onCreate, against the view inflated from getImplLayoutId.
     */
    private val binding by lazy { PopupSettlementMoneyBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.popup_settlement_money
    }

    override fun onCreate() {
        binding.rvDetail.linear().divider(R.drawable.shape_divider_h1_cf4f4f4).setup {
            addType<SettlementMoney>(R.layout.item_settlement_money_detail)
            onBind {
                val settlementMoney = getModel<SettlementMoney>()
                val itemBinding = getBinding<ItemSettlementMoneyDetailBinding>()
                // modelPosition starts at zero, so the first row reads 1.
                itemBinding.tvNumber.text = (modelPosition + 1).toString()
                itemBinding.tvReceiverName.text = settlementMoney.name
                itemBinding.tvMoney.text = "￥" + settlementMoney.amount
            }
        }
        if (!moneyList.isNullOrEmpty()) {
            binding.stateLayout.showContent()
            binding.rvDetail.models = moneyList
        } else {
            binding.stateLayout.showEmpty()
        }
    }
}
