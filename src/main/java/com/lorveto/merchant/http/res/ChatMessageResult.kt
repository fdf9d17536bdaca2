/*
 * One conversation's participants plus a page of messages; has_more marks further pages.
 */
package com.lorveto.merchant.http.res

data class ChatMessageResult(
    val from_id: String,
    val from_name: String,
    val from_avatar_img: String,
    val target_id: String,
    val target_name: String,
    val target_avatar_img: String,
    val has_more: Boolean,
    val messages: List<ChatMessage>
)
