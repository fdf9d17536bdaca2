/*
 * Tests the 消息 tab's conversation list against the stub server's store. Each test seeds or changes
 * `server.store`, then opens the list with `openConversations`. It waits for what the rows show or
 * what the app sends back, such as the saved pull cursor, the read mark or a reconnection. `shown`
 * turns each row into its visible texts joined by "|", so a whole list compares as strings. A
 * hidden unread count drops out of that string.
 */
package com.lorveto.merchant.ui.message

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.lorveto.merchant.R
import com.lorveto.merchant.app.CacheKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import stubserver.l

/** 消息: the conversations with their last message and unread count, kept current, and the banner while the chat service is down. */
class ConversationListFragmentTest : MessageTest() {

    /** Each conversation as shown, without its time: customer, store, last message, unread count. */
    private fun ConversationListFragment.shown() = binding.rvConversation.rows().map { row ->
        listOf(R.id.tv_title, R.id.tv_store_name, R.id.tv_last_msg, R.id.tv_unread_count).map { row.requireViewById<TextView>(it) }
            .filter { it.visibility == View.VISIBLE }.joinToString("|") { it.text.toString() }
    }

    /**
     * Current text colour of the last-message view in row [row], compared with colour resources to
     * tell a text preview from a label.
     */
    private fun ConversationListFragment.lastMessageColor(row: Int) = binding.rvConversation.rows()[row].requireViewById<TextView>(R.id.tv_last_msg).currentTextColor

    @Test
    fun theConversationsShowTheirLastMessageAndOpenTheirChat() {
        // The lookup and the new message are done under the store's monitor, as one step for any
        // other code locking the store.
        synchronized(server.store) {
            val c = server.store.byId(server.store.conversations, "cv2")!!
            // A newer image message puts cv2 at the top with the label preview [图片] and one
            // unread.
            server.store.addMessage(c, false, "image", """{"file_id":"f1","file_url":"${server.baseUrl}oss/f1"}""", "u-img")
        }
        val list = openConversations()
        // Row 0 is cv2 because its image came last. Row 1 is cv1, the row tapped below.
        awaitEquals(listOf("陈女士|示例口腔（总店）|[图片]|1", "张先生|示例口腔（总店）|好的，明天上午可以吗？|1")) { list.shown() }
        // A label preview is drawn in the accent colour cff8e47, and plain text in c333333.
        assertEquals(ColorUtils.getColor(R.color.cff8e47), list.lastMessageColor(0))
        assertEquals(ColorUtils.getColor(R.color.c333333), list.lastMessageColor(1))
        // The pull cursor starts from what the server holds.
        awaitEquals(server.store.messages.maxOf { it.l("msg_id") }) { MMKV.defaultMMKV().getLong(CacheKeys.LAST_MESSAGE_ID, 0) }

        // Tapping the row's root starts the chat, and the intent names the conversation by id.
        val chat = startedBy(list.binding.rvConversation.rows()[1].requireViewById(R.id.cl_root))
        assertEquals(ChatActivity::class.java.name to "cv1", chat.component!!.className to chat.getStringExtra("conversationId"))
        // Back from the chat, which read the conversation, the list is loaded again.
        mainScreen.pause()
        val read = server.store.messagesOf("cv1").last().l("msg_id")
        // The chat runs until the server has marked cv1 read up to its last message. Only then is
        // it paused and destroyed.
        Robolectric.buildActivity(ChatActivity::class.java, chat).setup().also { idleUntil { server.store.merchantReadUpTo("cv1") == read } }.pause().destroy()
        mainScreen.resume()
        // With its count hidden, cv1's row shows only three parts.
        awaitEquals("张先生|示例口腔（总店）|好的，明天上午可以吗？") { list.shown()[1] }
    }

    @Test
    fun aMessageTheCustomerSendsMovesItsConversationUpAndAPullShowsTheRest() {
        val list = openConversations()
        list.binding.rvConversation.awaitRows(2)
        // The customer's message comes with a push, and cv2 moves to the top with the new preview.
        server.store.customerSends("cv2", "周六营业吗？")
        awaitEquals(listOf("陈女士|示例口腔（总店）|周六营业吗？|1", "张先生|示例口腔（总店）|好的，明天上午可以吗？|1")) { list.shown() }
        // What comes without a push shows on pulling down.
        synchronized(server.store) { server.store.addMessage(server.store.byId(server.store.conversations, "cv1")!!, false, "text", server.store.text("在吗？"), "u-quiet") }
        // The loop keeps idling and asking for a refresh until `autoRefresh` reports that one
        // started.
        idleUntil { idle(); list.binding.refreshLayout.autoRefresh() }
        // After the pull, cv1 leads with the quiet message and its count rises from 1 to 2.
        awaitEquals("张先生|示例口腔（总店）|在吗？|2") { list.shown()[0] }
    }

    @Test
    fun theBannerShowsWhileTheServiceIsDownAndItsTapReconnects() {
        val list = openConversations()
        // The banner must appear once the server reports the chat service down.
        server.store.chatDown(true)
        idleUntil { list.binding.clSocketStatus.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.chat_service_broken_click_try_reconnect), list.binding.tvSocketStatus.text.toString())
        // The first reconnection, while still down, ends in the maintenance toast.
        reconnectDelay()
        awaitToast("消息服务维护中")
        server.store.chatDown(false)
        // With the service back, tapping the banner reconnects, and the banner hides after the
        // delay.
        tap(list.binding.clSocketStatus)
        reconnectDelay()
        idleUntil { list.binding.clSocketStatus.visibility == View.GONE }
    }
}
