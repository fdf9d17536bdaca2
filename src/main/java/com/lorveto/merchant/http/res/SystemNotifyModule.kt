/*
 * Notification menu entry; unread_num is var, so counts can be updated locally.
 */
package com.lorveto.merchant.http.res

data class SystemNotifyModule(
    val menu_id: String,
    val menu_name: String,
    val last_message_time: String,
    val last_message_title: String,
    var unread_num: Int
)
