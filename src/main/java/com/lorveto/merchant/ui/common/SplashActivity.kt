/*
 * Runs the app's startup gate: on first launch the user must accept a privacy protocol, and after
 * that a stored login token decides the first screen. Consent is saved in MMKV, which makes the
 * gate show only once. After consent, a device id is generated and the token is checked against
 * the user-info endpoint. A valid token opens the main screen, and anything else opens login. The
 * splash activity finishes only after the router reports arrival at the next screen.
 */
package com.lorveto.merchant.ui.common

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.databinding.ActivitySplashBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.res.UserInfo
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate, so the splash theme
        // applies before the window content is set up.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initView() {
        getPrivacyVersion()
    }

    private fun generateDeviceId() {
        // The id is written only when the key is absent, so it stays the same across launches once
        // it is generated.
        if (!MMKV.defaultMMKV().contains("zyy_device_id")) {
            val deviceId = DeviceUtils.getUniqueDeviceId()
            MMKV.defaultMMKV().putString("zyy_device_id", deviceId)
        }
    }

    private fun getPrivacyVersion() {
        // Only reads local state, with no network fetch, and hands straight to compareVersion.
        compareVersion()
    }

    private fun compareVersion() {
        // 0 means the privacy protocol has never been accepted
        val lastConfirmVersion = MMKV.defaultMMKV().getInt("software_protocol_version", 0)
        // Only 0 or 1 is ever stored here, and any nonzero value skips the popup.
        if (lastConfirmVersion == 0) {
            showPrivacyPolicy()
        } else {
            tryFastLogin()
        }
    }

    private fun showPrivacyPolicy() {
        // Neither an outside tap nor back can dismiss the popup, so the user must choose one of
        // the two buttons.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(ProtocolPopup(this, object : CommonConfirmCallback {
                override fun onYes() {
                    // Saving 1 before continuing means the next launch skips straight to
                    // tryFastLogin.
                    MMKV.defaultMMKV().putInt("software_protocol_version", 1)
                    tryFastLogin()
                }

                override fun onCancel() {
                    // Nothing is stored on decline, so the popup appears again on the next launch.
                    AppUtils.exitApp()
                }
            }))
            .show()
    }

    private fun tryFastLogin() {
        generateDeviceId()
        val userToken = UserManager.lastLoginUserToken
        // A null token and an empty token both lead to the login screen.
        if (!userToken.isNullOrEmpty()) {
            getUserInfo(userToken)
        } else {
            routeToLogin()
        }
    }

    private fun routeToLogin() {
        TheRouter.build("merchant/login")
            .navigation(this, object : NavigationCallback() {
                override fun onArrival(navigator: Navigator) {
                    // Finishing on arrival removes the splash from the back stack, so back from
                    // the next screen does not return here.
                    finish()
                }
            })
    }

    private fun routeToMain() {
        TheRouter.build("merchant/main")
            .navigation(this, object : NavigationCallback() {
                override fun onArrival(navigator: Navigator) {
                    finish()
                }
            })
    }

    private fun getUserInfo(token: String) {
        // Tied to the activity lifecycle, so the request is cancelled if the splash is destroyed
        // first.
        lifecycleScope.launch {
            runCatching {
                RxHttp.get("api/auth/person/userinfo")
                    .addHeader("tokenId", token)
                    .toAwait<HttpResult<UserInfo>>()
                    .await()
            }.onSuccess {
                // The user is stored through UserManager before routing to main. A non-ok result
                // and a thrown error (network or parsing) both fall back to login.
                if (it.isOk()) {
                    UserManager.instance.login(it.data.user_id, token, it.data)
                    routeToMain()
                } else {
                    routeToLogin()
                }

            }.onFailure {
                routeToLogin()
            }
        }
    }

}
