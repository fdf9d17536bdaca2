/*
 * Every screen builds on this activity: a subclass supplies its binding and initView, and onCreate
 * calls them in a fixed order, so the binding and any router-injected fields are ready when
 * initView runs. A single loading popup is built on first use and released in onDestroy.
 * Permission requests put a description popup on screen for as long as the request runs. Saving an
 * image starts from a long press in the image viewer, goes through a bottom list, asks for storage
 * permission only below Android 10, then loads the bitmap and saves it on a background dispatcher.
 */
package com.lorveto.baselib.base

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.PermissionFragmentFactory
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.therouter.TheRouter
import com.lorveto.baselib.R
import com.lorveto.baselib.common.PermissionDescPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base of every screen, the activity twin of [BaseFragment]: injects the router arguments, sets the
 * view binding as content, styles the status bar, listens to the layout's title bar and offers the
 * loading, message, permission and image-viewer helpers.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), OnTitleBarListener {
    lateinit var binding: VB
        protected set

    protected abstract fun getViewBinding(): VB
    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the views are set up, so injected fields are ready in initView.
        TheRouter.inject(this)
        // The binding is assigned before setContentView and initView, so subclasses can use it
        // from initView on.
        binding = getViewBinding()
        setContentView(binding.root)
        initStatusBar()
        // The lookup may return null: a layout without a view with id title_bar gets no listener.
        // Where one is present, its left button finishes the screen through onLeftClick.
        findViewById<TitleBar?>(R.id.title_bar)?.setOnTitleBarListener(this)
        initView()
    }

    override fun onDestroy() {
        loadingView.destroy()
        super.onDestroy()
    }

    /**
     * Open so a screen can choose other bar colours; the default gives white bars with dark icons,
     * and fitsSystemWindows keeps the content below the status bar.
     */
    open fun initStatusBar() {
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true)
            .navigationBarColor(android.R.color.white).fitsSystemWindows(true).init()
    }

    override fun onLeftClick(titleBar: TitleBar) {
        finish()
    }

    /**
     * Lazy, so the popup exists only once it is needed. Back and outside touches cannot close it,
     * so each showLoading needs a matching hideLoading.
     */
    private val loadingView: LoadingPopupView by lazy {
        XPopup.Builder(this).hasShadowBg(false).isLightStatusBar(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asLoading()
    }

    /**
     * 显示加载圈
     */
    fun showLoading() {
        loadingView.show()
    }

    /**
     * 隐藏加载圈
     */
    fun hideLoading() {
        loadingView.dismiss()
    }

    /**
     * 显示消息Toast
     * @param msg 消息
     * @param isLong 是否显示长时间Toast
     */
    fun showMessage(msg: String, isLong: Boolean = false) {
        if (isLong) {
            Toaster.showLong(msg)
        } else {
            Toaster.showShort(msg)
        }
    }

    fun hideSoftInput(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity)
    }

    /**
     * 请求权限
     */
    fun requestPermission(
        permissionArray: Array<String>,
        permissionDesc: String,
        callback: OnPermissionCallback
    ) {
        // The description popup is only built here; it is shown only when the interceptor below
        // actually launches a request.
        val view = XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(PermissionDescPopup(this, permissionDesc))
        XXPermissions.with(this)
            .permission(*permissionArray)
            .interceptor(object : OnPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity,
                    requestPermissions: List<String>,
                    fragmentFactory: PermissionFragmentFactory<*, *>,
                    permissionDescription: OnPermissionDescription,
                    callback: OnPermissionCallback?,
                ) {
                    super.launchPermissionRequest(
                        activity, requestPermissions, fragmentFactory, permissionDescription, callback
                    )
                    // Shown after the request is launched, so the description slides in from the
                    // top above the system dialog.
                    view.show()
                }

                override fun finishPermissionRequest(
                    activity: Activity,
                    allPermissions: List<String>,
                    skipRequest: Boolean,
                    callback: OnPermissionCallback?,
                ) {
                    super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
                    // The description is dismissed once the request has finished.
                    view.dismiss()
                }
            })
            .request(callback)
    }

    /**
     * 处理权限拒绝
     * @param permissionDesc 权限描述
     */
    fun permissionDenied(permissionDesc: String) {
        // The dialog has no title; its confirm button opens the permission settings page, where
        // the user can grant what was denied.
        XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isLightStatusBar(true).isLightNavigationBar(true)
            .asConfirm(null, permissionDesc) { XXPermissions.startPermissionActivity(this) }
            .show()
    }

    /**
     * The built-in save button is hidden, so a long press is the only way to save the shown image.
     */
    fun viewImage(imageView: ImageView, imageUrl: String) {
        XPopup.Builder(this).isLightStatusBar(false).isLightNavigationBar(false)
            .asImageViewer(imageView, imageUrl, SmartGlideImageLoader())
            .setLongPressListener { _, _ -> showSaveImage(imageUrl) }.isShowSaveButton(false).show()
    }

    /**
     * The index passed to the long-press listener belongs to the image on screen, so after the
     * user swipes to another image, that image's url is the one saved.
     */
    fun viewImage(imageView: ImageView, position: Int, list: List<String>) {
        XPopup.Builder(this).isLightStatusBar(false).isLightNavigationBar(false)
            .asImageViewer(imageView, position, list, null, SmartGlideImageLoader())
            .setLongPressListener { _, i -> showSaveImage(list[i]) }.isShowSaveButton(false).show()
    }

    private fun showSaveImage(imageUrl: String) {
        XPopup.Builder(this)
            .asBottomList("提示", arrayOf("保存图片")) { _, _ -> saveImageToAlbum(imageUrl) }
            .show()
    }

    /**
     * Only onGranted is overridden below, so below Android 10 the download starts only after the
     * storage permission has been granted.
     */
    fun saveImageToAlbum(imageUrl: String) {
        // Android 10 及以上保存到相册无需申请存储权限
        if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.Q) {
            downloadAndSaveImage(imageUrl)
        } else {
            requestPermission(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "示例应用需要使用您设备的存储权限以便保存图片到相册",
                object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        downloadAndSaveImage(imageUrl)
                    }
                })
        }
    }

    /**
     * Glide's submit().get() blocks until the bitmap is loaded, which is why the work runs on
     * Dispatchers.IO. A failed load or save leaves savedFile null, so the file check picks the
     * failure toast.
     */
    private fun downloadAndSaveImage(imageUrl: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val savedFile = runCatching {
                ImageUtils.save2Album(
                    Glide.with(this@BaseActivity).asBitmap().load(imageUrl).submit().get(),
                    Bitmap.CompressFormat.JPEG, true
                )
            }.getOrNull()
            if (FileUtils.isFileExists(savedFile)) {
                showMessage("保存成功")
            } else {
                showMessage("保存失败")
            }
        }
    }
}
