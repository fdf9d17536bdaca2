/*
 * Command that reports last_read_msg_id as the last read message in a conversation, with a uuid.
 */
package com.lorveto.merchant.model.websocket.req

import com.lorveto.merchant.model.websocket.BaseMessage

data class ReqReadMessage(val conversation_id: String, val last_read_msg_id: Long,val uuid:String):BaseMessage("command","update_read_msg")
