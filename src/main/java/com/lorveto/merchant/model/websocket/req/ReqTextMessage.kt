/*
 * Peer-to-peer text send tagged p2p and text; it is a plain class, not a data class, so it
 * compares by identity.
 */
package com.lorveto.merchant.model.websocket.req

import com.lorveto.merchant.model.websocket.BaseMessage
import com.lorveto.merchant.model.websocket.res.TextMessage

class ReqTextMessage(val conversation_id: String, val uuid: String, val message: TextMessage) : BaseMessage("p2p", "text")
