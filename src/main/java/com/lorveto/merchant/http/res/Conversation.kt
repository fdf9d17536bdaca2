package com.lorveto.merchant.http.res

/**
 * 私信会话
 */

data class Conversation(
    val id: String,
    val conversation_type: Int,
    val from_id: String,
    val from_name: String,
    val from_avatar_img: String?,
    val target_id: String,
    val target_name: String,
    val target_avatar_img: String?,
    val last_update_time: Long,
    val last_msg_text: String?,
    val last_msg_format: String?,
    val last_msg_type: String?,
    val create_time: String,
    val unread: Int
)
