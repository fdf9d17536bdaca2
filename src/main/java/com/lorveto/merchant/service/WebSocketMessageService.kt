/*
 * Keeps a foreground Android service holding one WebSocket to the chat server and passes its
 * traffic to registered listeners. On creation it fetches a session over HTTP, opens the socket
 * from the returned URL, and then turns incoming command and p2p frames into listener callbacks,
 * acks and message-cursor updates kept in MMKV. Clients bind to reach the service and call its
 * send and pull methods, which do nothing or report failure while the socket is down. Abnormal
 * closes and a returning network start rounds of up to MAX_RETRY_COUNT delayed session fetches,
 * and the foreground notification text follows isConnected and isReconnecting.
 */
package com.lorveto.merchant.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import cn.zhxu.okhttps.HTTP
import cn.zhxu.okhttps.WebSocket
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.tencent.mmkv.MMKV
import com.lorveto.merchant.R
import com.lorveto.merchant.app.CacheKeys
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.WebSocketSign
import com.lorveto.merchant.model.websocket.req.PingMessage
import com.lorveto.merchant.model.websocket.req.ReqClientAckMessage
import com.lorveto.merchant.model.websocket.req.ReqImageMessage
import com.lorveto.merchant.model.websocket.req.ReqPullMessage
import com.lorveto.merchant.model.websocket.req.ReqReadMessage
import com.lorveto.merchant.model.websocket.req.ReqTextMessage
import com.lorveto.merchant.model.websocket.res.ImageMessage
import com.lorveto.merchant.model.websocket.res.PullMessage
import com.lorveto.merchant.model.websocket.res.PullMessageResult
import com.lorveto.merchant.model.websocket.res.ServerAckMessage
import com.lorveto.merchant.model.websocket.res.TextMessage
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Also listens to network status, so that a network coming back starts a fresh reconnect round
 * through onConnected.
 */
