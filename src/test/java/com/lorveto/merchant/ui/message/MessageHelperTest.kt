/*
 * Checks `MessageHelper`'s last-message preview and its colour for each message format, on
 * conversations that differ only in format and text.
 */
package com.lorveto.merchant.ui.message

import com.blankj.utilcode.util.ColorUtils
import com.lorveto.merchant.R
import com.lorveto.merchant.http.res.Conversation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The conversation list's preview of a last message, and its colour, by the message's format. */
@RunWith(RobolectricTestRunner::class)
class MessageHelperTest {
    /**
     * Builds a conversation whose last message has [format] and [text]. Every other field is
     * fixed.
     */
    private fun last(format: String?, text: String? = null) =
        Conversation("cv1", 1, "u1001", "示例口腔", null, "cu1", "张先生", null, 0L, text, format, "p2p", "", 0)

    @Test
    fun aTextShowsItsContentAndEveryOtherFormatALabelInTheAccentColour() {
        val content = """{"content":"您好"}"""
        val shown = listOf("text", "welcome", "image", "goods_link", "emoji", "file", "video", null).map { format ->
            val conversation = last(format, if (format == "text" || format == "welcome") content else "{}")
            MessageHelper.getConversationLastMessage(conversation) to MessageHelper.getLastMessageTextColor(conversation)
        }
        val text = ColorUtils.getColor(R.color.c333333)
        val label = ColorUtils.getColor(R.color.cff8e47)
        // video and a null format both fall back to [未知]. Every label, unlike content, uses the
        // accent colour.
        assertEquals(listOf("您好" to text, "您好" to text, "[图片]" to label, "[商品链接]" to label, "[表情]" to label, "[文件]" to label,
            "[未知]" to label, "[未知]" to label), shown)
    }
}
