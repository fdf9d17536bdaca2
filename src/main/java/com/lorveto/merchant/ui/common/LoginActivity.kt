package com.lorveto.merchant.ui.common

import android.view.View
import androidx.lifecycle.lifecycleScope
import cm.pass.sdk.AuthnHelper
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.app.Constant
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.databinding.ActivityLoginBinding
import com.lorveto.merchant.http.ApiService
import com.lorveto.merchant.http.H5Urls
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.LoginResult
import com.lorveto.merchant.http.res.UserInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpJsonParam

class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {

    /** The terms start unticked; both ways of logging in are refused until they are ticked. */
    private var isAgreeProtocol = false

    override fun getViewBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun initView() {
        // Debounced so a double tap cannot open two puzzles, send two requests or flip the box
        // twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(binding.ivProtocol, binding.tvGetVerifyCode, binding.tvLogin, binding.ivGatewayLogin), this
        )
        // Without this movement method the highlighted spans would not react to clicks.
        binding.tvProtocol.movementMethod = ClickableMovementMethod.getInstance()
        // The 《》 marks are part of the search text, so each literal here must match the sentence
        // exactly.
        val privacyPolicy = "《${getString(R.string.privacy_policy)}》"
        binding.tvProtocol.text = "我已阅读并同意《用户协议》和$privacyPolicy"
            .replaceSpan("《用户协议》") {
                HighlightSpan(ColorUtils.getColor(R.color.cff8e47)) { openWebView(H5Urls.PROTOCOL) }
            }
            .replaceSpan(privacyPolicy) {
                HighlightSpan(ColorUtils.getColor(R.color.cff8e47)) { openWebView(H5Urls.PRIVACY_POLICY) }
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_protocol -> {
                isAgreeProtocol = !isAgreeProtocol
                binding.ivProtocol.setImageResource(if (isAgreeProtocol) R.drawable.icon_checked else R.drawable.icon_unchecked)
            }

            R.id.tv_get_verify_code -> getVerifyCode()
            R.id.tv_login -> smsLogin()
            R.id.iv_gateway_login -> gatewayLogin()
        }
    }

    private fun openWebView(url: String) {
        TheRouter.build("merchant/web_view")
            .withString("url", url)
            .navigation(this)
    }

    /** Null when the phone number is valid, else the message that says what is wrong with it. */
    private fun checkPhone(phone: String): String? = when {
        phone.isEmpty() -> getString(R.string.please_input_phone_number)
        !RegexUtils.isMobileSimple(phone) -> "手机号码格式不正确"
        else -> null
    }

    private fun checkProtocol(): Boolean {
        if (!isAgreeProtocol) {
            showMessage("请先阅读并同意《用户协议》和《隐私政策》")
        }
        return isAgreeProtocol
    }

    /**
     * The code is only sent once the block puzzle is solved; the phone is taken when the button is
     * pressed, so the code goes to the number the puzzle was solved for.
     */
    private fun getVerifyCode() {
        val phone = binding.etPhone.text.toString()
        checkPhone(phone)?.let {
            showMessage(it)
            return
        }
        hideSoftInput(this)
        // Destroyed on dismiss, so each request for a code starts with a fresh puzzle.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(CaptchaVerifyCodePopup(this) { sendVerifyCode(phone, it) })
            .show()
    }

    private fun sendVerifyCode(phone: String, captchaVerification: String) {
        lifecycleScope.launch {
            runCatching {
                RxHttp.postJson(ApiService.GET_SMS_VERIFY_CODE)
                    .add("phone", phone)
                    .add("captchaVerification", captchaVerification)
                    .toAwait<HttpResult<Any?>>()
                    .await()
            }.onSuccess {
                // When the server refuses, its msg is shown and the button is not locked.
                if (it.isOk()) {
                    showMessage("验证码已发送")
                    countDown()
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }

    /** The button stays disabled for 60 s, showing the seconds left, so no second code is asked for. */
    private fun countDown() {
        // This runs in lifecycleScope, so leaving the screen cancels the countdown with it.
        lifecycleScope.launch {
            binding.tvGetVerifyCode.isEnabled = false
            for (second in 60 downTo 1) {
                binding.tvGetVerifyCode.text = "${second}s后重新获取"
                delay(1000)
            }
            binding.tvGetVerifyCode.isEnabled = true
            binding.tvGetVerifyCode.setText(R.string.get_verify_code)
        }
    }

    private fun smsLogin() {
        hideSoftInput(this)
        val phone = binding.etPhone.text.toString()
        val code = binding.etVerifyCode.text.toString()
        // Checks run in on-screen order, and only the first problem is reported.
        checkPhone(phone)?.let {
            showMessage(it)
            return
        }
        // The code is only checked for being present; its content is left to the server.
        if (code.isEmpty()) {
            showMessage(getString(R.string.please_input_verify_code))
            return
        }
        if (!checkProtocol()) {
            return
        }
        login(
            RxHttp.postJson(ApiService.LOGIN_BY_SMS_VERIFY_CODE)
                .add("phone", phone)
                .add("code", code)
        )
    }

    /** The carrier's SDK answers with a token for this phone's number, or says why it has none. */
    private fun gatewayLogin() {
        if (!checkProtocol()) {
            return
        }
        AuthnHelper.getInstance(this).loginAuth(Constant.MOBILE_APP_ID, Constant.MOBILE_APP_KEY) {
            // Any result code other than success is shown using the SDK's desc text.
            if (it.optString("resultCode") == AuthnHelper.CODE_SUCCESS) {
                login(RxHttp.postJson(ApiService.LOGIN_BY_GATEWAY).add("token", it.optString("token")))
            } else {
                showMessage(it.optString("desc"))
            }
        }
    }

    /**
     * Both ways of logging in end here. As on the splash, the user info is fetched with the new
     * token before the user is stored and the main screen opens; a rejection shows the server's
     * msg and the screen stays.
     */
    private fun login(request: RxHttpJsonParam) {
        lifecycleScope.launch {
            // Loading is hidden on both paths below, because the popup cannot be closed by the
            // user.
            showLoading()
            runCatching {
                val loginResult = request.toAwait<HttpResult<LoginResult>>().await()
                // Throwing here sends a refusal to onFailure as well, so one path shows both
                // server and network errors.
                if (!loginResult.isOk()) throw Throwable(loginResult.msg)
                val token = loginResult.data.token_id
                val userInfo = RxHttp.get(ApiService.GET_USER_INFO)
                    .addHeader("tokenId", token)
                    .toAwait<HttpResult<UserInfo>>()
                    .await()
                if (!userInfo.isOk()) throw Throwable(userInfo.msg)
                // The user is stored only after both calls have succeeded, so a half-finished
                // login leaves nothing behind.
                UserManager.instance.login(userInfo.data.user_id, token, userInfo.data)
            }.onSuccess {
                hideLoading()
                TheRouter.build("merchant/main")
                    .navigation(this@LoginActivity, object : NavigationCallback() {
                        override fun onArrival(navigator: Navigator) {
                            // The login screen closes only when the main screen has been reached;
                            // if navigation fails, the user stays here.
                            finish()
                        }
                    })
            }.onFailure {
                hideLoading()
                showMessage(it.getErrorMsg())
            }
        }
    }
}
