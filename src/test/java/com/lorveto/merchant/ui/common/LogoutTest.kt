/*
 * Drives a logout from the account screen end to end: tapping logout opens a confirmation popup,
 * and confirming revokes the token on the server and clears the local login. The app then
 * relaunches through the splash, which goes on to login. Each step reads the next intent the app
 * started, so the steps must run in this order.
 */
package com.lorveto.merchant.ui.common

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lorveto.merchant.R
import com.lorveto.merchant.ServerTest
import com.lorveto.merchant.app.UserManager
import com.lorveto.merchant.ui.me.AccountManageActivity
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Logging out from 账户管理 ends the session on the server and here, and the relaunched app asks for a login. */
class LogoutTest : ServerTest() {

    @Test
    fun loggingOutEndsTheSessionAndTheRelaunchedAppShowsLogin() {
        val screen = open<AccountManageActivity>(TheRouter.build("merchant/account_manage")).get().window.decorView
        screen.findViewById<View>(R.id.cl_logout).performClick()
        // Idles the main looper so the confirmation popup is laid out before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("确定退出登录吗？", screen.findViewById<TextView>(R.id.tv_content).text.toString())
        screen.findViewById<View>(R.id.tv_right).performClick()
        // The token is revoked by a request that finishes off the main thread, so the test polls
        // the store until it happens before checking the local state.
        idleUntil { !server.store.tokenValid(token) }
        assertFalse(UserManager.instance.isLogin)
        assertNull(UserManager.lastLoginUserToken)

        val relaunch = nextStarted()!!
        assertEquals(SplashActivity::class.java.name, relaunch.component!!.className)
        // Builds the splash from the intent the app actually started, so any extras it carries
        // reach the splash.
        Robolectric.buildActivity(SplashActivity::class.java, relaunch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
