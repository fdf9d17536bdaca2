// Stand-in for XXPermissions (com.hjq.permissions), not served: requests runtime permissions through the
// activity's result registry (ActivityCompat.requestPermissions underneath) and reports granted / denied
// to the callback; opens the app's settings page.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()
    private var interceptor: OnPermissionInterceptor = object : OnPermissionInterceptor {}

    fun permission(vararg permissions: String): XXPermissions = apply { this.permissions += permissions }

    fun interceptor(interceptor: OnPermissionInterceptor): XXPermissions = apply { this.interceptor = interceptor }

    fun request(callback: OnPermissionCallback?) {
        // The stub needs a ComponentActivity behind the context and throws otherwise;
        // XXPermissions itself also serves a plain Activity through a fragment.
        val activity = findActivity(context) as? ComponentActivity
            ?: throw IllegalStateException("XXPermissions needs a ComponentActivity")
        val all = permissions.toList()
        // Names are checked and requested exactly as given, with no adaptation to the Android
        // version; XXPermissions itself answers READ_MEDIA_IMAGES on older Android through
        // READ_EXTERNAL_STORAGE.
        if (all.all { isGrantedPermissions(activity, it) }) {
            callback?.onGranted(all, true)
            interceptor.finishPermissionRequest(activity, all, true, callback)
            return
        }
        val factory = RegistryRequest(activity) { results ->
            val granted = all.filter { results[it] == true || isGrantedPermissions(activity, it) }
            val denied = all.filter { it !in granted }
            if (granted.isNotEmpty()) {
                callback?.onGranted(granted, denied.isEmpty())
            }
            if (denied.isNotEmpty()) {
                val doNotAskAgain = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                callback?.onDenied(denied, doNotAskAgain)
            }
            interceptor.finishPermissionRequest(activity, all, false, callback)
        }
        interceptor.launchPermissionRequest(activity, all, factory, object : OnPermissionDescription {}, callback)
    }

    /** One request through the activity's result registry; the key is dropped once answered. */
    private class RegistryRequest(activity: ComponentActivity, private val onResult: (Map<String, Boolean>) -> Unit) :
        PermissionFragmentFactory<ComponentActivity, ActivityResultLauncher<Array<String>>>(activity) {

        override fun startRequest(permissions: List<String>): ActivityResultLauncher<Array<String>> {
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "XXPermissions#${requestCount++}", ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                launcher?.unregister()
                onResult(results)
            }
            launcher.launch(permissions.toTypedArray())
            return launcher
        }
    }

    companion object {
        private var requestCount = 0

        /** The stand-in makes no manifest checks, so there is nothing to switch. */
        @JvmStatic
        fun setCheckMode(checkMode: Boolean) {
        }

        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun with(fragment: Fragment): XXPermissions = XXPermissions(fragment.requireActivity())

        @JvmStatic
        fun isGrantedPermissions(context: Context, vararg permissions: String): Boolean =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        @JvmStatic
        fun startPermissionActivity(context: Context) {
            val intent = settingsIntent(context)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startPermissionActivity(fragment: Fragment) {
            fragment.startActivity(settingsIntent(fragment.requireContext()))
        }

        private fun settingsIntent(context: Context) =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

        private fun findActivity(context: Context): Activity? {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                current = current.baseContext
            }
            return null
        }
    }
}
