/*
 * Redraws the row at index after a send fails, so index must still be that message's position.
 */
package com.lorveto.merchant.ui.message

import com.drake.brv.utils.bindingAdapter

internal class SendMessageFailUpdate(
    private val activity: ChatActivity,
    private val index: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.binding.rvMsg.bindingAdapter.notifyItemChanged(index)
    }
}
