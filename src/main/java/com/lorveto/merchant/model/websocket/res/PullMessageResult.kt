/*
 * Pairs a list of PullMessage entries with a has_more_msg flag.
 */
package com.lorveto.merchant.model.websocket.res

data class PullMessageResult(
        val has_more_msg : Boolean,
        val messages : List<PullMessage>
)
