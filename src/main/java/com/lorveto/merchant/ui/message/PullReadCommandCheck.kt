package com.lorveto.merchant.ui.message

import com.lorveto.merchant.model.websocket.res.PullMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PullReadCommandCheck(
    private val commands: MutableList<PullMessage>,
    private val activity: ChatActivity
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Refresh once on the main thread if any read command targets this conversation
        if (commands.any { it.conversation_id == activity.conversationId }) {
            // The list and adapter are touched here, so the update must run on the main thread.
            withContext(Dispatchers.Main) {
                PullReadCommandResultUpdate(activity).invoke()
            }
        }
    }
}
