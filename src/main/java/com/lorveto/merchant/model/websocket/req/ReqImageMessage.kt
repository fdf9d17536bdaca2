/*
 * Peer-to-peer image send that wraps an ImageMessage with conversation_id and uuid, tagged p2p and
 * image.
 */
package com.lorveto.merchant.model.websocket.req

import com.lorveto.merchant.model.websocket.BaseMessage
import com.lorveto.merchant.model.websocket.res.ImageMessage

data class ReqImageMessage(val conversation_id: String, val uuid: String, val message: ImageMessage) : BaseMessage("p2p", "image")
