/*
 * Checks the main screen against the server: tab taps move the pager while swiping stays off, back
 * must be pressed twice within two seconds to exit, and the bound chat service reports socket
 * refusals as toasts. Every test opens the screen through openMainNoUpdate, which first makes the
 * server's version match the app so no update popup covers the screen.
 */
package com.lorveto.merchant.ui.common

import android.os.Looper
import com.lorveto.merchant.R
import com.lorveto.merchant.ServerTest
import com.lorveto.merchant.model.websocket.res.TextMessage
import com.lorveto.merchant.ui.func.FunctionFragment
import com.lorveto.merchant.ui.home.HomeFragment
import com.lorveto.merchant.ui.me.MeFragment
import com.lorveto.merchant.ui.message.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen: its four tabs, leaving by back twice, and the chat service it binds. */
class MainActivityTest : ServerTest() {
    private fun openMainNoUpdate(): MainActivity {
        server.store.version.addProperty("version_text", "1.0.0")
        // Waits for the home section to resume so the first page is fully shown before any tap or
        // back press.
        return openMainScreen().get().also { main -> idleUntil { main.homeFragment.isResumed } }
    }

    @Test
    fun theTabsSwitchTheSectionsAndSwipingDoesNot() {
        val main = openMainNoUpdate()
        val pager = main.binding.vpContainer
        val tabs = main.binding.tabLayout
        assertFalse("no swiping", pager.isUserInputEnabled)

        val sections = listOf(HomeFragment::class, FunctionFragment::class, MessageFragment::class, MeFragment::class)
        // Visits the tabs out of order, 3, 1, 2 then 0, so every tap moves the pager from a
        // different page, including back to the first.
        for (index in listOf(3, 1, 2, 0)) {
            tabs.getChildAt(index).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id,
            // which here is the page position.
            val shown = main.supportFragmentManager.findFragmentByTag("f$index")!!
            assertTrue(sections[index].isInstance(shown) && shown.isResumed)
            assertTrue(tabs.getChildAt(index).isSelected)
        }
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = openMainNoUpdate()
        val hint = main.getString(R.string.double_click_exit)
        // The host's clock starts near 0, where a device's uptime is long past 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(hint, ShadowToast.getTextOfLatestToast())

        // A back press 2.1 s after the previous one is outside the two-second window, so it counts
        // as a fresh first press: the hint shows again and nothing finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        ShadowToast.reset()
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("a later back only hints again", hint, ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        // 1.5 s after the previous press falls inside the window, so this press exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // exitsTheApp traps System.exit, so the test sees the exit attempt instead of the JVM
        // ending.
        assertTrue("the app exits", exitsTheApp { main.onBackPressedDispatcher.onBackPressed() })
        assertTrue(main.isFinishing)
    }

    @Test
    fun theChatServiceIsBoundAndItsErrorsAreShown() {
        openMainNoUpdate()
        val service = connectedChatService()
        // A text with a word the server bans is refused on the socket; the screen shows why.
        service.sendTextMessage("cv1", TextMessage("可以代开发票吗"), "u-test-1")
        // The refusal arrives over the socket asynchronously, so the test polls until the toast
        // carries the server's reason.
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送失败:存在违禁词" }
    }
}
