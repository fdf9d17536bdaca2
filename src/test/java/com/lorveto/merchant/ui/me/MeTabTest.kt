package com.lorveto.merchant.ui.me

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.merchant.ServerTest
import com.lorveto.merchant.ui.common.MainActivity
import com.lorveto.merchant.ui.common.openMainScreen
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Base of the tests of the 我的 tab: each job starts on the main screen, goes to the tab and taps
 * the page's row, as the app is used. The screen is tall enough to lay out every row of a page.
 */
@Config(qualifiers = "w400dp-h2000dp")
abstract class MeTabTest : ServerTest() {
    /**
     * Set by openMeTab; tests that resume the screen reach it here.
     */
    protected lateinit var main: ActivityController<MainActivity>

    /** Opens the main screen and switches to the 我的 tab. */
    protected fun openMeTab(): MeFragment {
        main = openMainScreen()
        // The fourth tab is 我的.
        main.get().binding.tabLayout.getChildAt(3).performClick()
        idle()
        // The fragment can be used only after idling, once the tab has switched.
        return main.get().meFragment
    }

    /** Opens the 我的 tab, taps [row] and creates the screen it starts. */
    protected fun <T : Activity> openRow(row: Int): T {
        openMeTab().requireView().tap(row)
        // Null means the row started no screen.
        return launch(nextStarted() ?: throw AssertionError("the row opened nothing"))
    }

    /** Runs what is due on the main thread and lets the click debounce window (1 s) pass. */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    protected fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    protected fun View.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** The first view of this tree, this one included, that [match]es. */
    protected fun View.find(match: (View) -> Boolean): View? = when {
        // Checked before its children, so an outer match wins over inner ones.
        match(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(match) }
        else -> null
    }

    /** The list's rows as laid out, top first. */
    protected fun RecyclerView.rows(): List<View> {
        idle()
        // Child order need not follow adapter order once views are recycled, so rows are sorted by
        // adapter position.
        return (0 until childCount).map { getChildAt(it) }.sortedBy { getChildAdapterPosition(it) }
    }

    /** Waits for the toast [text]. */
    protected fun awaitToast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }
}
