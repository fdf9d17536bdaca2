// Stand-in for RxHttp (rxhttp.wrapper.exception.ParseException), not served: thrown when a 2xx
// response body yields no value of the requested type.
package rxhttp.wrapper.exception

import java.io.IOException

class ParseException(val errorCode: String, message: String?) : IOException(message)
