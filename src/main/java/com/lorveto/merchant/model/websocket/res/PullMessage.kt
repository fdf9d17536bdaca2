package com.lorveto.merchant.model.websocket.res

import com.lorveto.merchant.http.res.ChatMessage

/**
 * One message returned by a pull request; field names follow the wire keys exactly.
 */
data class PullMessage(
        val msg_type: String,
        val msg_format: String,

        val from_id: String,
        val from_name: String,
        val from_avatar_img: String,
        val target_id: String,
        val target_name: String,
        val target_avatar_img: String,

        val msg_id: Long,
        val send_time: Long,
        val uuid: String,
        val message: String,
        val conversation_id: String,
        val readed : Int
){
    /**
     * Maps target_id to to_id and uuid to chat_message_id, and always sets chat_message_type to 0;
     * sender and target names and avatars are dropped.
     */
    fun convertToChatMessage() : ChatMessage{
        return ChatMessage(
                msg_id = msg_id,
                from_id = from_id,
                to_id = target_id,
                chat_message_id = uuid,
                chat_message_type = 0,
                msg_type = msg_type,
                msg_format = msg_format,
                timestamp = send_time,
                message = message,
                readed = readed
        )
    }
}
