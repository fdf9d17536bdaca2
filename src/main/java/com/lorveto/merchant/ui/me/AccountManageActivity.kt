/*
 * Gives the account screen two actions, signing out and account removal, each behind a
 * confirmation popup. Taps on both rows go through a single debounce, and onClick then routes them
 * by view id. Confirming sign-out starts the server logout call in the activity's lifecycle scope,
 * clears the local user session and restarts the app. Confirming removal deletes nothing; it only
 * opens the phone dialer with a fixed hotline number.
 */
package com.lorveto.merchant.ui.me

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PhoneUtils
import com.lxj.xpopup.XPopup
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.R
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.databinding.ActivityAccountManageBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.ui.common.CommonConfirmCallback
import com.lorveto.merchant.ui.common.CommonConfirmPopup
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * 账户管理
 *
 */
class AccountManageActivity : BaseActivity<ActivityAccountManageBinding>(), View.OnClickListener {
    override fun getViewBinding(): ActivityAccountManageBinding =
        ActivityAccountManageBinding.inflate(layoutInflater)

    override fun initView() {
        // Debouncing both rows against this same listener stops a fast double tap from opening two
        // popups.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clLogout, binding.clDestroyAccount
            ), this
        )
    }

    override fun onClick(v: View?) {
        // The view is nullable, so a null view matches no branch and the tap is ignored; any other
        // id also falls through.
        when (v?.id) {
            R.id.cl_logout -> {  // 退出登录
                confirmLogout()
            }

            R.id.cl_destroy_account -> {  // 注销账号
                destroyAccount()
            }
        }
    }

    private fun confirmLogout() {
        XPopup.Builder(this@AccountManageActivity).asCustom(
            CommonConfirmPopup(this, content = "确定退出登录吗？", callback = object :
                CommonConfirmCallback {
                override fun onYes() {
                    logout()
                }
            })
        ).show()
    }

    private fun logout() {
        lifecycleScope.launch {
            // The request is launched and not awaited, so the local sign-out and relaunch below
            // run right after it starts, whatever the server replies.
            RxHttp.get("api/common/logout").toAwait<HttpResult<Any?>>().await()
        }
        UserManager.instance.logout()
        AppUtils.relaunchApp()
    }

    private fun destroyAccount() {
        XPopup.Builder(this@AccountManageActivity).asCustom(
            CommonConfirmPopup(
                context = this,
                title = "注销账号",
                content = "如您需注销账号，直接联系公司管理员删除账号即可。若您为公司管理员，可联系平台客服热线进行账号注销。注销后，您账号内的交易、推广等功能及数据将无法继续使用和找回，请谨慎操作!",
                rightText = "客服热线",
                leftText = "关闭",
                callback = object : CommonConfirmCallback {
                    override fun onYes() {
                        // The confirm action here only opens the dialer, since the popup text
                        // leaves the removal itself to an administrator or the hotline.
                        PhoneUtils.dial("13000000000")
                    }
                }
            )
        ).show()
    }
}
