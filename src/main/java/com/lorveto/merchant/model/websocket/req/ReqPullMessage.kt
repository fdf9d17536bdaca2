/*
 * Command that asks for new messages, passing the newest received and newest read message ids.
 */
package com.lorveto.merchant.model.websocket.req

import com.lorveto.merchant.model.websocket.BaseMessage

data class ReqPullMessage (val newest_msg_id:Long,val newest_read_msg_id:Long ):BaseMessage("command","get_new_msg")
