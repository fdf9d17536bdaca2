// Stand-in for RxHttp (rxhttp.RxHttpPlugins), not served: holds the OkHttp client, the debug flag
// and the hook that adds the app's common headers to every request.
package rxhttp

import com.google.gson.Gson
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.RxHttp

object RxHttpPlugins {

    internal lateinit var client: OkHttpClient

    internal var debug = false

    internal var onParamAssembly: ((RxHttp<*>) -> Unit)? = null

    internal val gson = Gson()

    fun init(client: OkHttpClient) = apply { this.client = client }

    /** true logs each request's method, url and status code. */
    fun setDebug(debug: Boolean) = apply { this.debug = debug }

    /** Runs as each request is built, unless that request called setAssemblyEnabled(false). */
    fun setOnParamAssembly(onParamAssembly: (RxHttp<*>) -> Unit) =
        apply { this.onParamAssembly = onParamAssembly }
}
