// Stand-in for the merchant backend's data (the real server can't be had): an in-memory store seeded
// from stubs/server/seed.json ("@Nd" = today+N days as yyyy-MM-dd, "{base}" = the server's base URL),
// with the derived figures the endpoints report and helpers for tests.
package stubserver

import com.google.gson.*
import okhttp3.WebSocket
import java.time.*
import java.time.format.DateTimeFormatter
import java.util.UUID

val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()!!
val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** A refusal, answered as `{code, msg, data: null}`. */
class Fail(msg: String, val code: Int = 1) : Exception(msg)

fun JsonObject.s(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.i(k: String): Int = get(k)?.takeUnless { it.isJsonNull }?.asInt ?: 0
fun JsonObject.d(k: String): Double = get(k)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
fun JsonObject.l(k: String): Long = get(k)?.takeUnless { it.isJsonNull }?.asLong ?: 0L
fun JsonObject.strs(k: String): List<String> = (get(k) as? JsonArray)?.map { it.asString } ?: emptyList()
fun JsonObject.objs(k: String): List<JsonObject> = (get(k) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()
operator fun JsonObject.set(k: String, v: Any?) = add(k, v as? JsonElement ?: gson.toJsonTree(v))
fun JsonObject.def(k: String, v: Any?) { if (!has(k)) this[k] = v }
fun JsonObject.pick(vararg ks: String): Map<String, Any?> = ks.associateWith { get(it) }
fun JsonObject.all(): Map<String, Any?> = entrySet().associate { it.key to it.value }
fun obj(vararg kv: Pair<String, Any?>) = gson.toJsonTree(mapOf(*kv)).asJsonObject!!
fun r2(x: Double) = Math.round(x * 100) / 100.0
/** Wall-clock millis, from the clock now() reads. */
fun ms() = Instant.now().toEpochMilli()
fun uuid() = UUID.randomUUID().toString().replace("-", "")

class Store(seedText: String, val base: String, val today: LocalDate = LocalDate.now()) {
    private val seed = JsonParser.parseString(
        Regex("@(-?\\d+)d").replace(seedText.replace("{base}", base)) { today.plusDays(it.groupValues[1].toLong()).toString() }
    ).asJsonObject
    private fun list(k: String) = seed.objs(k).toMutableList()
    val user: JsonObject = seed.getAsJsonObject("user")
    val stores = list("stores")
    val products = list("products")
    val orders = list("orders")
    val verifications = list("verifications")
    val refunds = list("refunds")
    val settlements = list("settlements")
    val comments = list("comments")
    val coupons = list("coupons")
    val modules = list("modules")
    val notices = list("notices")
    val conversations = list("conversations")
    val certs = seed.strs("certs").toMutableList()
    val version: JsonObject = seed.getAsJsonObject("version")
    val visits = seed.strs("visits").map { it.toInt() }
    val bannedWords = seed.strs("banned_words")
    val feedback = mutableListOf<JsonObject>()
    val messages = mutableListOf<JsonObject>()
    val readCommands = mutableListOf<JsonObject>()
    val pcLogins = seed.strs("pc_logins").associateWithTo(HashMap<String, String?>()) { null }
    val tokens = HashMap<String, Long>()
    val wsTickets = HashMap<String, String>()
    val smsCodes = HashMap<String, Pair<String, Long>>()
    val carrierTokens = HashMap<String, String>()
    val captchas = HashMap<String, Captcha>()
    val signs = HashMap<String, JsonObject>()
    val files = HashMap<String, Pair<String, ByteArray>>()
    val fileIds = HashMap<String, String>()
    val sockets = mutableSetOf<WebSocket>()
    val pendingAcks = mutableSetOf<String>()
    var chatDown = false
    private val refusals = mutableSetOf<String>()
    private var seq = 0
    private var msgSeq = 0L

    class Captcha(val key: String, val x: Int, var passed: String? = null)

    init {
        orders.forEach { o ->
            val p = byId(products, o.s("product_id"))!!
            listOf("product_name", "product_code", "img_url", "store_id").forEach { o.def(it, p[it]) }
            o.def("price", p.d("group_buying_price")); o.def("is_public", 1); o.def("payment_info", 2760)
        }
        verifications.forEach { it.def("verification_code", "HX" + it.s("id")) }
        refunds.forEach { it.def("refund_code", "TK" + it.s("id")) }
        coupons.forEach { it.def("voucher_code", "Q" + it.s("id")); it.def("voucher_provider", 1) }
        comments.forEach { it.def("img_list", JsonArray()); it.def("replies", JsonArray()); it.def("avatar_img", "${base}img/${it.s("id")}.png") }
        stores.forEach { it.def("status", 1); it.def("audit_status", 1) }
        settlements.forEach { st -> st.strs("verifications").forEach { byId(verifications, it)!!["state"] = 2 } }
        conversations.forEach { c ->
            val rows = c.remove("messages").asJsonArray.map { it.asJsonArray }
            val ids = rows.map { m -> addMessage(c, m[0].asString == "m", "text", text(m[1].asString), uuid(), millis(m[2].asString)).l("msg_id") }
            c["create_time"] = rows.first()[2].asString
            c["merchant_read"] = ids.getOrElse(ids.size - 1 - c.i("unread")) { 0L }
            c["customer_read"] = ids.last()
        }
    }

    fun nextId(prefix: String) = prefix + "n" + (++seq)
    fun now(): String = LocalDateTime.now().format(TIME)
    fun millis(t: String) = LocalDateTime.parse(t, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    fun text(content: String) = gson.toJson(mapOf("content" to content))!!
    fun byId(list: List<JsonObject>, id: String?) = list.firstOrNull { it.s("id") == id }
    fun find(list: List<JsonObject>, id: String?, what: String) = byId(list, id) ?: throw Fail("${what}不存在")
    val mainStore get() = stores.first { it.i("seller_attr") == 2130 }

    // Orders (holding a copy of their product's name, code, image, store and price): amounts, code states
    // and statuses follow from the order, its redemptions and its refunds.
    fun total(o: JsonObject) = r2(o.d("price") * o.i("product_num"))
    fun settle(o: JsonObject) = r2(total(o) - o.d("discount_amount"))
    fun settlePrice(o: JsonObject) = r2(settle(o) / o.i("product_num").coerceAtLeast(1))
    fun refundedCodes(o: JsonObject) = refunds.filter { it.s("order_id") == o.s("id") && it.i("refund_status") != 322 }.flatMap { it.strs("codes") }
    fun usedCodes(o: JsonObject) = verifications.filter { it.s("order_id") == o.s("id") }.flatMap { it.strs("codes") } - refundedCodes(o).toSet()
    fun unusedCodes(o: JsonObject) = o.strs("codes") - usedCodes(o).toSet() - refundedCodes(o).toSet()
    fun status(o: JsonObject) = o.i("status").takeIf { it == 100 || it == 101 }
        ?: if (unusedCodes(o).isNotEmpty()) 102 else if (usedCodes(o).isNotEmpty()) 103 else 104

    // Redemptions: state 0 待入账, 1 待结算, 2 settled; the platform keeps a 5 % service fee.
    fun vOrder(v: JsonObject) = byId(orders, v.s("order_id"))!!
    fun vRefunded(v: JsonObject) = refunds.any { it.s("verification_id") == v.s("id") && it.i("refund_status") != 322 }
    fun vAmount(v: JsonObject) = r2(settlePrice(vOrder(v)) * v.strs("codes").size)
    fun fee(x: Double) = r2(x * 0.05)
    fun live(state: Int) = verifications.filter { it.i("state") == state && !vRefunded(it) }

    // Chat: messages and read commands take their ids from one sequence.
    fun addMessage(c: JsonObject, fromMerchant: Boolean, format: String, text: String, uuid: String, time: Long = ms()) =
        obj("msg_id" to ++msgSeq, "conversation_id" to c.s("id"), "from_id" to if (fromMerchant) user.s("user_id") else c.s("customer_id"),
            "from_platform" to if (fromMerchant) 0 else 1, "msg_type" to "p2p", "msg_format" to format, "msg_text" to text,
            "send_time" to time, "uuid" to uuid).also { messages += it }

    fun push() = sockets.forEach { ws ->
        val ack = uuid().also { pendingAcks += it }
        ws.send(gson.toJson(mapOf("msg_type" to "command", "msg_format" to "server_new_msg", "ack_id" to ack)))
    }

    // For tests, which play the customer, the carrier SDK, the PC back office and the SMS inbox.
    @Synchronized fun customerSends(conversationId: String, text: String): Long =
        addMessage(find(conversations, conversationId, "会话"), false, "text", text(text), uuid()).l("msg_id").also { push() }

    @Synchronized fun customerReads(conversationId: String) {
        val c = find(conversations, conversationId, "会话")
        c["customer_read"] = messagesOf(conversationId).maxOf { it.l("msg_id") }
        readCommands += obj("msg_id" to ++msgSeq, "conversation_id" to conversationId, "last_read_msg_id" to c.l("customer_read"), "send_time" to ms())
        push()
    }

    /** The chat service goes down (its sockets drop, as in a restart, and no session is given) or comes back. */
    @Synchronized fun chatDown(down: Boolean) {
        chatDown = down
        if (down) sockets.toList().forEach { it.close(1001, "restart") }
    }

    /** The next request to [path] is refused with 服务繁忙, as a server error would be. */
    @Synchronized fun refuseNext(path: String) { refusals += path }
    @Synchronized fun refused(path: String) = refusals.remove(path)

    @Synchronized fun messagesOf(conversationId: String) = messages.filter { it.s("conversation_id") == conversationId }
    @Synchronized fun merchantReadUpTo(conversationId: String) = find(conversations, conversationId, "会话").l("merchant_read")
    @Synchronized fun registerCarrierToken(token: String, phone: String) { carrierTokens[token] = phone }
    @Synchronized fun lastSmsCode(phone: String) = smsCodes[phone]?.first
    @Synchronized fun captchaX(token: String) = captchas[token]?.x
    @Synchronized fun newPcLoginCode() = "scanlogin:" + uuid().also { pcLogins["scanlogin:$it"] = null }
    @Synchronized fun pcLoginConfirmedBy(code: String) = pcLogins[code]
    @Synchronized fun issueToken(): String = uuid().also { tokens[it] = ms() + 7 * 86_400_000L }
    @Synchronized fun expireToken(token: String) { tokens[token] = 0L }
    fun tokenValid(token: String?) = (tokens[token] ?: 0L) > ms()
}
