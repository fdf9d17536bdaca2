// Stand-in for RxHttp (rxhttp.toAwait / rxhttp.awaitResult and the awaitable call), not served.
package rxhttp

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

class CallAwait<T> internal constructor(private val param: RxHttp<*>, private val parser: Parser<T>) {

    // Built once, on the caller's thread, when first awaited; the assembly hook runs here.
    private val request by lazy { param.buildRequest() }

    /** Executes the call on Dispatchers.IO and parses the response. */
    suspend fun await(): T {
        val request = request
        // Cancelling the coroutine leaves this blocking call running, while the library's await
        // cancels the OkHttp call.
        return withContext(Dispatchers.IO) {
            RxHttpPlugins.client.newCall(request).execute().use { response ->
                if (RxHttpPlugins.debug) Log.d("RxHttp", "${request.method} ${request.url} -> ${response.code}")
                parser.onParse(response)
            }
        }
    }

    /** Like await(), but failures come back in the Result; cancellation is still thrown. */
    suspend fun awaitResult(): Result<T> = try {
        Result.success(await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

/** Parses into the full generic type T, e.g. HttpResult<PageResult<X, Y>>. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> RxHttp<*>.toAwait(): CallAwait<T> = toAwait(SmartParser.wrap(typeOf<T>().javaType))

fun <T> RxHttp<*>.toAwait(parser: Parser<T>): CallAwait<T> = CallAwait(this, parser)

suspend inline fun <T> CallAwait<T>.awaitResult(onSuccess: (T) -> Unit): Result<T> =
    awaitResult().onSuccess(onSuccess)
