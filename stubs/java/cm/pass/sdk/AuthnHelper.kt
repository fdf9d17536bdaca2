// Stand-in for the mobile carrier's one-key login SDK (cm.pass.sdk), not served: a sign-in service, so a
// plain stand-in. By default every login answers that no carrier login is available; only a test's own
// call to setCarrierToken makes it hand the next logins that token.
package cm.pass.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class AuthnHelper private constructor() {

    /** Hears the result of a login: resultCode, plus token on success or desc otherwise. */
    fun interface TokenListener {
        fun onGetTokenComplete(result: JSONObject)
    }

    /** Asks the carrier for a login token of this phone's number; the answer arrives on the main thread. */
    fun loginAuth(appId: String, appKey: String, listener: TokenListener) {
        val token = carrierToken
        val result = JSONObject()
        if (token != null) {
            result.put("resultCode", CODE_SUCCESS).put("token", token)
        } else {
            result.put("resultCode", CODE_UNAVAILABLE).put("desc", "当前网络环境不支持本机号码一键登录")
        }
        Handler(Looper.getMainLooper()).post { listener.onGetTokenComplete(result) }
    }

    companion object {
        const val CODE_SUCCESS = "0"
        const val CODE_UNAVAILABLE = "1"

        private val instance = AuthnHelper()

        @Volatile
        private var carrierToken: String? = null

        @JvmStatic
        fun getInstance(context: Context): AuthnHelper = instance

        /** For tests only: the token later logins hand over (null: no carrier login, the default). */
        @JvmStatic
        fun setCarrierToken(token: String?) {
            carrierToken = token
        }
    }
}
