/*
 * Shows the merchant's own account screen: a header with the current user's name, phone and
 * avatar, plus rows that open other routes. Each time the fragment resumes, it styles the system
 * bars and fetches the user info over HTTP. A successful result is stored in UserManager and then
 * read back to fill the header. Errors from the server, or from the request itself, are shown as a
 * message.
 */
package com.lorveto.merchant.ui.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.merchant.R
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.databinding.FragmentMeBinding
import com.lorveto.merchant.http.HttpResult
import com.lorveto.merchant.http.getErrorMsg
import com.lorveto.merchant.http.res.UserInfo
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwait

class MeFragment:BaseFragment<FragmentMeBinding>() ,View.OnClickListener{
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMeBinding {
        return FragmentMeBinding.inflate(inflater)
    }

    override fun initView() {
        // All six rows share this fragment as their listener, and a quick double tap on a row
        // calls onClick only once.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clPlatformCustomerService,
                binding.clAboutUs,
                binding.clCert,
                binding.clFeedback,
                binding.clRuleCenter,
                binding.clAccountManage
            ),this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id){
            R.id.cl_about_us-> TheRouter.build("merchant/about_us").navigation(this)
            R.id.cl_cert-> TheRouter.build("merchant/store_cert").navigation(this)
            R.id.cl_feedback-> TheRouter.build("merchant/feedback").navigation(this)
            R.id.cl_account_manage-> TheRouter.build("merchant/account_manage").navigation(this)
            R.id.cl_rule_center->{

            }
            R.id.cl_platform_customer_service->{

            }

        }
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.cf4f4f4)
            .titleBarMarginTop(R.id.cl_user_info)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()

        // Called on every resume, so coming back from a screen opened here reloads the header from
        // the server.
        getUserInfo()
    }

    private fun getUserInfo(){
        lifecycleScope.launch {
            // runCatching turns network or parsing exceptions into a failed Result instead of
            // crashing the coroutine; that failure is handled below.
            val result = runCatching {
                RxHttp.get("api/auth/person/userinfo")
                    .toAwait<HttpResult<UserInfo>>()
                    .await()
            }
            result.onSuccess {
                // The server answered but reported a problem, so the stored user is left unchanged
                // and its message is shown instead.
                if (it.isOk()){
                    UserManager.instance.updateUserInfo(it.data)
                    // This reads back from UserManager rather than it.data, so the header shows
                    // the stored copy.
                    loadUserInfo()
                }else{
                    showMessage(it.msg)
                }
            }
            // Reached only when the request threw, since a Result holds either a value or an
            // exception, never both.
            result.exceptionOrNull()?.let {
                showMessage(it.getErrorMsg())
            }
        }
    }

    private fun loadUserInfo(){
        // If no user is stored, the header keeps whatever it showed before.
        UserManager.instance.getUserInfo()?.let {
            binding.tvNickName.text=it.realname
            binding.tvMobile.text=it.phone
            binding.ivHeadImage.setImageURI(it.img_url)
        }

    }
}
