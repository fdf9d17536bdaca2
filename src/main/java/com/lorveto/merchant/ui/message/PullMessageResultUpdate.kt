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
        // Pulled messages are inserted at the top of the list (index 0), so older history sits
        // before the existing items.
        activity.binding.rvMsg.addModels(chatMessageList, true, 0)
        // The "sendTime" payload rebinds every row, since time labels can change once earlier
        // messages are prepended.
        activity.binding.rvMsg.bindingAdapter.notifyItemRangeChanged(
            0,
            activity.binding.rvMsg.bindingAdapter.modelCount,
            "sendTime"
        )
        activity.scrollToBottom()
        activity.sendReadMessage()
    }
}
