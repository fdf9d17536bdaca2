/*
 * Hosts the scanner fragment and routes each decoded text by its prefix. "zyy_hx:" goes to order
 * verification, "scanlogin:" goes to the login confirmation sheet, and anything else goes to the
 * error screen. For the first two, the full text is passed on as the "result" extra.
 */
package com.lorveto.merchant.ui.home

import com.blankj.utilcode.util.LogUtils
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.databinding.ActivityScanCodeBinding

class ScanCodeActivity : BaseActivity<ActivityScanCodeBinding>() {
    override fun getViewBinding() = ActivityScanCodeBinding.inflate(layoutInflater)

    override fun initView() {
        // fragmentContainer must already hold a ScanCodeFragment here; otherwise the typed
        // getFragment call fails.
        val fragment = binding.fragmentContainer.getFragment<ScanCodeFragment>()
        fragment.resultCallback = {
            LogUtils.e(it)
            if (it.startsWith("zyy_hx:")) {
                TheRouter.build("merchant/verify_order")
                    .withString("result", it)
                    .navigation(this)
            } else if (it.startsWith("scanlogin:")) {
                TheRouter.build("merchant/scan_login")
                    .withString("result", it)
                    .withInAnimation(com.lorveto.baselib.R.anim.window_bottom_in)
                    .withOutAnimation(com.lorveto.baselib.R.anim.fake_anim)
                    .navigation(this)
            }else{
                TheRouter.build("merchant/scan_code_error").navigation(this)
            }
        }
    }
}
