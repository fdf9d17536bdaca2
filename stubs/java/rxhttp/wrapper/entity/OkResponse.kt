// Stand-in for RxHttp (rxhttp.wrapper.entity.OkResponse), not served: the status of a response,
// returned whatever its code. No caller reads the body, so it is not kept.
package rxhttp.wrapper.entity

class OkResponse<T> internal constructor(val isSuccessful: Boolean, private val statusCode: Int) {

    fun code() = statusCode
}
