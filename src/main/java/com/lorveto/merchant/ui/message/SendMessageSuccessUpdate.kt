/*
 * Redraws the message row at index after a successful send, and with no payload the whole row
 * rebinds.
 */
package com.lorveto.merchant.ui.message

import com.drake.brv.utils.bindingAdapter

internal class SendMessageSuccessUpdate(
    private val activity: ChatActivity,
    private val index: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.binding.rvMsg.bindingAdapter.notifyItemChanged(
            index,
        )
    }
}
