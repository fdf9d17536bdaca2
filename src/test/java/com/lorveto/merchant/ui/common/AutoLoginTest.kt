/*
 * Starts the splash screen against a fresh test server with a stored last login and checks which
 * screen the splash starts next. A token the server accepts must lead to the main screen with the
 * user logged in; one the server has expired must lead to the login screen with nobody logged in.
 */
package com.lorveto.merchant.ui.common

import android.content.Intent
import android.os.Looper
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.http.res.UserInfo
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The splash's auto-login with a stored token, through the real RxHttp calls to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AutoLoginTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        System.setProperty("rxhttp.base_url", server.start().baseUrl)
    }

    @After
    fun tearDown() = server.shutdown()

    /** Stores [token] as the last login, as a login in an earlier run of the app left it. */
    private fun storeLastLogin(token: String) {
        MMKV.defaultMMKV().putInt("software_protocol_version", 1)
        UserManager.instance.login("u1001", token, UserInfo("u1001", "13800000000", "", "", "", true))
        // Clearing userId makes the user count as not logged in, as at a cold start, while the
        // stored last-login token stays for the splash to try.
        UserManager.instance.userId = null
    }

    private fun launchSplash(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Polls for up to 10 s of real time, because the token check answers from other threads.
        // It returns the first intent the splash starts, or fails if none comes.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the splash went nowhere")
    }

    @Test
    fun aTokenTheServerAcceptsOpensTheMainScreen() {
        storeLastLogin(server.store.issueToken())
        assertEquals(MainActivity::class.java.name, launchSplash().component!!.className)
        assertTrue(UserManager.instance.isLogin)
    }

    @Test
    fun aTokenTheServerRejectsLeadsToLogin() {
        val token = server.store.issueToken()
        // The token is issued and then expired on the server, so the splash presents a known token
        // that the server now refuses.
        server.store.expireToken(token)
        storeLastLogin(token)
        assertEquals("com.lorveto.merchant.ui.common.LoginActivity", launchSplash().component!!.className)
        assertFalse(UserManager.instance.isLogin)
    }
}
