/*
 * Sets up the application's libraries once per process: storage, routing, networking, refresh
 * headers, popups, image loading, utilities, permissions, toasts and video playback. onCreate runs
 * the init steps in order, with MMKV first, so storage is ready for UserManager and for the
 * request headers that RxHttp builds from it. The class also serves as Coil's image loader
 * factory.
 */
package com.lorveto.merchant.app

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.crossfade

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import rxhttp.RxHttpPlugins

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class App : Application(), SingletonImageLoader.Factory {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installs MultiDex in attachBaseContext, before onCreate runs, so classes in secondary
        // dex files can load during initialization.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        this.initMMKV()
        this.initRouter()
        this.initRxHttp()
        this.initRefreshLayout()
        this.initXPopup()
        this.initFresco()
        this.initUtilsCode()
        this.initPermission()
        this.initToaster()
        this.initGSYVideoPlayer()
    }

    private fun initMMKV() {
        MMKV.initialize(this)
    }

    private fun initRouter() {
        TheRouter.init(this)
        TheRouter.isDebug = false
    }

    private fun initRxHttp() {
        RxHttpPlugins.init(this.getOkHttpClient())
            .setDebug(false)
            .setOnParamAssembly {
                val appVersion = "${AppUtils.getAppVersionCode()}"
                val sdkVersion = DeviceUtils.getSDKVersionCode()
                val deviceId = MMKV.defaultMMKV()
                    .getString(CacheKeys.DEVICE_ID, null)
                it.apply {
                    this.addHeader("Client-Type", "Android")
                    this.addHeader("App-Version", appVersion)
                    this.addHeader("OS-Version", "$sdkVersion")
                    // Device-Id is sent only when a non-empty id has been stored under
                    // CacheKeys.DEVICE_ID.
                    if (!deviceId.isNullOrEmpty())
                        this.addHeader("Device-Id", deviceId)
                    if (UserManager.instance.isLogin)
                        this.addHeader("tokenId", UserManager.instance.getToken())
                }
            }
    }

    /**
     * Builds a new client on every call, so RxHttp, Fresco and Coil each get their own client,
     * each with 60-second connect, write and read timeouts and none of the RxHttp headers.
     */
    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(60L, TimeUnit.SECONDS)
        builder.writeTimeout(60L, TimeUnit.SECONDS)
        builder.readTimeout(60L, TimeUnit.SECONDS)
        return builder.build()
    }

    private fun initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            return@setDefaultRefreshHeaderCreator ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            return@setDefaultRefreshFooterCreator ClassicsFooter(context)
        }
    }

    private fun initXPopup() {
        // Popups draw light status and navigation bars by default.
        XPopup.setIsLightStatusBar(true)
        XPopup.setIsLightNavigationBar(true)
    }

    private fun initFresco() {
        val config = OkHttpImagePipelineConfigFactory
            .newBuilder(this, getOkHttpClient())
            .build()
        Fresco.initialize(this, config)
    }

    private fun initUtilsCode() {
        Utils.init(this)
    }

    private fun initPermission() {
        XXPermissions.setCheckMode(false)
    }

    private fun initToaster() {
        Toaster.init(this)
    }

    private fun initGSYVideoPlayer() {
        // GSYVideoPlayer plays video through the Exo2 player manager.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
    }

    /**
     * Coil calls this to build its singleton loader; network images go through OkHttp, and the
     * memory cache may use up to 0.25 of the app's available memory.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .components {
                add(
                    OkHttpNetworkFetcherFactory(callFactory = { getOkHttpClient() }),
                    Uri::class
                )
            }
            .memoryCache {
                MemoryCache
                    .Builder()
                    .maxSizePercent(context, percent = 0.25)
                    .build()
            }
            .crossfade(true)
            .build()
    }
}
