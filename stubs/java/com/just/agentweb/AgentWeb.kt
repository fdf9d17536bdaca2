// Stand-in for AgentWeb (com.just.agentweb), not served: builds an android.webkit.WebView into a parent
// view (with a thin progress bar on top when the default indicator is asked for), loads a URL in it, goes
// back through its history and follows the activity's pause/resume/destroy.
package com.just.agentweb

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

class AgentWeb private constructor(private val webView: WebView) {

    val webLifeCycle = WebLifeCycle(webView)

    fun ready() = this

    fun go(url: String?): AgentWeb {
        url?.let { webView.loadUrl(it) }
        return this
    }

    /** Goes one page back; false when there is no page to go back to. */
    fun back(): Boolean {
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    class AgentBuilder internal constructor(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var indicator = false
        private var client: android.webkit.WebViewClient? = null

        fun setAgentWebParent(v: ViewGroup, lp: ViewGroup.LayoutParams) = apply {
            parent = v
            layoutParams = lp
        }

        fun useDefaultIndicator() = apply { indicator = true }

        fun setWebViewClient(webViewClient: WebViewClient?) = apply { client = webViewClient }

        fun createAgentWeb(): AgentWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // Any client keeps links inside this WebView.
            webView.webViewClient = client ?: android.webkit.WebViewClient()
            val parent = parent ?: throw IllegalStateException("setAgentWebParent was not called")
            parent.addView(webView, layoutParams)
            if (indicator) {
                val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
                val barHeight = (2 * activity.resources.displayMetrics.density).toInt()
                parent.addView(bar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight))
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        bar.progress = newProgress
                        bar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                    }
                }
            }
            return AgentWeb(webView)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)
    }
}

/** The WebView's share of the activity lifecycle. */
class WebLifeCycle internal constructor(private val webView: WebView) {
    fun onPause() = webView.onPause()

    fun onResume() = webView.onResume()

    fun onDestroy() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}

/** The client an app extends to hear of page events. */
open class WebViewClient : android.webkit.WebViewClient()
