// Stand-in backend, chat area: socket session, history, conversation list, sync cursors and the
// WebSocket frames (acks, server_new_msg pushes, get_new_msg pulls, read receipts).
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.WebSocket

private const val PULL_LIMIT = 50

/** from_* / target_* fields of the merchant or of the conversation's customer. */
fun Store.party(c: JsonObject, merchant: Boolean, role: String) = if (merchant)
    mapOf("${role}_id" to user.s("user_id"), "${role}_name" to mainStore.s("seller_name"), "${role}_avatar_img" to user.s("img_url"))
else mapOf("${role}_id" to c.s("customer_id"), "${role}_name" to c.s("customer_name"), "${role}_avatar_img" to c.s("customer_avatar"))

/** Read by the other side: 1 or 0. */
fun Store.isRead(m: JsonObject) = byId(conversations, m.s("conversation_id"))!!.let { c ->
    if (m.l("msg_id") <= c.l(if (m.i("from_platform") == 0) "customer_read" else "merchant_read")) 1 else 0
}

private fun Store.send(ws: WebSocket, j: JsonObject): Boolean {
    fun ack(code: Int, id: Long? = null) = ws.send(gson.toJson(mapOf("msg_type" to "command", "msg_format" to "ack", "ack_type" to "server",
        "code" to code, "uuid" to j.s("uuid"), "msg_id" to id, "ack_time" to ms(), "message" to if (code == 1) "会话不存在" else null)))
    messages.firstOrNull { it.s("uuid") == j.s("uuid") }?.let { return ack(0, it.l("msg_id")) }
    val c = byId(conversations, j.s("conversation_id")) ?: return ack(1)
    val body = j["message"]?.let { if (it.isJsonPrimitive) runCatching { JsonParser.parseString(it.asString) }.getOrNull() else it } as? JsonObject
    val text = j.s("msg_format") == "text"
    if (body == null || j.s("uuid").isNullOrEmpty() || body.s(if (text) "content" else "file_url").isNullOrBlank() || !text && body.s("file_id") !in fileIds) return ack(2000001)
    if (text && bannedWords.any { body.s("content")!!.contains(it) }) return ack(2000000)
    return ack(0, addMessage(c, true, j.s("msg_format")!!, gson.toJson(body), j.s("uuid")!!).l("msg_id"))
}

fun Store.onFrame(ws: WebSocket, frame: String) {
    val j = runCatching { JsonParser.parseString(frame).asJsonObject }.getOrNull() ?: return
    when (j.s("msg_format")) {
        "heart_beat" -> ws.send(gson.toJson(mapOf("msg_type" to "command", "msg_format" to "heart_beat", "message" to "pong")))
        "ack" -> pendingAcks.remove(j.s("ack_id"))
        "text", "image" -> if (j.s("msg_type") == "p2p") send(ws, j)
        "update_read_msg" -> byId(conversations, j.s("conversation_id"))?.let { it["merchant_read"] = maxOf(it.l("merchant_read"), j.l("last_read_msg_id")) }
        // Cursors are newest_msg_id / newest_read_msg_id (ReqPullMessage); last_msg_id / last_read_msg_id are accepted too.
        "get_new_msg" -> {
            val after = if (j.has("newest_msg_id")) j.l("newest_msg_id") else j.l("last_msg_id")
            val readAfter = if (j.has("newest_read_msg_id")) j.l("newest_read_msg_id") else j.l("last_read_msg_id")
            val fresh = messages.filter { it.l("msg_id") > after }
            val reads = readCommands.filter { it.l("msg_id") > readAfter }.map { cmd ->
                val c = byId(conversations, cmd.s("conversation_id"))!!
                party(c, false, "from") + party(c, true, "target") + cmd.pick("msg_id", "send_time", "conversation_id") + mapOf("msg_type" to "command",
                    "msg_format" to "update_read_msg", "uuid" to "", "readed" to 1, "message" to gson.toJson(cmd.pick("last_read_msg_id")))
            }
            // Oldest first to choose the batch, newest first in it (the chat inserts the batch at its top).
            ws.send(gson.toJson(mapOf("msg_type" to "p2p", "msg_format" to "new_msg", "has_more_msg" to (fresh.size > PULL_LIMIT),
                "messages" to fresh.take(PULL_LIMIT).reversed().map { m ->
                    val c = byId(conversations, m.s("conversation_id"))!!
                    val mine = m.i("from_platform") == 0
                    party(c, mine, "from") + party(c, !mine, "target") + m.pick("msg_type", "msg_format", "msg_id", "send_time", "uuid", "conversation_id") +
                        mapOf("message" to m.s("msg_text"), "readed" to isRead(m))
                } + reads)))
        }
    }
}

fun Store.chatApi(r: Routes) {
    r["api/auth/im/ws/session"] = { q -> if (chatDown) throw Fail("消息服务维护中"); mapOf("ws_url" to base.replaceFirst("http", "ws") + "im?token=" + uuid().also { wsTickets[it] = q.token!! }) }
    // Newest first; a later page holds only ids below max_message_id.
    r["api/auth/im/chat/list"] = { q ->
        val c = q.of(conversations, "会话", "conversation_id")
        val rows = (q.int("rows") ?: 20).coerceAtLeast(1)
        val older = messagesOf(c.s("id")!!).filter { it.l("msg_id") < (q.opt("max_message_id")?.toLong() ?: Long.MAX_VALUE) }.reversed()
        party(c, true, "from") + party(c, false, "target") + mapOf("has_more" to (older.size > rows), "messages" to older.take(rows).map { m ->
            m.pick("from_id", "uuid", "from_platform", "msg_type", "msg_format", "send_time", "msg_text") + mapOf("id" to m.l("msg_id"),
                "target_id" to if (m.i("from_platform") == 0) c.s("customer_id") else user.s("user_id"), "is_read" to isRead(m))
        })
    }
    // The whole list, newest first (the app asks with an empty body and reads a plain list).
    r["api/auth/im/conversation/list"] = {
        conversations.map { messagesOf(it.s("id")!!) }.sortedByDescending { it.last().l("send_time") }.map { list ->
            val c = byId(conversations, list.last().s("conversation_id"))!!
            party(c, true, "from") + party(c, false, "target") + c.pick("id", "create_time") + mapOf("conversation_type" to 1,
                "last_update_time" to list.last().l("send_time"), "last_msg_text" to list.last().s("msg_text"), "last_msg_format" to list.last().s("msg_format"),
                "last_msg_type" to "p2p", "unread" to list.count { it.i("from_platform") != 0 && isRead(it) == 0 })
        }
    }
    r["api/auth/im/sync/info"] = {
        mapOf("newest_msg_id" to messages.maxOfOrNull { it.l("msg_id") }, "last_read_msg_id" to readCommands.maxOfOrNull { it.l("msg_id") })
    }
}
