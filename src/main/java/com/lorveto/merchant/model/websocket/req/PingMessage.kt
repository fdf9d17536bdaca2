/*
 * Heartbeat command whose message defaults to "ping", tagged command and heart_beat.
 */
package com.lorveto.merchant.model.websocket.req

import com.lorveto.merchant.model.websocket.BaseMessage

data class PingMessage(val message:String = "ping"):BaseMessage("command","heart_beat")
