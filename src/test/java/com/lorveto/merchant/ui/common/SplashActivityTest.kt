/*
 * Checks the privacy popup on the splash screen without the server. Agreeing stores the accepted
 * protocol version in MMKV and starts login, and a later launch then skips the popup. Refusing
 * stores nothing and exits the app. The first test depends on its first launch's MMKV write
 * carrying over to the second launch in the same test, so the launches run in that order.
 */
package com.lorveto.merchant.ui.common

import android.os.Looper
import android.view.View
import com.lorveto.merchant.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launch(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Returns null when no popup is shown, which is how the tests tell whether it appeared.
     */
    private fun SplashActivity.button(id: Int): View? = window.decorView.findViewById(id)

    @Test
    fun privacyPopupIsShownOnceAndAgreeingGoesOnToLogin() {
        val first = launch()
        val agree = first.button(R.id.tv_right)
        assertNotNull("the privacy popup shows on first launch", agree)
        agree!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Agreeing writes version 1 under software_protocol_version; 0 is only the default read
        // back when nothing is stored.
        assertEquals(1, MMKV.defaultMMKV().getInt("software_protocol_version", 0))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.lorveto.merchant.ui.common.LoginActivity", next.component!!.className)

        val later = launch()
        assertNull("a later launch skips the popup", later.button(R.id.tv_right))
        assertEquals(
            "com.lorveto.merchant.ui.common.LoginActivity",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun refusingThePrivacyPolicyExitsTheApp() {
        val activity = launch()
        assertTrue("the app exits", exitsTheApp {
            activity.button(R.id.tv_left)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        })
        // Still the default 0, so refusing leaves no record of consent.
        assertEquals(0, MMKV.defaultMMKV().getInt("software_protocol_version", 0))
        assertTrue(activity.isFinishing)
    }
}
