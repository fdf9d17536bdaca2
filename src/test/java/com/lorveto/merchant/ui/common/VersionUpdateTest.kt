/*
 * Checks the update popup that the main screen raises when the server reports a newer version. The
 * store and browser buttons each need an installed app that resolves their ACTION_VIEW intent.
 * With none, the screen shows a toast instead of starting anything; once install registers
 * resolvers, the same taps start the market and download links. A forced version keeps the popup
 * open on back and names an empty link, and a matching version shows nothing.
 */
package com.lorveto.merchant.ui.common

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lorveto.merchant.R
import com.lorveto.merchant.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The update check at the app's start and the update popup's ways to the new version (About us: ui/me). */
class VersionUpdateTest : ServerTest() {
    /**
     * Read from the server's version object on every use, so a test that changes update_url sees
     * the new value.
     */
    private val updateUrl get() = server.store.version.get("update_url").asString

    /**
     * Null unless the content view exists and is shown, so a dismissed popup also reads as null.
     */
    private fun popupContent(activity: android.app.Activity): TextView? =
        activity.window.decorView.findViewById<TextView?>(R.id.tv_content)?.takeIf { it.isShown }

    /** Lets the package manager offer an app for [intent], as an installed store or browser would. */
    private fun install(intent: Intent, name: String) {
        // Adds one resolve entry for this intent; the market and download intents each need their
        // own.
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = name; this.name = "$name.Main" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(intent, info)
    }

    /** Taps a popup button; the buttons ignore a second tap within a second. */
    private fun tap(activity: android.app.Activity, id: Int) {
        // Advances the clock 1.1 s first, so the tap falls outside the buttons' one-second guard
        // from the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        activity.window.decorView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewerVersionAtStartOffersTheStoreAndTheDownload() {
        val main = openMainScreen().get()
        idleUntil { popupContent(main) != null }
        assertEquals(server.store.version.get("version_content").asString, popupContent(main)!!.text.toString())

        tap(main, R.id.tv_right)
        assertEquals("无可用的应用商店", ShadowToast.getTextOfLatestToast())
        tap(main, R.id.tv_left)
        assertEquals("无可用的浏览器选择", ShadowToast.getTextOfLatestToast())
        // Neither failed tap may start an activity.
        assertNull(nextStarted())

        install(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${main.packageName}")), "store.app")
        install(Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)), "browser.app")
        tap(main, R.id.tv_right)
        assertEquals(Uri.parse("market://details?id=${main.packageName}"), nextStarted()!!.data)
        tap(main, R.id.tv_left)
        assertEquals(Uri.parse(updateUrl), nextStarted()!!.data)

        main.onBackPressedDispatcher.onBackPressed()
        assertNull("back dismisses an update that is not forced", popupContent(main))
    }

    @Test
    fun aForcedUpdateStaysAndAnEmptyLinkIsNamed() {
        server.store.version.addProperty("is_force", 1)
        server.store.version.addProperty("update_url", "")
        val main = openMainScreen().get()
        idleUntil { popupContent(main) != null }
        // Moves past the main screen's two-second back window, so a back press that reached the
        // screen would show its exit hint and fail the toast check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("back leaves a forced update", popupContent(main))
        assertNull("and does not reach the screen's exit hint", ShadowToast.getTextOfLatestToast())

        tap(main, R.id.tv_left)
        assertEquals("下载链接错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noNewerVersionShowsNothingAtStart() {
        server.store.version.addProperty("version_text", "1.0.0")
        val main = openMainScreen().get()
        idleUntil { main.homeFragment.binding.tvVisitNumberSeq.text.isNotEmpty() }
        Thread.sleep(500) // the check, sent before the home figures, has its answer by now
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(popupContent(main))
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
