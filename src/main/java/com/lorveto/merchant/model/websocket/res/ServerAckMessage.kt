/*
 * Holds ack type, code, uuid and time; msg_id and message may be null.
 */
package com.lorveto.merchant.model.websocket.res

data class ServerAckMessage(
        val msg_type: String,
        val msg_format: String,
        val ack_type: String,
        val code: Int,
        val uuid: String,
        val msg_id: Long?,
        val ack_time: Long,
        val message: String?
)
