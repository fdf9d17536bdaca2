// Stand-in for RxHttp (rxhttp.wrapper.parse.Parser / SmartParser), not served: turns an OkHttp
// response into the requested type with Gson.
package rxhttp.wrapper.parse

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

fun interface Parser<T> {
    fun onParse(response: Response): T
}

object SmartParser {

    /**
     * OkResponse<X> yields the response status whatever the code. Any other type needs a 2xx
     * status (else HttpStatusCodeException) and a body Gson reads as that type (a malformed body
     * throws Gson's JsonSyntaxException, an empty one ParseException).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> wrap(type: Type): Parser<T> = Parser { response ->
        if (TypeToken.get(type).rawType == OkResponse::class.java) {
            return@Parser OkResponse<Any?>(response.isSuccessful, response.code) as T
        }
        if (!response.isSuccessful) throw HttpStatusCodeException(response.code)
        val text = response.body?.string().orEmpty()
        RxHttpPlugins.gson.fromJson<T>(text, type)
            ?: throw ParseException(response.code.toString(), "empty response body from ${response.request.url}")
    }
}
