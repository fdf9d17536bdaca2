/*
 * Confirmation sheet for a login from a scanned code. The scanned text arrives as "result", and
 * confirming sends it as qr_code to api/auth/scanQrCode. Success closes the sheet, while a refused
 * reply or a failed request shows a message and leaves it open.
 */
package com.lorveto.merchant.ui.home

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.therouter.router.Autowired
import com.therouter.router.Route
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.databinding.ActivityScanLoginBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

@Route(path = "merchant/scan_login")
class ScanLoginActivity : BaseActivity<ActivityScanLoginBinding>() {
    override fun getViewBinding() = ActivityScanLoginBinding.inflate(layoutInflater)

    @Autowired(name = "result", required = true, description = "扫码结果")
    @JvmField
    var result: String? = null


    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            confirmPCLogin()
        }
        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            finish()
        }
    }

    /**
     * Every close, including the one after a successful login, plays the exit that pairs with the
     * window_bottom_in entry ScanCodeActivity uses for this route.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(com.lorveto.baselib.R.anim.fake_anim, com.lorveto.baselib.R.anim.window_bottom_out)
    }

    private fun confirmPCLogin() {
        lifecycleScope.launch {
            val result = runCatching {
                RxHttp.get("api/auth/scanQrCode")
                    .addQuery("qr_code", this@ScanLoginActivity.result)
                    .toAwait<HttpResult<Any?>>().await()
            }
            result.onSuccess {
                if (it.isOk()) {
                    finish()
                } else {
                    showMessage(it.msg)
                }
            }
            result.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }
}
