/*
 * Shows the merchant function menu, where seven tiles each open a TheRouter path. The title bar's
 * left button opens the code scanner once camera permission is granted. initView wires the tiles
 * to onClick and the title bar to onLeftClick, which calls routeToScanCode. onResume restyles the
 * status and navigation bars with ImmersionBar.
 */
package com.lorveto.merchant.ui.func

import android.Manifest
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.therouter.TheRouter
import com.lorveto.baselib.base.BaseFragment
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.FragmentFunctionBinding

class FunctionFragment : BaseFragment<FragmentFunctionBinding>(), View.OnClickListener, OnTitleBarListener {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFunctionBinding {
        return FragmentFunctionBinding.inflate(inflater)
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        routeToScanCode()
    }

    override fun initView() {
        // Debouncing drops rapid repeat taps, so one tap opens one screen. A new tile has to be
        // added both here and in onClick.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.clCommentManage,
                binding.clStoreManage,
                binding.clGroupOrderManage,
                binding.clVerifyRecordManage,
                binding.clOrderManage,
                binding.clFinanceManage,
                binding.clCouponManage,
            ),
            this
        )
        // This routes the left title button to onLeftClick and so to the scanner.
        binding.titleBar.setOnTitleBarListener(this)
    }
    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when(v?.id) {
            R.id.cl_comment_manage -> {
                TheRouter.build("merchant/comment_manage").navigation(context)
            }
            R.id.cl_store_manage -> {
                TheRouter.build("merchant/store_manage").navigation(context)
            }
            R.id.cl_group_order_manage -> {
                // This tile opens the merchant/product_manage path.
                TheRouter.build("merchant/product_manage").navigation(context)
            }
            R.id.cl_verify_record_manage -> {
                TheRouter.build("merchant/verify_record").navigation(context)
            }
            R.id.cl_order_manage -> {
                TheRouter.build("merchant/order_manage").navigation(context)
            }
            R.id.cl_finance_manage -> {
                TheRouter.build("merchant/finance").navigation(context)
            }
            R.id.cl_coupon_manage -> {
                TheRouter.build("merchant/coupon_manage").navigation(context)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the styling is reapplied each time the fragment becomes
        // visible again.
        ImmersionBar.with(this, false).apply {
            statusBarColorInt(Color.WHITE)
            // Pushes the title bar below the status bar.
            titleBarMarginTop(R.id.title_bar)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            init()
        }
    }

    // Asks for the camera permission before opening the scanner
    private fun routeToScanCode() {
        val desc = AppUtils.getAppName() + "需要使用设备的相机权限，以便用于扫描二维码"
        // desc is passed both to the permission request and to permissionDenied.
        requestPermission(arrayOf(Manifest.permission.CAMERA), desc, object : OnPermissionCallback{
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                TheRouter.build("merchant/scan_code").navigation(context)
            }
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                // A plain denial does nothing, so the user can tap again. Only a do-not-ask-again
                // denial goes to permissionDenied.
                if (doNotAskAgain) {
                    permissionDenied(desc)
                }
            }
        })
    }
}
