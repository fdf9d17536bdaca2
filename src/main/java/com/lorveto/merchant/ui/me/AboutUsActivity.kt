/*
 * Shows the About screen, which lists the current app version and a clickable record number, and
 * routes taps on its rows. initView wires debounced clicks to onClick. Most rows open one routed
 * web-view page with a different url. The version row calls checkVersion instead, which posts the
 * current version name to the server inside lifecycleScope. Depending on the reply, it reports
 * that the app is current, shows the server's message, or opens VersionUpdatePopup. The popup's
 * two callbacks lead either to an app store or to the returned download link in a browser.
 */
package com.lorveto.merchant.ui.me

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.IntentUtils
import com.drake.spannable.movement.ClickableMovementMethod
import com.itxca.spannablex.spannable
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityAboutUsBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.CheckUpdateResult
import com.lorveto.merchant.ui.common.CommonConfirmCallback
import com.lorveto.merchant.ui.common.VersionUpdatePopup
import com.lorveto.merchant.utils.AppStoreUtils
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>(),
    View.OnClickListener {

    override fun getViewBinding(): ActivityAboutUsBinding =
        ActivityAboutUsBinding.inflate(layoutInflater)

    override fun initView() {
        // Rapid repeat taps on a row are ignored, so a page isn't opened twice and two version
        // checks aren't sent. Any view added here needs its own branch in onClick, or it falls
        // through to the default page.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clLicence,
                binding.clPermissionDesc,
                binding.clUserProtocol,
                binding.clPrivacyPolicy,
                binding.clPersonalInfoCollect,
                binding.clManagement,
                binding.clProperty,
                binding.clMisinformation,
                binding.clPersonalRights,
                binding.clBusinessRule,
                binding.clVersion
            ), this
        )

        binding.tvCurrentVersion.text = "当前版本${AppUtils.getAppVersionName()}"
        // A ClickableSpan only receives touches when the TextView has a movement method like this;
        // without it, tapping the record number does nothing.
        binding.tvRecord.movementMethod = ClickableMovementMethod.getInstance()
        // Only this text is coloured and clickable, and tapping it calls recordQuery.
        binding.tvRecord.text = spannable {
            "湘ICP备2024088694号-6A".clickable(ColorUtils.getColor(R.color.cff8e47), onClick = { _, _ ->
                recordQuery()
            })
        }
    }

    override fun onClick(v: View?) {
        // The version row is not a web page, so it is handled first and returns before the url
        // lookup.
        if (v?.id == R.id.cl_version) {
            checkVersion()
            return
        }
        // Any unlisted id, or a null view, falls through to the site root page.
        val url = when (v?.id) {
            R.id.cl_licence -> "https://www.app-portal.example/pages/h5/license.html"
            R.id.cl_permission_desc -> "https://www.app-portal.example/pages/h5/permission.html"
            R.id.cl_user_protocol -> "https://www.app-portal.example/pages/h5/protocol.html"
            R.id.cl_privacy_policy -> "https://www.app-portal.example/pages/h5/privacy.html"
            R.id.cl_personal_info_collect -> "https://www.app-portal.example/pages/h5/collect.html"
            R.id.cl_management -> "https://www.app-portal.example/pages/h5/management.html"
            R.id.cl_property -> "https://www.app-portal.example/pages/h5/property.html"
            R.id.cl_misinformation -> "https://www.app-portal.example/pages/h5/misinformation.html"
            R.id.cl_personal_rights -> "https://www.app-portal.example/pages/h5/personalRights.html"
            R.id.cl_business_rule -> "https://www.app-portal.example/pages/h5/businessRule.html"
            else -> "https://www.app-portal.example/"
        }
        // Every web row opens the same route; only the "url" string passed to it differs.
        TheRouter.build("merchant/web_view")
            .withString("url", url)
            .navigation(this)
    }

    private fun checkVersion() {
        // lifecycleScope cancels the request if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            // runCatching turns network and parsing exceptions into the onFailure branch instead
            // of crashing the coroutine.
            runCatching {
                RxHttp.postJson("api/auth/app/index/version/check")
                    .add("version_type", 3)
                    .add("version_text", AppUtils.getAppVersionName())
                    .toAwait<HttpResult<CheckUpdateResult?>>()
                    .await()
            }.onSuccess {
                // A successful reply with null data is read as "no newer version"; a failed reply
                // shows the server's msg.
                if (it.isOk()) {
                    if (it.data == null) {
                        showMessage("已是最新版本")
                    } else {
                        showVersionUpdate(it.data)
                    }
                } else {
                    showMessage(it.msg)
                }
            }.onFailure {
                showMessage(it.getErrorMsg())
            }
        }
    }

    private fun showVersionUpdate(result: CheckUpdateResult) {
        // With is_force equal to 0 the user can dismiss the popup by pressing back or tapping
        // outside; any other value leaves only the popup's own buttons.
        XPopup.Builder(this)
            .dismissOnBackPressed(result.is_force == 0)
            .dismissOnTouchOutside(result.is_force == 0)
            .asCustom(VersionUpdatePopup(this, result, object : CommonConfirmCallback {
                override fun onYes() {
                    // The app store is tried first; if no installed app can handle the intent, a
                    // message is shown instead.
                    val intent = AppStoreUtils.getAppStoreIntent()
                    if (IntentUtils.isIntentAvailable(intent)) {
                        startActivity(intent)
                    } else {
                        showMessage("无可用的应用商店")
                    }
                }

                override fun onCancel() {
                    // A null or empty update_url shows an error rather than launching a browser
                    // with a blank link.
                    if (result.update_url.isNullOrEmpty()) {
                        showMessage("下载链接错误")
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(result.update_url)
                        }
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

    private fun recordQuery() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://beian.miit.gov.cn/#/Integrated/index")
        // NEW_TASK lets the browser open in its own task; if no app can handle the intent, the tap
        // silently does nothing.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (IntentUtils.isIntentAvailable(intent)) {
            startActivity(intent)
        }
    }
}
