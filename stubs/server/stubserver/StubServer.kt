// Stand-in for the merchant backend, not obtainable: an in-process HTTP + WebSocket server on loopback
// (okhttp mockwebserver) that answers every path the app calls from the data in Store.
package stubserver

import com.google.gson.*
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.*
import okio.Buffer
import java.awt.Color
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.io.*
import java.net.InetAddress
import java.time.LocalDate
import javax.imageio.ImageIO

/**
 * Routes each loopback request by its path. The path im opens a WebSocket after a ticket check,
 * oss takes form uploads, and oss/ and img/ serve bytes. Any other path goes to a handler
 * registered on Store, whose result is wrapped in a code/msg/data envelope unless it is Raw, and a
 * thrown Fail becomes its code and message. Request dispatch and the socket callbacks that touch
 * Store run under the Store lock.
 */
typealias Routes = MutableMap<String, (Req) -> Any?>

/** A body sent as it is, without the `{code, msg, data}` envelope. */
class Raw(val body: Any?)

/** The request's parameters: JSON body and query string together (the app sends some of each). */
class Req(val q: Map<String, String>, val body: JsonObject, val token: String?) {
    fun el(k: String): JsonElement? = body.get(k)?.takeUnless { it.isJsonNull } ?: q[k]?.let { JsonPrimitive(it) }
    fun opt(k: String): String? = el(k)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }?.takeIf { it.isNotBlank() }
    fun int(k: String): Int? = opt(k)?.toDoubleOrNull()?.toInt()
    fun dbl(k: String): Double = opt(k)?.toDoubleOrNull() ?: 0.0
    fun need(k: String): String = opt(k) ?: throw Fail("缺少参数$k")
    fun list(k: String): List<String> = (el(k) as? JsonArray)?.map { it.asString } ?: opt(k)?.split(',') ?: emptyList()
    fun of(list: List<JsonObject>, what: String, k: String = "id") = list.firstOrNull { it.s("id") == need(k) } ?: throw Fail("${what}不存在")
    /** Filters that pass when the app sent nothing: equal int, value starting with the given text, query contained. */
    fun eq(k: String, v: Int) = int(k)?.let { it == v } ?: true
    fun starts(k: String, v: String?) = opt(k)?.let { v?.startsWith(it) == true } ?: true
    fun query(vararg fields: String?) = opt("query")?.let { k -> fields.any { it?.contains(k) == true } } ?: true
    val page get() = (int("page") ?: 1).coerceAtLeast(1)
}

fun page(all: List<Any?>, p: Int, footer: List<Any?>? = null, size: Int = 10) = mapOf("total" to all.size, "pageSize" to size,
    "totalPage" to (all.size + size - 1) / size, "pageNum" to p, "rows" to all.drop((p - 1) * size).take(size), "footer" to footer)

