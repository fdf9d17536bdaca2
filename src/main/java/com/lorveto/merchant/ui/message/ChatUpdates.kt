/*
 * Each function builds one update object from its arguments and suspends on its invoke until the
 * update has run. The list arguments are copied into new mutable lists, so an update can change
 * its list without touching the caller's list.
 */
package com.lorveto.merchant.ui.message

import com.lorveto.merchant.http.res.ChatMessage
import com.lorveto.merchant.model.websocket.res.PullMessage

/*
 * The UI steps ChatActivity runs for websocket events; each one hands over to its update class.
 */

internal suspend fun updateConnectionStatus(isConnected: Boolean, activity: ChatActivity) =
    WebSocketConnectionUpdate(isConnected, activity).invoke()

internal suspend fun showPulledMessages(activity: ChatActivity, messages: List<ChatMessage>) =
    PullMessageResultUpdate(activity, messages.toMutableList()).invoke()

internal suspend fun applyReadCommands(commands: List<PullMessage>, activity: ChatActivity) =
    PullReadCommandCheck(commands.toMutableList(), activity).invoke()

/**
 * The position is handed on as given; it identifies which message the send result applies to.
 */
internal suspend fun markSendSuccess(activity: ChatActivity, position: Int) =
    SendMessageSuccessUpdate(activity, position).invoke()

internal suspend fun markSendFail(activity: ChatActivity, position: Int) =
    SendMessageFailUpdate(activity, position).invoke()
