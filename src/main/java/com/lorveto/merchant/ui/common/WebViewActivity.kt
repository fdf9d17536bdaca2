/*
 * Hosts a web page for a router-supplied url inside AgentWeb. The title bar follows each loaded
 * page's title. The back button walks web history before leaving, and the activity lifecycle is
 * forwarded to the web view.
 */
package com.lorveto.merchant.ui.common

import android.webkit.WebView
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.hjq.bar.TitleBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.therouter.router.Autowired
import com.lorveto.baselib.base.BaseActivity
import com.lorveto.merchant.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    private lateinit var agentWeb: AgentWeb

    /**
     * initView dereferences url with !!, so it must already be filled by
     * WebViewActivity__TheRouter__Autowired.
     */
    @JvmField
    @Autowired(name = "url", required = true, description = "页面地址")
    var url: String? = null

    override fun getViewBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.flContainer, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebViewClient(object : WebViewClient() {
                // Runs after every page load, including in-page navigations, so the title follows
                // the current page. A null view sets a null title.
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.titleBar.title = view?.title
                }
            })
            .createAgentWeb()
            .ready()
            .go(url!!)

        LogUtils.e(url)
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // back() returns true when it went back in history, and only otherwise does the default
        // left-click action run.
        if (agentWeb.back()) {
            return
        }
        super.onLeftClick(titleBar)
    }

    override fun onPause() {
        super.onPause()
        agentWeb.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle?.onResume()
    }

    override fun onDestroy() {
        // The web view is torn down before the activity's own destroy.
        agentWeb.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

}
