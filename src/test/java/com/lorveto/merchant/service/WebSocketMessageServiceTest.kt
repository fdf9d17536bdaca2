/*
 * Drives the real chat service that the main screen binds against the test server's socket,
 * recording every listener callback in thread-safe lists. Each test first calls connectedService,
 * which waits for the socket and then clears what was heard, so the checks only see events caused
 * by the test's own actions. Reconnection timing is checked by stepping the main looper's clock
 * around RECONNECT_DELAY while the socket threads run in real time.
 */
package com.lorveto.merchant.service

import android.os.Looper
import com.blankj.utilcode.util.NetworkUtils
import com.lorveto.merchant.ServerTest
import com.lorveto.merchant.model.websocket.res.ImageMessage
import com.lorveto.merchant.model.websocket.res.PullMessage
import com.lorveto.merchant.model.websocket.res.TextMessage
import com.lorveto.merchant.ui.common.openMainScreen
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.l
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The chat service the main screen binds: its reconnection, the server's acks and the pull cursors. */
class WebSocketMessageServiceTest : ServerTest() {
    /** What the service told its listener, in order: changes of the connection, not repeats (an open that is reported as the listener is added is told twice). */
    private val heard = CopyOnWriteArrayList<String>()
    /**
     * Last reported connection state, read and written under the heard lock; null at first, so the
     * first report is always recorded.
     */
    private var connected: Boolean? = null
    private val pulled = CopyOnWriteArrayList<List<PullMessage>>()
    private val reads = CopyOnWriteArrayList<PullMessage>()

    private val listener = object : WebSocketMessageListener {
        override fun onWebSocketConnectionChanged(isConnected: Boolean) = synchronized(heard) {
            if (isConnected != connected) heard += if (isConnected) "connected" else "down"
            connected = isConnected
        }
        override fun onErrorMessage(errorMessage: String) { heard += errorMessage }
        override fun onSendMessageSuccess(uuid: String, messageId: Long) { heard += "$uuid sent as $messageId" }
        override fun onSendMessageFail(uuid: String) { heard += "$uuid failed" }
        override fun onPullMessageResult(messages: List<PullMessage>) { pulled += messages }
        override fun onPullReadCommandResult(commands: List<PullMessage>) { reads += commands }
    }

    /** Opens the main screen, which binds the service, and waits until the service is connected. */
    private fun connectedService(): WebSocketMessageService {
        openMainScreen()
        return connectedChatService().also {
            it.addMessageListener(listener)
            // Only heard is cleared: connected stays true, so a second open report, told as the
            // listener is added, is still not recorded.
            heard.clear()
        }
    }

    @Test
    fun anAbnormalCloseReconnectsAfterTheDelay() {
        connectedService()
        // Taking the chat side down and straight back up drops the open socket while the server
        // already accepts the next one.
        server.store.chatDown(true)
        server.store.chatDown(false)
        idleUntil { heard.firstOrNull() == "down" }
        // Steps the clock to 100 ms short of the delay, then allows 300 ms of real time, so an
        // early reconnect would have been reported by the next idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WebSocketMessageService.RECONNECT_DELAY - 100))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("still down before the delay", "down", heard.last())
        // The clock moves 100 ms per pass inside the wait, so the scheduled reconnect comes due
        // and its result can arrive from the socket thread.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            heard.last() == "connected"
        }
    }

    @Test
    fun aFailedReconnectionIsFollowedByTheNext() {
        connectedService()
        server.store.chatDown(true)
        idleUntil { heard.firstOrNull() == "down" }
        // The first retry after the delay meets a server that is still down, reported as this
        // error text. Once the server is back, a retry after one more delay must succeed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WebSocketMessageService.RECONNECT_DELAY))
        idleUntil { heard.last() == "消息服务维护中" }
        server.store.chatDown(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WebSocketMessageService.RECONNECT_DELAY))
        idleUntil { heard.last() == "connected" }
    }

    @Test
    fun aNetworkChangeWhileConnectedKeepsTheOneSocket() {
        // Reporting a Wi-Fi connection while the socket is open must not open a second one. The
        // wait for a second socket is expected to time out, hence runCatching, and the count is
        // then checked directly.
        connectedService().onConnected(NetworkUtils.NetworkType.NETWORK_WIFI)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WebSocketMessageService.RECONNECT_DELAY))
        runCatching { idleUntil(2000) { synchronized(server.store) { server.store.sockets.size } > 1 } }
        assertEquals(1, synchronized(server.store) { server.store.sockets.size })
    }

    @Test
    fun theServersAckTellsTheSenderTheIdOrWhyItRefused() {
        val service = connectedService()
        service.sendTextMessage("cv1", TextMessage("好的"), "a1")
        idleUntil { heard.size == 1 }
        // The id the server stored for the last cv1 message is the id the ack must carry, and the
        // service also keeps it as its message cursor.
        val id = server.store.messagesOf("cv1").last().l("msg_id")
        assertEquals(listOf("a1 sent as $id"), heard)
        assertEquals(id, MMKV.defaultMMKV().getLong("last_message_id", 0))

        heard.clear()
        // An image with a file id the server doesn't hold and a text to an unknown conversation
        // are both refused. Each refusal brings two callbacks, the failure and then the server's
        // reason, hence the waits for 2 and then 4.
        service.sendImageMessage("cv1", ImageMessage("f-none", server.baseUrl + "oss/f-none", 10, 1, 1), "a2")
        idleUntil { heard.size == 2 }
        service.sendTextMessage("cv9", TextMessage("好的"), "a3")
        idleUntil { heard.size == 4 }
        assertEquals(listOf("a2 failed", "发送失败:消息格式不正确", "a3 failed", "会话不存在"), heard)
    }

    @Test
    fun aPullFetchesEveryNewMessageInBatchesAndMovesTheCursors() {
        val service = connectedService()
        // The conversation list, a page the main screen keeps, starts the cursor from the newest message the server holds.
        val from = server.store.messages.maxOf { it.l("msg_id") }
        // The pull below is only started once the cursor has reached from, so it fetches exactly
        // the messages added after it.
        idleUntil { MMKV.defaultMMKV().getLong("last_message_id", 0) == from }
        synchronized(server.store) {
            val c = server.store.byId(server.store.conversations, "cv2")!!
            // Sixty new messages in cv2 and a customer read in cv1 give the pull both new messages
            // and a read command.
            repeat(60) { server.store.addMessage(c, false, "text", server.store.text("第${it + 1}条"), "p$it") }
        }
        server.store.customerReads("cv1")
        service.pullMessageFromService()
        val fresh = server.store.messages.map { it.l("msg_id") }.filter { it > from }
        idleUntil { pulled.sumOf { it.size } == fresh.size }
        // The 60 messages come back as a batch of 50 and then one of 10, so the pull keeps asking
        // until nothing newer is left.
        assertEquals(listOf(50, 10), pulled.map { it.size })
        assertEquals(fresh, pulled.flatten().map { it.msg_id }.sorted())
        assertEquals(listOf("cv1"), reads.map { it.conversation_id })
        // Afterwards the message cursor sits on the newest new id and the read cursor on the id of
        // the single read command.
        assertEquals(fresh.last(), MMKV.defaultMMKV().getLong("last_message_id", 0))
        assertEquals(reads.single().msg_id, MMKV.defaultMMKV().getLong("last_read_message_id", 0))
    }
}
