/*
 * Hosts the merchant app's four main pages in a ViewPager2 tied to a tab layout, with swiping off
 * so only tab taps change pages. Back presses are intercepted so that two presses within two
 * seconds exit the app. While the activity lives, it is bound to the WebSocket service manager as
 * a listener and shows the service's error messages. On start it posts the installed version name
 * to a version check and, when the reply carries update data, opens an update popup that leads to
 * an app store or a download link.
 */
package com.lorveto.merchant.ui.common

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityMainBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.CheckUpdateResult
import com.lorveto.merchant.service.WebSocketMessageListener
import com.lorveto.merchant.service.WebSocketServiceManager
import com.lorveto.merchant.ui.func.FunctionFragment
import com.lorveto.merchant.ui.home.HomeFragment
import com.lorveto.merchant.ui.me.MeFragment
import com.lorveto.merchant.ui.message.MessageFragment
import com.lorveto.merchant.utils.AppStoreUtils
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MainActivity :
    BaseActivity<ActivityMainBinding>(),
    WebSocketMessageListener {

    // 记录第一次点击下返回按键的时间
    private var backPressedTime: Long = 0

    /**
     * Each page is built once through the router and kept for the activity's life; the !! makes a
     * missing route throw while the activity is being constructed.
     */
    val homeFragment =
        TheRouter.build("merchant/home_fragment").createFragment<HomeFragment>()!!

    val functionFragment =
        TheRouter.build("merchant/function_fragment").createFragment<FunctionFragment>()!!

    val messageFragment =
        TheRouter.build("merchant/message_fragment").createFragment<MessageFragment>()!!

    val meFragment = TheRouter.build("merchant/me_fragment").createFragment<MeFragment>()!!

    override fun getViewBinding() =
        ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        binding.run {
            tabLayout.setupViewPager(ViewPager2Delegate(vpContainer, tabLayout, false))
            // Swiping is disabled, so pages change only through the tab layout.
            vpContainer.isUserInputEnabled = false
            // A limit of 3 with 4 pages keeps every other page alive beside the current one, so
            // switching tabs does not recreate them.
            vpContainer.offscreenPageLimit = 3
            // 设置 Adapter
            vpContainer.adapter = object : FragmentStateAdapter(this@MainActivity) {
                // Positions follow tab order; any index above 2 falls through to meFragment, which
                // fits the count of 4.
                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> homeFragment
                    1 -> functionFragment
                    2 -> messageFragment
                    else -> meFragment
                }

                override fun getItemCount() = 4
            }
        }
        onBackPressedDispatcher.addCallback {
            val uptimeMillis = SystemClock.uptimeMillis()
            // Example: a first press at 10000 ms stores 10000 and shows the hint; a press at 11500
            // gives 1500 < 2000 and exits, while one at 12500 gives 2500 and only stores the new
            // time.
            if (uptimeMillis - backPressedTime < 2000L) {
                AppUtils.exitApp()
            } else {
                backPressedTime = uptimeMillis
                showMessage(getString(R.string.double_click_exit))
            }
        }
        WebSocketServiceManager.instance.bind(this)
        WebSocketServiceManager.instance.addListener(this)
        checkVersion()
    }

    override fun onDestroy() {
        // Undoes the registration from initView in reverse order.
        WebSocketServiceManager.instance.removeListener(this)
        WebSocketServiceManager.instance.unbind(this)
        super.onDestroy()
    }

    override fun onErrorMessage(errorMessage: String) {
        showMessage(errorMessage)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun checkVersion() {
        lifecycleScope.launch {
            // Built from typeOf so the parser keeps the nullable CheckUpdateResult argument that
            // type erasure would drop.
            val parser = SmartParser.wrap<HttpResult<CheckUpdateResult?>>(typeOf<HttpResult<CheckUpdateResult?>>().javaType)
            val request = RxHttp.postJson("api/auth/app/index/version/check")
                .add("version_type", 3)
                .add("version_text", AppUtils.getAppVersionName())
                .toAwait(parser)
            // Network or parsing exceptions become a shown message instead of escaping the
            // coroutine.
            runCatching { request.await() }
                .onSuccess {
                    if (it.isOk()) {
                        // An ok reply with null data means no update, so no popup appears.
                        it.data?.let(::showVersionUpdate)
                    } else {
                        showMessage(it.msg)
                    }
                }
                .onFailure {
                    showMessage(it.getErrorMsg())
                }
        }
    }

    private fun showVersionUpdate(result: CheckUpdateResult) {
        // An is_force of 0 allows closing by back press or outside touch; any other value leaves
        // only the popup's own buttons.
        XPopup.Builder(this)
            .dismissOnBackPressed(result.is_force == 0)
            .dismissOnTouchOutside(result.is_force == 0)
            .asCustom(VersionUpdatePopup(this, result, object : CommonConfirmCallback {
                override fun onYes() {
                    // Each button checks that some activity can handle its intent before starting
                    // it, and shows a message otherwise.
                    val appStoreIntent = AppStoreUtils.getAppStoreIntent()
                    if (IntentUtils.isIntentAvailable(appStoreIntent)) {
                        startActivity(appStoreIntent)
                    } else {
                        showMessage("无可用的应用商店")
                    }
                }

                override fun onCancel() {
                    // A null or empty link is reported without building an intent.
                    if (result.update_url.isNullOrEmpty()) {
                        showMessage("下载链接错误")
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(result.update_url)
                        if (IntentUtils.isIntentAvailable(intent)) {
                            startActivity(intent)
                        } else {
                            showMessage("无可用的浏览器选择")
                        }
                    }
                }

            }))
            .show()
    }
}
