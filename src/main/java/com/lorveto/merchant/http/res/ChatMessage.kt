/*
 * Chat message; the body properties below hold local send and display state.
 */
package com.lorveto.merchant.http.res

data class ChatMessage(
    var id: Long?,
    val from_id: String,
    val target_id: String?,
    val uuid: String,
    val from_platform: Int,//0商家，1用户，2识别侠
    val msg_type: String,
    val msg_format: String,
    val send_time: Long,//时间戳，毫秒
    val msg_text: String,
    var is_read: Int,//0未读，1已读
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it. It defaults to
     * success.
     */
    var sendStatus: Int = 1//0发送中，1发送成功，2发送失败
    var fromAvatarImg: String? = null
    var fromName: String? = null
}
