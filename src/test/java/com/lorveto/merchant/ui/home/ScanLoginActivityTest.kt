/*
 * Confirms a PC back-office login through ScanLoginActivity, built from the intent scan() returns
 * for a scanlogin: code. The stub store issues fresh login codes and records which user confirmed
 * each one, so every test checks the server side as well as whether the screen finishes.
 */
package com.lorveto.merchant.ui.home

import com.lorveto.merchant.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Confirming a login on the PC back office from its scanned QR code. */
class ScanLoginActivityTest : ServerTest() {

    private fun scanLogin(code: String) = Robolectric.buildActivity(ScanLoginActivity::class.java, scan(code)).setup().get()

    @Test
    fun confirmingLogsThePcInAndCloses() {
        val code = server.store.newPcLoginCode()
        val activity = scanLogin(code)
        activity.binding.tvYes.performClick()
        idleUntil { activity.isFinishing }
        assertEquals("u1001", server.store.pcLoginConfirmedBy(code))
    }

    @Test
    fun aStaleCodeShowsWhyAndCancelClosesWithoutLoggingIn() {
        // The store never issued this code, so confirming shows the server's refusal as a toast
        // and leaves the screen open.
        val stale = scanLogin("scanlogin:expired")
        stale.binding.tvYes.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("二维码已失效，请刷新后重试", ShadowToast.getTextOfLatestToast())
        assertFalse(stale.isFinishing)

        val code = server.store.newPcLoginCode()
        val activity = scanLogin(code)
        activity.binding.tvCancel.performClick()
        assertTrue(activity.isFinishing)
        assertNull(server.store.pcLoginConfirmedBy(code))
    }
}
