package com.lorveto.merchant.model.websocket.res

/**
 * Payload of text and welcome messages, carried as JSON under the wire key content.
 */
data class TextMessage(val content: String)
