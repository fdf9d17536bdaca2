/*
 * Holds the msg_type and msg_format pair that each request class here passes up.
 */
package com.lorveto.merchant.model.websocket

open class BaseMessage(val msg_type: String, val msg_format: String)
