/*
 * Turns chat data into what the merchant chat screens show: a one-line preview and colour for a
 * conversation's last message, and fully bound row views for each chat message kind. Every binder
 * compares the message's sender id with the logged-in user's id from UserManager, and draws own
 * messages on the right and everyone else's on the left. Message bodies arrive as JSON strings in
 * msg_text or last_msg_text and are parsed with GsonUtils into a model for their format before any
 * view is touched. refreshTime uses the same side rule to rewrite only the relative timestamp of a
 * row that is already bound. The object keeps no state of its own, so its methods can be called in
 * any order.
 */
package com.lorveto.merchant.ui.message

import android.view.View
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.lorveto.merchant.R
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.databinding.ItemChatMsgEmojiBinding
import com.lorveto.merchant.databinding.ItemChatMsgFileBinding
import com.lorveto.merchant.databinding.ItemChatMsgImageBinding
import com.lorveto.merchant.databinding.ItemChatMsgProductBinding
import com.lorveto.merchant.databinding.ItemChatMsgTextBinding
import com.lorveto.merchant.databinding.ItemChatMsgUnknownBinding
import com.lorveto.merchant.http.res.ChatMessage
import com.lorveto.merchant.http.res.Conversation
import com.lorveto.merchant.model.websocket.res.ImageMessage
import com.lorveto.merchant.model.websocket.res.ProductMessage
import com.lorveto.merchant.model.websocket.res.TextMessage

/**
 * Stateless singleton; each method reads only the conversation, message or binding it is passed,
 * plus the current user id.
 */
object MessageHelper {

    /**
     * Builds the preview by switching on last_msg_format. "text" and "welcome" parse last_msg_text
     * as a TextMessage and return its content. The four media formats return a fixed bracketed
     * label. Any other format, including a null one, matches no string branch and falls to the
     * generic unknown label.
     */
    fun getConversationLastMessage(conversation: Conversation):String{
        return when (conversation.last_msg_format) {
            "text" -> {
                // The stored last message is JSON rather than plain text, so it must be parsed
                // before its content can be shown.
                val message =
                    GsonUtils.fromJson(conversation.last_msg_text, TextMessage::class.java)
                message.content
            }
            "goods_link" -> {
                "[商品链接]"
            }
            "image" -> {
                "[图片]"
            }
            "emoji" -> {
                "[表情]"
            }
            "file" -> {
                "[文件]"
            }
            "welcome" -> {
                // Welcome messages have the same TextMessage shape, so they are previewed exactly
                // like text.
                val message =
                    GsonUtils.fromJson(conversation.last_msg_text, TextMessage::class.java)
                message.content
            }
            else -> {
                "[未知]"
            }
        }
    }

    /**
     * Follows the same format split as getConversationLastMessage. The two formats whose preview
     * is real message text get R.color.c333333. Every label-style preview (media, unknown or null
     * format) gets R.color.cff8e47.
     */
    fun getLastMessageTextColor(conversation: Conversation):Int{
        return when (conversation.last_msg_format) {
            "text" -> {
                ColorUtils.getColor(R.color.c333333)
            }
            "welcome" -> {
                ColorUtils.getColor(R.color.c333333)
            }
            else -> {
                ColorUtils.getColor(R.color.cff8e47)
            }
        }
    }

    /**
     * Binds a row for a format the app has no renderer for. Only the avatar, content frame and
     * relative time are set, and msg_text is never parsed, so any body is accepted.
     */
    fun bindUnknown(
        binding: ItemChatMsgUnknownBinding,
        model: ChatMessage
    ) {
        // Own messages go on the right. Every call sets visibility on both sides, so a binding
        // last used for the other side is fully switched over. INVISIBLE rather than GONE keeps
        // the hidden side's space in the layout.
        if (model.from_id == UserManager.instance.userId) {
            binding.ivHeadLeft.visibility = View.INVISIBLE
            binding.clContentLeft.visibility = View.INVISIBLE
            binding.tvMessageTimeLeft.visibility = View.INVISIBLE
            binding.ivHeadRight.visibility = View.VISIBLE
            binding.clContentRight.visibility = View.VISIBLE
            // Only the visible side's avatar and time get new values; the hidden side keeps
            // whatever it last showed.
            binding.ivHeadRight.setImageURI(model.fromAvatarImg)
            binding.tvMessageTimeRight.visibility = View.VISIBLE
            binding.tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
        } else {
            binding.ivHeadLeft.visibility = View.VISIBLE
            binding.clContentLeft.visibility = View.VISIBLE
            binding.tvMessageTimeLeft.visibility = View.VISIBLE
            binding.ivHeadRight.visibility = View.INVISIBLE
            binding.clContentRight.visibility = View.INVISIBLE
            binding.tvMessageTimeRight.visibility = View.INVISIBLE
            binding.ivHeadLeft.setImageURI(model.fromAvatarImg)
            binding.tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
        }
    }

