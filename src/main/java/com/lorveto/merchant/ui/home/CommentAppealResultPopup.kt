/*
 * Shows a centered popup with the outcome of a comment appeal, filled from one Comment. onCreate
 * picks the icon, title, title colour and note from appeal_status. It then either shows the two
 * verdict rows, fake review and non-merchant cause, each with its note, or hides them while the
 * appeal is still being handled.
 */
package com.lorveto.merchant.ui.home

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.PopupCommentAppealResultBinding
import com.lorveto.merchant.http.res.Comment

class CommentAppealResultPopup(context: Context, private val comment: Comment) :
    CenterPopupView(context) {

    /**
     * Bound lazily, on first use in onCreate, to popupImplView, the view inflated from
     * getImplLayoutId.
     */
    private val binding by lazy { PopupCommentAppealResultBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.popup_comment_appeal_result

    override fun onCreate() {
        // 3270: appeal succeeded, 3271: appeal rejected, 3272: in progress
        when (comment.appeal_status) {
            3270 -> {
                binding.ivResultStatus.setImageResource(R.drawable.icon_comment_appeal_success)
                binding.tvResultStatus.text = "申诉成功！恭喜老板~"
                binding.tvResultStatus.setTextColor(ColorUtils.getColor(R.color.c2acc73))
                binding.tvStatusDesc.text = "改评价为非商家原因差评"
            }
            3271 -> {
                binding.ivResultStatus.setImageResource(R.drawable.icon_comment_appeal_failed)
                binding.tvResultStatus.text = "申诉驳回"
                binding.tvResultStatus.setTextColor(ColorUtils.getColor(R.color.cffa424))
                binding.tvStatusDesc.text = "改评价为商家原因差评"
            }
            3272 -> {
                binding.ivResultStatus.setImageResource(R.drawable.icon_comment_appeal_progress)
                binding.tvResultStatus.text = "客服处理中"
                binding.tvResultStatus.setTextColor(ColorUtils.getColor(R.color.cffa424))
                binding.tvStatusDesc.text = "预计1~3个工作日处理"
            }
        }
        // Only 3272 hides llContainer, so a status outside the three known values still shows the
        // verdict rows.
        if (comment.appeal_status != 3272) {
            binding.llContainer.visibility = View.VISIBLE

            // 3280 means "yes"
            if (comment.is_fake_evaluation == 3280) {
                binding.tvSpurious.text = "虚假评价：属于"
            } else {
                binding.tvSpurious.text = "虚假评价：不属于"
            }
            binding.tvSpuriousReason.text = comment.fake_evaluation_note

            // This follows the same rule as the fake-review row: only 3280 counts as applying.
            if (comment.is_non_business_cause == 3280) {
                binding.tvSellerError.text = "非商家原因：属于"
            } else {
                binding.tvSellerError.text = "非商家原因：不属于"
            }
            binding.tvSellerErrorReason.text = comment.non_business_cause_note
        } else {
            binding.llContainer.visibility = View.GONE
        }
    }
}
