/*
 * Feeds the scanner decoded texts through scan() and checks which screen each one starts and the
 * text it carries in its "result" extra. The error screen's continue button must finish that
 * screen.
 */
package com.lorveto.merchant.ui.home

import android.view.View
import com.lorveto.merchant.R
import com.lorveto.merchant.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The scanner sends a decoded code on by its prefix. */
class ScanCodeTest : ServerTest() {

    @Test
    fun aCodeGoesWhereItsPrefixSays() {
        val voucher = scan("zyy_hx:D1001")
        assertEquals(VerifyOrderActivity::class.java.name, voucher.component!!.className)
        assertEquals("zyy_hx:D1001", voucher.getStringExtra("result"))

        val login = scan("scanlogin:PC1001")
        assertEquals(ScanLoginActivity::class.java.name, login.component!!.className)
        assertEquals("scanlogin:PC1001", login.getStringExtra("result"))

        // Only a text that begins with the prefix in exactly that case is routed. A bare code, an
        // uppercase prefix, a link holding the prefix and an empty text all reach the error
        // screen, and each text is used as its assert message.
        for (other in listOf("D1001", "ZYY_HX:D1001", "https://h5.example/?q=zyy_hx:D1001", "")) {
            assertEquals(other, ScanCodeErrorActivity::class.java.name, scan(other).component!!.className)
        }
    }

    @Test
    fun anUnknownCodesContinueGoesBackToScanning() {
        val error = Robolectric.buildActivity(ScanCodeErrorActivity::class.java, scan("hello")).setup().get()
        error.findViewById<View>(R.id.tv_continue).performClick()
        assertTrue(error.isFinishing)
    }
}
