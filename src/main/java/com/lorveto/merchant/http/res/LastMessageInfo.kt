/*
 * Pairs newest and last-read message IDs; either ID may be null.
 */
package com.lorveto.merchant.http.res

data class LastMessageInfo(
        /**
         * 最新读取到的消息ID
         */
        val newest_msg_id: Long?,
        /**
         * 最后 已读消息ID
         */
        val last_read_msg_id: Long?
)
