/*
 * Provides a base for fragments whose view comes from a ViewBinding built by the subclass. The
 * binding is created in onCreateView, handed to initView once the view exists, and cleared in
 * onDestroyView. A loading popup is built on first use and torn down with the view. Around these
 * sit helpers for toasts, for permission requests that show a description popup while the system
 * request runs, and for image viewer popups. In those viewers a long press offers to download the
 * image with Glide and save it to the album.
 */
package com.lorveto.baselib.base

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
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
import com.lorveto.baselib.common.PermissionDescPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws, because of the !! in the getter.
     */
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view callback, so whatever TheRouter injects is already in place when
        // initView runs.
        TheRouter.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before the next line, because binding.root reads it through the
        // non-null getter.
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called only after onCreateView has set the binding, so subclasses can use binding freely
        // inside initView.
        initView()
    }

    override fun onDestroyView() {
        // The loading popup is torn down together with the view it was built for; a view created
        // again builds a new one.
        _loadingView?.destroy()
        _loadingView = null
        // Dropping the binding here keeps a fragment that outlives its view from holding the old
        // view tree.
        _binding = null
        super.onDestroyView()
    }

    private fun initLoadingView(): LoadingPopupView {
        // Back press and outside taps cannot close this popup; only hideLoading or onDestroyView
        // removes it.
        return XPopup.Builder(context).hasShadowBg(false).isLightStatusBar(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asLoading()
    }

    private var _loadingView: LoadingPopupView? = null
    private val loadingView: LoadingPopupView
        get() = _loadingView ?: initLoadingView().also { _loadingView = it }

    /**
     * 显示加载圈
     */
    protected fun showLoading() {
        loadingView.show()
    }

    /**
     * 显示带加载文本的加载圈
     */
    protected fun showLoading(msg: String) {
        // The title stays on the shared popup, because showLoading() without a message sets none.
        loadingView.setTitle(msg)
        loadingView.show()
    }

    /**
     * 隐藏加载圈
     */
    protected fun hideLoading() {
        // Calling this before any showLoading still builds the popup through the getter, only to
        // dismiss it.
        loadingView.dismiss()
    }

    /**
     * 显示消息Toast
     * @param msg 消息
     * @param isLong 是否显示长时间Toast
     */
    protected fun showMessage(msg: String, isLong: Boolean = false) {
        if (isLong) {
            Toaster.showLong(msg)
        } else {
            Toaster.showShort(msg)
        }
    }

    /**
     * 请求权限
     */
    fun requestPermission(
        permissionArray: Array<String>,
        permissionDesc: String,
        callback: OnPermissionCallback
    ) {
        // One description popup is built per request; the interceptor shows it when the system
        // request launches and dismisses it when the request finishes.
        val view = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .isLightStatusBar(true)
            .isLightNavigationBar(true)
            .asCustom(
                PermissionDescPopup(requireContext(), permissionDesc)
            )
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
                        activity,
                        requestPermissions,
                        fragmentFactory,
                        permissionDescription,
                        callback
                    )
                    // Shown after the library has started the request, so the description appears
                    // while the system dialog is up.
                    view.show()
                }

                override fun finishPermissionRequest(
                    activity: Activity,
                    allPermissions: List<String>,
                    skipRequest: Boolean,
                    callback: OnPermissionCallback?,
                ) {
                    super.finishPermissionRequest(
                        activity, allPermissions, skipRequest, callback
                    )
                    // Dismissed on every finish, including when skipRequest is true.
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
        XPopup.Builder(requireContext()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isLightStatusBar(true).isLightNavigationBar(true)
            .asConfirm(
                null,
                permissionDesc
            ) { XXPermissions.startPermissionActivity(this) }
            .show()
    }

    fun viewImage(imageView: ImageView, imageUrl: String) {
        XPopup.Builder(context).isLightStatusBar(false).isLightNavigationBar(false)
            .asImageViewer(
                imageView,
                imageUrl,
                SmartGlideImageLoader()
            ).setLongPressListener { _, _ -> showSaveImage(imageUrl) }.isShowSaveButton(false).show()
    }

    fun viewImage(imageView: ImageView, position: Int, list: List<String>) {
        XPopup.Builder(context).isLightStatusBar(false).isLightNavigationBar(false)
            .asImageViewer(imageView, position, list, null, SmartGlideImageLoader())
            .setLongPressListener { _, i ->
                showSaveImage(list[i])
            }.isShowSaveButton(false).show()
    }

    private fun showSaveImage(imageUrl: String) {
        XPopup.Builder(context)
            .asBottomList("提示", arrayOf("保存图片")) { _, _ ->
                saveImageToAlbum(imageUrl)
            }
            .show()
    }

    fun saveImageToAlbum(imageUrl: String) {
        // Android 10 及以上保存到相册无需申请存储权限
        if (DeviceUtils.getSDKVersionCode() >= Build.VERSION_CODES.Q) {
            lifecycleScope.launch(Dispatchers.IO) {
                downloadAndSaveImage(imageUrl)
            }
        } else {
            requestPermission(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "示例应用需要使用您设备的存储权限以便保存图片到相册",
                object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        // Only onGranted is overridden, so a denied request neither saves nor
                        // shows a message.
                        downloadAndSaveImage(imageUrl)
                    }
                })
        }

    }

    private fun downloadAndSaveImage(imageUrl: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // submit().get() blocks until Glide has the bitmap, which is why this runs on
            // Dispatchers.IO. runCatching turns a load or save exception into a null file.
            val savedFile = runCatching {
                ImageUtils.save2Album(
                    Glide.with(this@BaseFragment).asBitmap().load(imageUrl).submit().get(),
                    Bitmap.CompressFormat.JPEG, true
                )
            }.getOrNull()
            // Success is judged by whether the returned file exists on disk; an image that can't be
            // loaded gives none.
            if (FileUtils.isFileExists(savedFile)) {
                // Either message goes through the same showMessage helper, so it appears as a
                // short toast.
                showMessage("保存成功")
            } else {
                showMessage("保存失败")
            }
        }
    }
}
