/*
 * Marks every loaded ChatMessage whose from_id equals the chat's from_id as read, then redraws the
 * whole list. PullReadCommandCheck runs it on the main thread.
 */
package com.lorveto.merchant.ui.message

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.lorveto.merchant.http.res.ChatMessage

internal class PullReadCommandResultUpdate(private val activity: ChatActivity) :
    suspend () -> Unit {
    override suspend fun invoke() {
        activity.binding.rvMsg.models?.forEach {
            if (it is ChatMessage) {
                if (it.from_id == activity.chatInfo?.from_id) {
                    it.is_read = 1
                }
            }
        }
        activity.binding.rvMsg.bindingAdapter.notifyDataSetChanged()
    }
}
