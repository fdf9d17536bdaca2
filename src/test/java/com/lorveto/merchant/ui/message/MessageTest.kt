package com.lorveto.merchant.ui.message

import android.os.Looper
import android.view.View
import com.lorveto.merchant.R
import com.lorveto.merchant.service.WebSocketMessageService
import com.lorveto.merchant.ui.ScreenTest
import com.lorveto.merchant.ui.common.MainActivity
import com.lorveto.merchant.ui.common.openMainScreen
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Base of the message tests: the jobs start on the main screen's 消息 tab, as the app is used. */
abstract class MessageTest : ScreenTest() {
    /**
     * Set by openConversations; reading it in a test that never opened the screen throws.
     */
    protected lateinit var mainScreen: ActivityController<MainActivity>
    protected val main: MainActivity get() = mainScreen.get()

    /** Opens the main screen on its 消息 tab, whose first page lists the conversations, once the chat service is connected. */
    protected fun openConversations(): ConversationListFragment {
        mainScreen = openMainScreen()
        // Child 2 of the bottom tabs is the 消息 tab.
        main.binding.tabLayout.getChildAt(2).performClick()
        // Runs the tab switch and its fragment transaction, so the fragments exist before they are
        // looked up.
        idle()
        connectedChatService()
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id. Here "f2" is the
        // main pager's third page, and "f0" is the first page of 消息.
        val messages = main.supportFragmentManager.findFragmentByTag("f2") as MessageFragment
        return messages.childFragmentManager.findFragmentByTag("f0") as ConversationListFragment
    }

    /** Opens the chat of the conversation in row [row] of the list. */
    protected fun openChat(row: Int = 0): ChatActivity {
        val list = openConversations()
        // Waits until every stored conversation has a row, so [row] exists.
        val rows = list.binding.rvConversation.awaitRows(server.store.conversations.size)
        return launch(startedBy(rows[row].requireViewById<View>(R.id.cl_root)))
    }

    /** Lets the service's delay before a reconnection pass. */
    protected fun reconnectDelay() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WebSocketMessageService.RECONNECT_DELAY))
}
