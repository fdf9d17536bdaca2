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
     * Maps msg_id to id, message to msg_text and readed to is_read, and always sets from_platform
     * to 0; sender and target names and avatars are dropped.
     */
    fun convertToChatMessage() : ChatMessage{
        return ChatMessage(
                id = msg_id,
                from_id = from_id,
                target_id = target_id,
                uuid = uuid,
                from_platform = 0,
                msg_type = msg_type,
                msg_format = msg_format,
                send_time = send_time,
                msg_text = message,
                is_read = readed
        )
    }
}
