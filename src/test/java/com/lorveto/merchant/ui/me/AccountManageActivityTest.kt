/*
 * Deleting the account from 账户管理 only opens an explaining popup. 关闭 dismisses it and starts
 * nothing, while the right button, 客服热线, starts a dial intent for the hotline rather than placing
 * a call.
 */
package com.lorveto.merchant.ui.me

import android.content.Intent
import android.view.View
import com.lorveto.merchant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** 账户管理 (log-out is tested with the login screen). */
class AccountManageActivityTest : MeTabTest() {

    @Test
    fun deletingTheAccountIsExplainedAndOnlyTheHotlineDials() {
        val account = openRow<AccountManageActivity>(R.id.cl_account_manage)
        val screen = account.window.decorView
        screen.tap(R.id.cl_destroy_account)
        assertEquals("注销账号", screen.text(R.id.tv_title))
        assertEquals("关闭", screen.text(R.id.tv_left))
        assertEquals("客服热线", screen.text(R.id.tv_right))

        screen.tap(R.id.tv_left)
        // Once the popup closes, its title view leaves the hierarchy, so findViewById returns
        // null.
        assertNull("关闭 closes the popup", screen.findViewById<View>(R.id.tv_title))
        assertNull("and starts nothing", nextStarted())

        screen.tap(R.id.cl_destroy_account)
        screen.tap(R.id.tv_right)
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13000000000", dial.dataString)
    }
}
