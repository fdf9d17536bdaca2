package com.lorveto.merchant.ui.message

import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.lorveto.merchant.http.res.ChatMessage

internal class PullMessageResultUpdate(
    private val activity: ChatActivity,
    private val chatMessageList: MutableList<ChatMessage>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An empty chat shows its empty view until the first messages come.
        activity.binding.refreshLayout.showContent()
        // Pulled messages are new, so they go in at index 0, which the reversed list shows at the
        // bottom.
        activity.binding.rvMsg.addModels(chatMessageList, true, 0)
        // The "sendTime" payload refreshes only the time label, on every row, so the relative
        // times of the earlier messages are brought up to date too.
        activity.binding.rvMsg.bindingAdapter.notifyItemRangeChanged(
            0,
            activity.binding.rvMsg.bindingAdapter.modelCount,
            "sendTime"
        )
        activity.scrollToBottom()
        activity.sendReadMessage()
    }
}
