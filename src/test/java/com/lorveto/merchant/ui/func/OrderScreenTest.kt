package com.lorveto.merchant.ui.func

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.lorveto.merchant.ServerTest
import com.lorveto.merchant.ui.common.openMainScreen
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

/**
 * Base of the order-area job tests: taps, typing, date picking and waiting as a user and the app's
 * clock would have them, and reading what the screens show.
 */
abstract class OrderScreenTest : ServerTest() {
    /**
     * Read once per test instance, so a test that runs past midnight still compares every screen
     * against the same day.
     */
    protected val today: LocalDate = LocalDate.now()

    /** Runs the main looper, with the clock moving (animations, delays), until [done] holds. */
    protected fun waitFor(done: () -> Boolean) {
        // Ten seconds of wall time. idleFor moves the looper clock 50 ms per round, so a screen
        // that keeps posting work still ends in a timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            // Gives work off the main thread real time to progress, which idleFor does not
            // advance.
            Thread.sleep(20)
        }
    }

    /** Lets the answers [owner] still waits for land. */
    protected fun settle(owner: LifecycleOwner) = waitFor { settled(owner) }

    /**
     * The next page of [screen]'s list, asked for at [path], is refused (服务繁忙): what the list [shows]
     * stays, and pulling up again brings [all].
     */
    protected fun <T> loadMoreAfterARefusal(screen: LifecycleOwner, list: PageRefreshLayout, path: String, all: T, shows: () -> T) {
        // Taken before the refusal, so the check below sees whether the refused page changed any
        // rows.
        val before = shows()
        // Only the next request to [path] is refused, so the second pull-up gets a normal answer.
        server.store.refuseNext(path)
        // autoLoadMore is repeated until it reports that it started, because it can decline while
        // the list is still busy.
        toasts("服务繁忙") { waitFor { list.autoLoadMore() } }
        settle(screen)
        assertEquals("a refused page keeps the rows", before, shows())
        waitFor { list.autoLoadMore() }
        waitFor { settled(screen) && shows() == all }
    }

    /** Taps [view] once the app's one-second click debounce has passed. */
    protected fun tap(view: View) {
        // 1100 ms on the looper clock clears the one-second debounce from the previous tap, with
        // 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        // Runs what the click posted, such as a started screen or a popup, before the caller
        // looks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Does [action] and checks that it ends with the toast [text]. */
    protected fun toasts(text: String, action: () -> Unit) {
        // Clears earlier toasts, so the wait below ends only on a toast raised by [action].
        ShadowToast.reset()
        action()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /** Types [text] into [box] and presses the keyboard's search key. */
    protected fun search(box: EditText, text: String) {
        // The same debounce pause as tap, so the search key is not dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        box.setText(text)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Taps [view] and returns what this starts. */
    protected fun startedBy(view: View): Intent {
        // Cleared so that nextStarted returns what this tap starts, not an earlier start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        tap(view)
        return nextStarted() ?: throw AssertionError("nothing was started")
    }

    /** Taps [view] and creates the screen this starts, which must be a [type]. */
    protected fun <T : Activity> startedBy(view: View, type: Class<T>): T {
        val intent = startedBy(view)
        assertEquals(type.name, intent.component!!.className)
        // Built from the same intent so its extras reach the new screen. setup() runs it through
        // create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Starts the app's main screen, goes to its tab [tab] (0 首页, 1 功能) and taps [tile] there. */
    protected fun <T : Activity> fromMainScreen(tab: Int, tile: Int, type: Class<T>): T {
        val main = openMainScreen().get()
        tap(main.binding.tabLayout.getChildAt(tab))
        val page = if (tab == 0) main.homeFragment else main.functionFragment
        // requireViewById throws if the tile is not on that tab's page, so a wrong tab or tile
        // fails here.
        return startedBy(page.requireView().requireViewById<View>(tile), type)
    }

    /** The models the list shows. */
    @Suppress("UNCHECKED_CAST")
    protected fun <M> RecyclerView.models(): List<M> = (bindingAdapter.models ?: emptyList<M>()) as List<M>

    /** The models the list shows while it is in sight (not hidden by the empty, error or loading view). */
    protected fun <M> RecyclerView.listed(): List<M> = if (isShown) models() else emptyList()

    /** The view of row [position], scrolled into sight. */
    protected fun RecyclerView.row(position: Int): View {
        // Rows out of sight have no view holder; scrolling and then waiting for layout makes one
        // exist.
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The popup of [type] shown over the screen, or null. */
    protected fun <P : BasePopupView> Activity.popup(type: Class<P>): P? =
        (window.decorView as ViewGroup).children.filterIsInstance(type).firstOrNull()

    /** Sets the shown time picker's wheels to [date] and confirms. */
    protected fun Activity.pickDate(date: LocalDate) {
        val picker = window.decorView
        for ((id, value) in listOf(
            com.lxj.xpopupext.R.id.npYear to date.year,
            com.lxj.xpopupext.R.id.npMonth to date.monthValue,
            com.lxj.xpopupext.R.id.npDay to date.dayOfMonth,
        )) {
            val wheel = picker.requireViewById<NumberPicker>(id)
            // The wheels only narrow their ranges as the user turns them; setting them directly
            // would otherwise clip a day of another month.
            wheel.maxValue = maxOf(wheel.maxValue, value)
            wheel.minValue = minOf(wheel.minValue, value)
            wheel.value = value
        }
        // Confirm reads whatever values the wheels hold after the loop above.
        tap(picker.requireViewById<View>(com.lxj.xpopupext.R.id.btnConfirm))
    }

    /**
     * The text of the clipboard's first item. This fails if nothing has been copied.
     */
    protected fun clipboard(): String {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return manager.primaryClip!!.getItemAt(0).text.toString()
    }
}
