/*
 * Tests the 关于我们 screen opened from the 我的 tab. Each row must start WebViewActivity with a url
 * ending in its page name. The last of these is launched to check the loaded url, that the title
 * bar takes the page title, and that back goes back inside the page before it closes the screen.
 * With version_text 1.0.0 the version row says the app is up to date; with 1.2.0 it shows the
 * version's content, and the left button starts a view intent on the update url.
 */
package com.lorveto.merchant.ui.me

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.hjq.bar.TitleBar
import com.lorveto.merchant.R
import com.lorveto.merchant.ui.common.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.s

/** 关于我们: its pages in the app's web view, the update check and the record link. */
class AboutUsActivityTest : MeTabTest() {

    /**
     * Maps each row id to the page name its url must end in. mapOf keeps insertion order, so the
     * last entry, businessRule, is the page the web view checks go on to load.
     */
    private val pages = mapOf(
        R.id.cl_licence to "license", R.id.cl_permission_desc to "permission", R.id.cl_user_protocol to "protocol",
        R.id.cl_privacy_policy to "privacy", R.id.cl_personal_info_collect to "collect", R.id.cl_management to "management",
        R.id.cl_property to "property", R.id.cl_misinformation to "misinformation",
        R.id.cl_personal_rights to "personalRights", R.id.cl_business_rule to "businessRule"
    )

    /** A browser on the device, which the app checks for before it opens a link outside. */
    private fun installBrowser() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        packages.addActivityIfNotPresent(browser)
        // Adds a VIEW filter with the DEFAULT and BROWSABLE categories over http and https, so a
        // lookup for an app that can open a web link finds this activity.
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    @Test
    fun eachRowOpensItsPageWhereBackGoesBackInThePageFirst() {
        val about = openRow<AboutUsActivity>(R.id.cl_about_us).window.decorView
        val opened = pages.map { (row, page) ->
            about.tap(row)
            val intent = nextStarted()!!
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals("https://www.app-portal.example/pages/h5/$page.html", intent.getStringExtra("url"))
            intent
        }

        val web = launch<WebViewActivity>(opened.last())
        val page = web.window.decorView.find { it is WebView } as WebView
        val loaded = shadowOf(page)
        assertEquals("https://www.app-portal.example/pages/h5/businessRule.html", loaded.lastLoadedUrl)
        // The shadow web view loads nothing, so the client is told by hand that the page finished;
        // the title bar must then take the page's title.
        loaded.webViewClient.onPageFinished(page, loaded.lastLoadedUrl)
        val bar = web.findViewById<TitleBar>(R.id.title_bar)
        assertEquals("the page's title", page.title, bar.title.toString())

        // The title bar's first child acts as back. While the page has history it calls goBack
        // once and keeps the screen open; without history it finishes the screen.
        loaded.setCanGoBack(true)
        bar.getChildAt(0).performClick()
        assertEquals(1, loaded.goBackInvocations)
        assertFalse(web.isFinishing)
        loaded.setCanGoBack(false)
        bar.getChildAt(0).performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun theVersionRowChecksForAnUpdate() {
        installBrowser()
        val version = server.store.version
        version.addProperty("version_text", "1.0.0")
        val about = openRow<AboutUsActivity>(R.id.cl_about_us).window.decorView
        about.tap(R.id.cl_version)
        awaitToast("已是最新版本")

        version.addProperty("version_text", "1.2.0")
        about.tap(R.id.cl_version)
        idleUntil { about.findViewById<TextView>(R.id.tv_content) != null }
        assertEquals(version.s("version_content"), about.text(R.id.tv_content))
        about.tap(R.id.tv_left)
        val download = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(version.s("update_url"), download.dataString)
    }

    @Test
    fun theRecordLinkOpensTheBrowser() {
        installBrowser()
        // The record text must hold exactly one clickable span, since single() fails on none or
        // several; its click must start a view intent on the record link.
        val record = openRow<AboutUsActivity>(R.id.cl_about_us).findViewById<TextView>(R.id.tv_record)
        (record.text as Spanned).getSpans(0, record.length(), ClickableSpan::class.java).single().onClick(record)
        val browse = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals("https://beian.miit.gov.cn/#/Integrated/index", browse.dataString)
    }
}