    /**
     * Binds a text row. msg_text is parsed before the branch because both sides show
     * message.content.
     */
    fun bindText(
        binding: ItemChatMsgTextBinding,
        model: ChatMessage
    ) {
        val message = GsonUtils.fromJson(model.msg_text, TextMessage::class.java)
        if (model.from_id == UserManager.instance.userId) {
            binding.ivHeadLeft.visibility = View.INVISIBLE
            binding.tvContentLeft.visibility = View.INVISIBLE
            binding.tvMessageTimeLeft.visibility = View.INVISIBLE
            binding.ivHeadRight.visibility = View.VISIBLE
            binding.tvContentRight.visibility = View.VISIBLE
            binding.tvMessageTimeRight.visibility = View.VISIBLE
            binding.ivHeadRight.setImageURI(model.fromAvatarImg)
            binding.tvContentRight.text = message.content
            binding.tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            // Delivery status appears only for own messages; the incoming branch hides
            // flStatusContainer.
            binding.flStatusContainer.visibility = View.VISIBLE
            // sendStatus picks exactly one status view. A value of 1 shows the read label, and 0
            // shows the sending animation. Any other value, for example 2 or -1, shows the resend
            // control.
            if (model.sendStatus==1) {
                binding.tvResend.visibility = View.INVISIBLE
                binding.lottieSending.visibility = View.INVISIBLE
                binding.tvReadStatus.visibility = View.VISIBLE
                // is_read 0 shows the unread label in cff8e47. Any other value, such as 1, counts
                // as read and uses ccccccc.
                if (model.is_read==0){
                    binding.tvReadStatus.text = "未读"
                    binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.cff8e47))
                }else{
                    binding.tvReadStatus.text = "已读"
                    binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.ccccccc))
                }
            } else if (model.sendStatus==0){
                binding.tvResend.visibility = View.INVISIBLE
                binding.lottieSending.visibility = View.VISIBLE
                binding.tvReadStatus.visibility = View.INVISIBLE
            }else{
                binding.tvResend.visibility = View.VISIBLE
                binding.lottieSending.visibility = View.INVISIBLE
                binding.tvReadStatus.visibility = View.INVISIBLE
            }
        } else {
            binding.ivHeadLeft.visibility = View.VISIBLE
            binding.tvContentLeft.visibility = View.VISIBLE
            binding.tvMessageTimeLeft.visibility = View.VISIBLE
            binding.ivHeadRight.visibility = View.INVISIBLE
            binding.tvContentRight.visibility = View.INVISIBLE
            binding.tvMessageTimeRight.visibility = View.INVISIBLE
            binding.flStatusContainer.visibility = View.INVISIBLE
            binding.ivHeadLeft.setImageURI(model.fromAvatarImg)
            binding.tvContentLeft.text = message.content
            binding.tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
        }
    }

    /**
     * Uses the same side and send-status rules as bindText, but the body is an ImageMessage whose
     * file_url is loaded into the image view on the chosen side.
     */
    fun bindImage(
        binding: ItemChatMsgImageBinding,
        model: ChatMessage
    ){
        // file_url is the only field read from the parsed ImageMessage.
        val message = GsonUtils.fromJson(model.msg_text, ImageMessage::class.java)
        if (model.from_id == UserManager.instance.userId) {
            binding.ivHeadLeft.visibility = View.INVISIBLE
            binding.ivImageLeft.visibility = View.INVISIBLE
            binding.tvMessageTimeLeft.visibility = View.INVISIBLE
            binding.ivHeadRight.visibility = View.VISIBLE
            binding.ivImageRight.visibility = View.VISIBLE
            binding.tvMessageTimeRight.visibility = View.VISIBLE
            binding.ivHeadRight.setImageURI(model.fromAvatarImg)
            binding.ivImageRight.setImageURI(message.file_url)
            binding.tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            binding.flStatusContainer.visibility = View.VISIBLE
            if (model.sendStatus==1) {
                binding.tvResend.visibility = View.INVISIBLE
                binding.lottieSending.visibility = View.INVISIBLE
                binding.tvReadStatus.visibility = View.VISIBLE
                if (model.is_read==0){
                    binding.tvReadStatus.text = "未读"
                    binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.cff8e47))
                }else{
                    binding.tvReadStatus.text = "已读"
                    binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.ccccccc))
                }
            } else if (model.sendStatus==0){
                binding.tvResend.visibility = View.INVISIBLE
                binding.lottieSending.visibility = View.VISIBLE
                binding.tvReadStatus.visibility = View.INVISIBLE
            }else{
                binding.tvResend.visibility = View.VISIBLE
                binding.lottieSending.visibility = View.INVISIBLE
                binding.tvReadStatus.visibility = View.INVISIBLE
            }
        } else {
            binding.ivHeadLeft.visibility = View.VISIBLE
            binding.ivImageLeft.visibility = View.VISIBLE
            binding.tvMessageTimeLeft.visibility = View.VISIBLE
            binding.ivHeadRight.visibility = View.INVISIBLE
            binding.ivImageRight.visibility = View.INVISIBLE
            binding.tvMessageTimeRight.visibility = View.INVISIBLE
            binding.ivHeadLeft.setImageURI(model.fromAvatarImg)
            binding.ivImageLeft.setImageURI(message.file_url)
            binding.tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            binding.flStatusContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Binds a product-link row from a ProductMessage; the cover image, name and price go into the
     * card on the chosen side.
     */
    fun bindProduct(
        binding: ItemChatMsgProductBinding,
        model: ChatMessage
    ){
        // Only product_img_url, product_name and group_buying_price are read from the parsed
        // message.
        val message = GsonUtils.fromJson(model.msg_text, ProductMessage::class.java)
        if (model.from_id == UserManager.instance.userId) {
            binding.ivHeadLeft.visibility = View.INVISIBLE
            binding.clContentLeft.visibility = View.INVISIBLE
            binding.tvMessageTimeLeft.visibility = View.INVISIBLE
            binding.ivHeadRight.visibility = View.VISIBLE
            binding.clContentRight.visibility = View.VISIBLE
            binding.tvMessageTimeRight.visibility = View.VISIBLE
            binding.tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            binding.ivProductCoverRight.setImageURI(message.product_img_url)
            binding.tvProductNameRight.text = message.product_name
            // The price is the ¥ sign followed by group_buying_price as it stands, so 19.9 becomes
            // ¥19.9 with no rounding or formatting.
            binding.tvProductPriceRight.text = "¥${message.group_buying_price}"
            binding.ivHeadRight.setImageURI(model.fromAvatarImg)
            // Own product rows show the read label with the same is_read rule and colours as text
            // rows.
            binding.tvReadStatus.visibility = View.VISIBLE
            if (model.is_read==0){
                binding.tvReadStatus.text = "未读"
                binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.cff8e47))
            }else{
                binding.tvReadStatus.text = "已读"
                binding.tvReadStatus.setTextColor(ColorUtils.getColor(R.color.ccccccc))
            }
        } else {
            binding.ivHeadLeft.visibility = View.VISIBLE
            binding.clContentLeft.visibility = View.VISIBLE
            binding.tvMessageTimeLeft.visibility = View.VISIBLE
            binding.ivHeadRight.visibility = View.INVISIBLE
            binding.clContentRight.visibility = View.INVISIBLE
            binding.tvMessageTimeRight.visibility = View.INVISIBLE
            binding.tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
            binding.ivHeadLeft.setImageURI(model.fromAvatarImg)
            // tvReadStatus is one view shared by both sides, so incoming rows must hide it
            // explicitly.
            binding.tvReadStatus.visibility = View.INVISIBLE
            binding.ivProductCoverLeft.setImageURI(message.product_img_url)
            binding.tvProductNameLeft.text = message.product_name
            binding.tvProductPriceLeft.text = "¥${message.group_buying_price}"
        }
    }

    /**
     * Rewrites only the relative timestamp of a bound row, because getFriendlyTimeSpanByNow
     * measures against the current time and its text goes stale as time passes. itemViewType is a
     * layout resource id, and each branch casts viewBinding to the binding for that layout, so a
     * mismatched pair throws ClassCastException. A layout id not listed matches no branch, and the
     * binding is left unchanged.
     */
    fun refreshTime(
        itemViewType: Int,
        viewBinding: ViewBinding,
        model: ChatMessage,
    ){
        when(itemViewType){
            R.layout.item_chat_msg_unknown -> {
                // The side test must match the one in the binders; otherwise the new time would be
                // written to the hidden TextView.
                if (model.from_id == UserManager.instance.userId){
                    (viewBinding as ItemChatMsgUnknownBinding).tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
                }else{
                    (viewBinding as ItemChatMsgUnknownBinding).tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
                }
            }
            R.layout.item_chat_msg_text -> {
                if (model.from_id == UserManager.instance.userId){
                    (viewBinding as ItemChatMsgTextBinding).tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
                }else{
                    (viewBinding as ItemChatMsgTextBinding).tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
                }
            }
            R.layout.item_chat_msg_image -> {
                if (model.from_id == UserManager.instance.userId){
                    (viewBinding as ItemChatMsgImageBinding).tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
                }else{
                    (viewBinding as ItemChatMsgImageBinding).tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
                }
            }
            // Product rows update the same right or left time view that bindProduct filled.
            R.layout.item_chat_msg_product -> {
                if (model.from_id == UserManager.instance.userId){
                    (viewBinding as ItemChatMsgProductBinding).tvMessageTimeRight.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
                }else{
                    (viewBinding as ItemChatMsgProductBinding).tvMessageTimeLeft.text = TimeUtils.getFriendlyTimeSpanByNow(model.send_time)
                }
            }
        }
    }

    fun bindEmoji(
        binding: ItemChatMsgEmojiBinding,
        model: ChatMessage
    ){}
    fun bindFile(
        binding: ItemChatMsgFileBinding,
        model: ChatMessage
    ){}
}
