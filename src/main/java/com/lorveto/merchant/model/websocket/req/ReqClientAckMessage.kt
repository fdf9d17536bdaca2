/*
 * Acknowledges the message named by ack_id; ack_type defaults to client.
 */
package com.lorveto.merchant.model.websocket.req

import com.lorveto.merchant.model.websocket.BaseMessage

data class ReqClientAckMessage(val ack_id: String,val ack_type:String = "client"):BaseMessage("command","ack")
