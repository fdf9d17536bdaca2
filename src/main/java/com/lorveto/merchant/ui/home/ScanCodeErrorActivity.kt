package com.lorveto.merchant.ui.home

import com.blankj.utilcode.util.ClickUtils
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.databinding.ActivityScanCodeErrorBinding

/**
 * Screen with a single continue button that closes it. The button is debounced, so rapid repeated
 * taps call finish only once.
 */
class ScanCodeErrorActivity:BaseActivity<ActivityScanCodeErrorBinding>() {
    override fun getViewBinding(): ActivityScanCodeErrorBinding  = ActivityScanCodeErrorBinding.inflate(layoutInflater)

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.tvContinue){
            finish()
        }
    }
}
