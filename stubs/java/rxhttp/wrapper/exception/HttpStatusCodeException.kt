// Stand-in for RxHttp (rxhttp.wrapper.exception.HttpStatusCodeException), not served: thrown for a
// response whose status is not 2xx; the message is the status code.
package rxhttp.wrapper.exception

import java.io.IOException

class HttpStatusCodeException(statusCode: Int) : IOException(statusCode.toString())
