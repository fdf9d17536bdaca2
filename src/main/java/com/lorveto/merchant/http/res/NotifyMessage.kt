/*
 * Immutable message record; read_status is an Int, create_time plain text.
 */
package com.lorveto.merchant.http.res

data class NotifyMessage(
    val id: Long,
    val message_id: Long,
    val message_title: String,
    val message_content: String,
    val read_status: Int,
    val create_time: String,
)