fun png(w: Int, h: Int, draw: (Graphics2D) -> Unit): ByteArray {
    val img = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
    img.createGraphics().apply { draw(this); dispose() }
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

/** `StubServer().start()` listens on 127.0.0.1; `baseUrl` = `http://127.0.0.1:<port>/`; `store` = the live data. */
class StubServer(private val seedPath: String? = null, private val today: LocalDate = LocalDate.now()) {
    private val server = MockWebServer()
    private val routes: Routes = HashMap()
    lateinit var store: Store
        private set
    val baseUrl get() = "http://127.0.0.1:${server.port}/"

    fun start(port: Int = 0): StubServer {
        System.setProperty("java.awt.headless", "true")
        server.start(InetAddress.getByName("127.0.0.1"), port)
        val path = seedPath ?: System.getProperty("stubserver.seed") ?: "stubs/server/seed.json"
        val text = File(path).takeIf { it.isFile }?.readText() ?: javaClass.getResource("/seed.json")!!.readText()
        store = Store(text, baseUrl, today).apply { accountApi(routes); orderApi(routes); shopApi(routes); financeApi(routes); chatApi(routes) }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(store) { handle(request) }
        }
        return this
    }

    fun shutdown() = server.shutdown()

    private fun json(body: Any?) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))
    private fun bytes(type: String, b: ByteArray) = MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(b))

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.trimStart('/')
        val q = (0 until url.querySize).associate { url.queryParameterName(it) to (url.queryParameterValue(it) ?: "") }
        val handler = routes[path]
        return when {
            path == "im" -> webSocket(q["token"])
            path == "oss" -> upload(request)
            path.startsWith("oss/") -> store.files[path.drop(4)]?.let { bytes(it.first, it.second) } ?: MockResponse().setResponseCode(404)
            path.startsWith("img/") -> bytes("image/png", png(64, 64) { it.color = Color(path.hashCode() or 0x404040); it.fillRect(0, 0, 64, 64) })
            handler == null -> MockResponse().setResponseCode(404)
            else -> try {
                val token = request.getHeader("tokenId")
                if (path.startsWith("api/auth/") && !store.tokenValid(token)) throw Fail("登录已失效，请重新登录", 401)
                if (store.refused(path)) throw Fail("服务繁忙")
                val text = request.body.readUtf8()
                val body = if (text.isBlank()) JsonObject() else runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { throw Fail("请求格式错误") }
                when (val data = handler(Req(q, body, token))) {
                    is Raw -> json(data.body)
                    else -> json(mapOf("code" to 0, "msg" to "", "data" to data))
                }
            } catch (e: Fail) {
                json(mapOf("code" to e.code, "msg" to e.message, "data" to null))
            }
        }
    }

    /** The OSS PostObject stand-in: checks the form against the signature it issued, then keeps the file. */
    private fun upload(request: RecordedRequest): MockResponse {
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (request.method != "POST" || boundary.isNullOrEmpty()) return MockResponse().setResponseCode(405)
        val form = HashMap<String, String>()
        var file: Pair<String, ByteArray>? = null
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = part.headers["Content-Disposition"]?.substringAfter("name=\"")?.substringBefore('"')
                if (name == "file") file = (part.headers["Content-Type"] ?: "application/octet-stream") to part.body.readByteArray()
                else if (name != null) form[name] = part.body.readUtf8()
            }
        }
        // Unlike OSS PostObject, which checks an HMAC signature against the policy and by default
        // answers 204 with no body, this stub only matches the form fields against the stored sign
        // entry. It then removes that entry, so each key accepts one upload, and it answers 200
        // with a JSON status.
        val sign = store.signs[form["key"]]
        if (sign == null || file == null || listOf("OSSAccessKeyId" to "ossAccessKeyId", "signature" to "signature", "policy" to "policy",
                "x:zyyfileid" to "fileId").any { (f, k) -> form[f] != sign.s(k) }) return MockResponse().setResponseCode(403)
        store.signs.remove(sign.s("key"))
        store.files[sign.s("key")!!] = file!!
        store.fileIds[sign.s("fileId")!!] = sign.s("key")!!
        return json(mapOf("Status" to "OK"))
    }

    private fun webSocket(ticket: String?): MockResponse {
        if (!store.tokenValid(store.wsTickets[ticket])) return MockResponse().setResponseCode(401)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(store) { store.sockets += webSocket }
            override fun onMessage(webSocket: WebSocket, text: String) = synchronized(store) { store.onFrame(webSocket, text) }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = synchronized(store) { store.sockets -= webSocket }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = synchronized(store) { store.sockets -= webSocket }
        })
    }
}

/** Start command: `java -cp <test classpath> stubserver.StubServerKt [port]` (seed file: -Dstubserver.seed=path). */
fun main(args: Array<String>) {
    println("stubserver listening at " + StubServer().start(args.firstOrNull()?.toInt() ?: 0).baseUrl)
    Thread.currentThread().join()
}
