/*
 * Names the MMKV keys used by the app; App reads DEVICE_ID to set the Device-Id request header.
 */
package com.lorveto.merchant.app

object CacheKeys {
    const val DEVICE_ID = "zyy_device_id"//设备号
    const val LAST_MESSAGE_ID = "last_message_id"
    const val LAST_READ_MESSAGE_ID = "last_read_message_id"
    const val SOFTWARE_PROTOCOL_VERSION = "software_protocol_version"
}