class WebSocketMessageService : Service(), NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Replaced by each connectWebSocket, set to null by disconnect, and compared in the close and
     * exception callbacks so that an older socket's late events can be ignored.
     */
    private var webSocket: WebSocket? = null
    /**
     * True from onOpen until a close, an exception or disconnect; the public send, pull and ack
     * methods check it before writing a frame.
     */
    private var isConnected = false
    /**
     * Counts the attempts in the current reconnect round; it is raised just before each delayed
     * fetch and reset to 0 on open, on an abnormal close and by activeReconnection.
     */
    private var retryCount = 0
    /**
     * Holds from the moment an attempt is scheduled until the socket opens or the attempt fails;
     * while it is true, startReconnection will not begin another round.
     */
    private var isReconnecting = false
    private val reconnectionHandler = Handler(Looper.getMainLooper())

    /**
     * Callbacks iterate over a snapshot of this list, so a listener that adds or removes itself
     * during a callback does not disturb the loop.
     */
    private val messageListeners = CopyOnWriteArrayList<WebSocketMessageListener>()

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others, and Main runs the
     * session result handling on the main thread; onDestroy cancels the scope.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var binder = WebSocketBinder()

    inner class WebSocketBinder : Binder() {
        var service: WebSocketMessageService? = null

        // Hands bound clients the running service; onDestroy clears the field, which drops the
        // binder's reference to this instance.
        fun getWebSocketService(): WebSocketMessageService? {
            if (service == null) {
                service = this@WebSocketMessageService
            }
            return service
        }
    }

    /**
     * The channel must exist before startForeground posts the notification on it; the session
     * fetch then leads to the first connect without waiting for any client.
     */
    override fun onCreate() {
        super.onCreate()
        LogUtils.e("Service onCreate")

        createNotificationChannel()
        startForeground(NOTIFICATION_ID, createNotification())

        getIMParams()

        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it, and recreation runs
     * onCreate and therefore a new session fetch.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * Closes the socket before cancelling the scope, so any session fetch still running cannot
     * open a new socket afterwards.
     */
    override fun onDestroy() {
        disconnect()
        serviceScope.cancel()
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
        binder.service = null
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        super.onDestroy()
    }

    // 初始化通知
    private fun createNotificationChannel() {
        // Low importance keeps the persistent foreground notification quiet.
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    // 构建通知的内容
    private fun createNotification(): Notification {
        // The text is fixed when the notification is built, and a connected state takes precedence
        // over reconnecting, so every change of those flags needs updateNotification to show up.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("消息服务")
            .setContentText(
                when {
                    isConnected -> "已连接到消息服务器"
                    isReconnecting -> "正在重新连接..."
                    else -> "未连接到消息服务器"
                }
            )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    /**
     * Posting under the same NOTIFICATION_ID replaces the foreground notification instead of
     * adding a second one.
     */
    private fun updateNotification() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, createNotification())
    }

    companion object {
        private const val NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "websocket_service_channel"
        private const val CHANNEL_NAME = "WebSocket Service Channel"

        /**
         * Milliseconds between scheduling an attempt and running it; with MAX_RETRY_COUNT at 5, a
         * round waits at least 25 s in total before it gives up.
         */
        const val RECONNECT_DELAY = 5000L

        const val MAX_RETRY_COUNT = 5
    }

    /**
     * Fetches the socket URL for this session and connects with it; both a server reply that is
     * not ok and a request failure are passed to listeners as error text.
     */
    private fun getIMParams() {
        serviceScope.launch {
            val result = RxHttp.get("api/auth/im/ws/session")
                .addQuery("platform", 89)
                .toAwait<HttpResult<WebSocketSign>>()
                .awaitResult()
            result.onSuccess {
                if (it.isOk()) {
                    // On success isReconnecting stays true until onOpen clears it, so the check
                    // below does not schedule another attempt while this socket is opening.
                    connectWebSocket(it.data.ws_url)
                } else {
                    notifyError(it.msg)
                }
            }
            result.onFailure {
                notifyError(it.getErrorMsg())
            }
            // A failed attempt of a reconnect round schedules the next one; startReconnection ends
            // the round once MAX_RETRY_COUNT attempts have run.
            if (isReconnecting && result.getOrNull()?.isOk() != true) {
                isReconnecting = false
                updateNotification()
                startReconnection()
            }
        }
    }

    // 连接WebSocket
    private fun connectWebSocket(url: String) {
        // The heartbeat runs at 60 and 180 seconds, and each ping carries a serialized PingMessage
        // instead of an empty frame.
        webSocket =
            HTTP.builder().build().webSocket(url).heatbeat(60, 180).pingSupplier {
                GsonUtils.toJson(PingMessage())
            }.setOnOpen { webSocket, response ->
                isConnected = true
                // A successful open ends the reconnect round and gives the next round its full
                // MAX_RETRY_COUNT attempts.
                isReconnecting = false
                retryCount = 0
                notifyConnectionChanged()
            }.setOnMessage { webSocket, msg ->
                if (msg.isText) {
                    parseMessageReceived(msg.toString())
                }
            }.setOnClosing { webSocket, msg ->
                isConnected = false
                // A normal close drops every listener instead of reconnecting; any other code
                // starts a new round from retryCount 0.
                if (msg.code == 1000) {
                    messageListeners.clear()
                } else {
                    notifyConnectionChanged()
                    // Clearing the flag first lets startReconnection schedule an attempt even if a
                    // round was already running.
                    isReconnecting = false
                    retryCount = 0
                    startReconnection()
                }
            }.setOnClosed { webSocket, msg ->
                // A socket that a newer, connected one has replaced reports its close late (10 s
                // after a close from the server); it no longer speaks for the service.
                if (isConnected && webSocket !== this.webSocket) return@setOnClosed
                isConnected = false
                if (msg.code == 1000) {
                    messageListeners.clear()
                } else {
                    notifyConnectionChanged()
                    isReconnecting = false
                    retryCount = 0
                    startReconnection()
                }
            }.setOnException { webSocket, e ->
                if (isConnected && webSocket !== this.webSocket) return@setOnException
                isConnected = false
                notifyConnectionChanged()
            }.listen()
    }

    // 断开WebSocket
    private fun disconnect() {
        // Code 1000 makes the close callbacks treat this as a normal close, so they drop the
        // listeners instead of reconnecting.
        webSocket?.close(1000, "app close connection")
        webSocket = null
        isConnected = false
        isReconnecting = false
    }

    // 开始重新连接
    private fun startReconnection() {
        // For example, after the fifth failed attempt retryCount is 5, this check fails, and the
        // round ends with isReconnecting left false by getIMParams.
        if (!isReconnecting && retryCount < MAX_RETRY_COUNT) {
            isReconnecting = true
            updateNotification()
            // Dropping any pending attempt keeps at most one delayed fetch queued when the close
            // and closed callbacks both start a round.
            reconnectionHandler.removeCallbacksAndMessages(null)
            reconnectionHandler.postDelayed({
                // disconnect clears this flag, so an attempt that fires after it does not fetch a
                // new session.
                if (isReconnecting) {
                    retryCount++
                    getIMParams()
                }
            }, RECONNECT_DELAY)
        }
    }

    /**
     * This starts a fresh round of retries regardless of past failures, unless the socket is still
     * connected (a new one would run beside it). It is called when the network comes back.
     */
    fun activeReconnection() {
        if (isConnected) return
        isReconnecting = false
        retryCount = 0
        startReconnection()
    }

    // 添加消息监听器
    fun addMessageListener(listener: WebSocketMessageListener) {
        // A listener already in the list is ignored; a new one immediately receives the current
        // connection state, so it does not have to wait for a change.
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener)
            listener.onWebSocketConnectionChanged(isConnected)
        }
    }

    // 删除消息监听器
    fun removeMessageListener(listener: WebSocketMessageListener) {
        messageListeners.remove(listener)
    }

    // 接收到消息
    private fun parseMessageReceived(message: String) {
        Log.e("<----", message)
        // Frames whose msg_type is neither command nor p2p are logged and otherwise ignored.
        val msg_type = JsonUtils.getString(message, "msg_type")
        when (msg_type) {
            "command" -> {
                parseCommandMessage(message)
            }

            "p2p" -> {
                parseP2PMessage(message)
            }
        }
    }

    private fun parseCommandMessage(message: String) {
        val msg_format = JsonUtils.getString(message, "msg_format")
        when (msg_format) {
            "get_new_msg" -> {

            }

            "update_read_msg" -> {

            }

            "server_new_msg" -> {
                // checkNotNull throws if the frame has no ack_id; otherwise the frame is acked
                // before listeners hear that something new arrived.
                val ackId = checkNotNull(JsonUtils.getString(message, "ack_id"))
                ackReceivedMessage(ackId)
                notifyNewMessageReceived()
            }

            "ack" -> {
                val ackMessage = GsonUtils.fromJson(message, ServerAckMessage::class.java)
                // Code 0 means the send was accepted; a missing msg_id skips both the success
                // callback and the cursor update.
                if (ackMessage.code == 0) {
                    ackMessage.msg_id?.let {
                        notifySendMessageSuccess(ackMessage.uuid, it)
                        val lastMessageId = MMKV.defaultMMKV().getLong(CacheKeys.LAST_MESSAGE_ID, 0)
                        // The cursor only moves forward: with 120 stored, an ack for 118 leaves it
                        // at 120.
                        if (it > lastMessageId) {
                            MMKV.defaultMMKV().putLong(CacheKeys.LAST_MESSAGE_ID, it)
                        }
                    }

                } else {
                    // Listeners learn of the failure by uuid first, then get error text: fixed
                    // text for the two known codes, the server's own message otherwise, and
                    // nothing when that message is empty.
                    notifySendMessageFail(ackMessage.uuid)
                    when (ackMessage.code) {
                        2000000 -> {
                            notifyError("发送失败:存在违禁词")
                        }
                        2000001 -> {
                            notifyError("发送失败:消息格式不正确")
                        }
                        else -> {
                            val message = ackMessage.message
                            if (!message.isNullOrEmpty()) {
                                notifyError(message)
                            }
                        }
                    }
                }

            }
        }
    }

    private fun parseP2PMessage(message: String) {
        val msg_format = JsonUtils.getString(message, "msg_format")
        when (msg_format) {
            "new_msg" -> {
                val pullMessageResult = GsonUtils.fromJson(message, PullMessageResult::class.java)
                // Only p2p entries reach onPullMessageResult; the command entries are handled
                // through the cursors and the read-command callback.
                val pullMessages = pullMessageResult.messages.filter {
                    it.msg_type == "p2p"
                }
                if (pullMessages.isNotEmpty()) {
                    notifyPullMessageResult(pullMessages)
                }
                // The message cursor moves past every message of the batch but the read commands,
                // which have their own cursor below, so a batch without chat messages moves it too.
                val maxId = pullMessageResult.messages.filter {
                    it.msg_format != "update_read_msg"
                }.maxOfOrNull { it.msg_id } ?: 0
                if (maxId > MMKV.defaultMMKV().getLong(CacheKeys.LAST_MESSAGE_ID, 0)) {
                    MMKV.defaultMMKV().putLong(CacheKeys.LAST_MESSAGE_ID, maxId)
                }
                val commandMessages =
                    pullMessageResult.messages.filter {
                        it.msg_type == "command" && it.msg_format == "update_read_msg"
                    }
                if (commandMessages.isNotEmpty()) {
                    notifyPullReadCommandResult(commandMessages)
                    // Unlike the message cursor, the read cursor is written without comparing it
                    // to the stored value.
                    val maxReadId = commandMessages.maxBy {
                        it.msg_id
                    }.msg_id
                    MMKV.defaultMMKV().putLong(CacheKeys.LAST_READ_MESSAGE_ID, maxReadId)
                }
                // Both cursors are written before this call, so the follow-up pull asks for
                // messages after this batch; batches keep chaining until has_more_msg is false.
                if (pullMessageResult.has_more_msg) {
                    pullMessageFromService()
                }
            }

            "text" -> {

            }

            "image" -> {

            }

            "file" -> {

            }

            "emoji" -> {

            }

            "goods_link" -> {

            }

        }
    }

    private fun notifyError(errorMessage: String) {
        messageListeners.forEach {
            it.onErrorMessage(errorMessage)
        }
    }

    private fun notifyConnectionChanged() {
        updateNotification()
        messageListeners.forEach {
            it.onWebSocketConnectionChanged(isConnected)
        }
    }

    private fun notifyNewMessageReceived() {
        messageListeners.forEach {
            it.onNewMessageArrive()
        }
    }

    private fun notifySendMessageSuccess(uuid: String, msgId: Long) {
        messageListeners.forEach {
            it.onSendMessageSuccess(uuid, msgId)
        }
    }

    private fun notifySendMessageFail(uuid: String) {
        messageListeners.forEach {
            it.onSendMessageFail(uuid)
        }
    }

    private fun notifyPullMessageResult(messages: List<PullMessage>) {
        messageListeners.forEach {
            it.onPullMessageResult(messages)
        }
    }

    private fun notifyPullReadCommandResult(commands: List<PullMessage>) {
        messageListeners.forEach {
            it.onPullReadCommandResult(commands)
        }
    }

    /**
     * With a null socket the frame is logged and then dropped.
     */
    private fun send(message: String) {
        Log.e("---->", message)
        webSocket?.send(message)
    }

    // 收取到消息后确认
    private fun ackReceivedMessage(ackId: String) {
        // An ack that cannot be sent while disconnected is dropped, not queued.
        if (isConnected) {
            val message = GsonUtils.toJson(ReqClientAckMessage(ack_id = ackId))
            send(message)
        }
    }

    // 从服务器拉取消息
    fun pullMessageFromService() {
        if (isConnected) {
            // Both cursors default to 0 when nothing is stored, so the first pull starts from the
            // beginning.
            val lastMessageId = MMKV.defaultMMKV().getLong(CacheKeys.LAST_MESSAGE_ID, 0)
            val lastReadMessageId = MMKV.defaultMMKV().getLong(CacheKeys.LAST_READ_MESSAGE_ID, 0)
            val req = ReqPullMessage(newest_msg_id = lastMessageId, newest_read_msg_id = lastReadMessageId)
            val message = GsonUtils.toJson(req)
            send(message)
        }
    }

    fun sendTextMessage(conversationId: String, textMessage: TextMessage, uuid: String) {
        // When connected, the result arrives later as an "ack" command matched by uuid; when
        // disconnected, the failure is reported at once with that same uuid.
        if (isConnected) {
            val message =
                GsonUtils.toJson(ReqTextMessage(conversation_id = conversationId, message = textMessage, uuid = uuid))
            send(message)
        } else {
            notifySendMessageFail(uuid)
        }
    }

    fun sendImageMessage(conversationId: String, imageMessage: ImageMessage, uuid: String) {
        if (isConnected) {
            val message =
                GsonUtils.toJson(ReqImageMessage(conversation_id = conversationId, message = imageMessage, uuid = uuid))
            send(message)
        } else {
            notifySendMessageFail(uuid)
        }
    }

    fun sendReadMessage(conversationId: String, lastReadMsgId: Long, uuid: String) {
        // When disconnected, the read report is dropped without any callback.
        if (isConnected) {
            val message = GsonUtils.toJson(
                ReqReadMessage
                    (conversation_id = conversationId, last_read_msg_id = lastReadMsgId, uuid = uuid)
            )
            send(message)
        }
    }

    /**
     * Only warns listeners; reconnecting is left to the socket callbacks and to onConnected.
     */
    override fun onDisconnected() {
        notifyError("网络已断开连接")
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        // activeReconnection returns at once if the socket is still connected, so a network change
        // does not open a second socket.
        activeReconnection()
    }


}
