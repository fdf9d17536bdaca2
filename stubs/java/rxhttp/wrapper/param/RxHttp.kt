// Stand-in for RxHttp (rxhttp.wrapper.param.RxHttp and its request classes), not served; upstream
// generates this class per app. Requests are sent by the OkHttp client given to RxHttpPlugins.init.
//
// Setting: the system property "rxhttp.base_url". A relative path is joined to ApiService.BASE_URL,
// as the generated class would do; when the property is set, its value is the base instead (runs
// and tests set it to the loopback stand-in server). Absolute URLs are used as given.
package rxhttp.wrapper.param

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.lorveto.merchant.http.ApiService
import java.io.FileNotFoundException
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import rxhttp.RxHttpPlugins

private const val BASE_URL_PROPERTY = "rxhttp.base_url"

private val JSON = "application/json; charset=utf-8".toMediaType()

abstract class RxHttp<R : RxHttp<R>> internal constructor(private val url: String, private val method: String) {

    private val query = mutableListOf<Pair<String, String?>>()

    private val headers = Headers.Builder()

    private var assemblyEnabled = true

    fun addQuery(key: String, value: Any?): R = self { query += key to value?.toString() }

    /** A null value adds no header. */
    fun addHeader(key: String, value: String?): R = self { if (value != null) headers.add(key, value) }

    /** false keeps RxHttpPlugins' assembly hook (the app's common headers) off this request. */
    fun setAssemblyEnabled(enabled: Boolean): R = self { assemblyEnabled = enabled }

    protected abstract fun body(): RequestBody?

    internal fun buildRequest(): Request {
        if (assemblyEnabled) RxHttpPlugins.onParamAssembly?.invoke(this)
        val base = url.toHttpUrlOrNull()
            ?: ((System.getProperty(BASE_URL_PROPERTY) ?: ApiService.BASE_URL) + url).toHttpUrl()
        val httpUrl = base.newBuilder()
            .apply { query.forEach { (key, value) -> addQueryParameter(key, value) } }
            .build()
        return Request.Builder().url(httpUrl).headers(headers.build()).method(method, body()).build()
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun self(change: () -> Unit): R {
        change()
        return this as R
    }

    companion object {

        fun get(url: String) = RxHttpNoBodyParam(url)

        /** add() puts keys into one JSON object, the request body. */
        fun postJson(url: String) = RxHttpJsonParam(url)

        /** add() puts form fields; multipart after setMultiForm() or addPart(). */
        fun postForm(url: String) = RxHttpFormParam(url)

        /** setBody() gives the object sent as JSON. */
        fun postBody(url: String) = RxHttpBodyParam(url)
    }
}

class RxHttpNoBodyParam internal constructor(url: String) : RxHttp<RxHttpNoBodyParam>(url, "GET") {

    override fun body(): RequestBody? = null
}

class RxHttpJsonParam internal constructor(url: String) : RxHttp<RxHttpJsonParam>(url, "POST") {

    private val json = LinkedHashMap<String, Any?>()

    /** A null value leaves the key out of the body. */
    fun add(key: String, value: Any?) = apply { json[key] = value }

    override fun body() = RxHttpPlugins.gson.toJson(json).toRequestBody(JSON)
}

class RxHttpBodyParam internal constructor(url: String) : RxHttp<RxHttpBodyParam>(url, "POST") {

    private var content: Any? = null

    fun setBody(value: Any) = apply { content = value }

    override fun body() = RxHttpPlugins.gson.toJson(content).toRequestBody(JSON)
}

class RxHttpFormParam internal constructor(url: String) : RxHttp<RxHttpFormParam>(url, "POST") {

    private val fields = mutableListOf<Pair<String, String>>()

    private val files = mutableListOf<MultipartBody.Part>()

    private var multiForm = false

    /** A null value adds no field. */
    fun add(key: String, value: Any?) = apply { if (value != null) fields += key to value.toString() }

    fun setMultiForm() = apply { multiForm = true }

    /** A file part read from the uri through the ContentResolver when the request is sent. */
    fun addPart(context: Context, key: String, uri: Uri) = apply {
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment
        files += MultipartBody.Part.createFormData(key, name, UriBody(resolver, uri))
        multiForm = true
    }

    // Files go after the fields: an upload host reads the fields that precede the file.
    override fun body(): RequestBody = if (multiForm) {
        MultipartBody.Builder().setType(MultipartBody.FORM)
            .apply { fields.forEach { (key, value) -> addFormDataPart(key, value) } }
            .apply { files.forEach { addPart(it) } }
            .build()
    } else {
        FormBody.Builder().apply { fields.forEach { (key, value) -> add(key, value) } }.build()
    }

    private class UriBody(private val resolver: ContentResolver, private val uri: Uri) : RequestBody() {

        // Read on the calling (IO) thread the first time OkHttp asks for the length.
        private val bytes by lazy {
            resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw FileNotFoundException("$uri")
        }

        override fun contentType() = resolver.getType(uri)?.toMediaTypeOrNull()

        override fun contentLength() = bytes.size.toLong()

        override fun writeTo(sink: BufferedSink) {
            sink.write(bytes)
        }
    }
}
