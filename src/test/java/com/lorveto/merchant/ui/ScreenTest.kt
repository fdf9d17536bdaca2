package com.lorveto.merchant.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.lorveto.merchant.R
import com.lorveto.merchant.ServerTest
import com.lorveto.merchant.ui.common.CommonConfirmPopup
import com.lorveto.merchant.ui.common.openMainScreen
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Base of the job tests of the list screens (stores, group-buy products, coupons, messages): each job
 * starts on the main screen and goes on as the app is used, e.g. by a tile on the 功能 tab.
 */
abstract class ScreenTest : ServerTest() {

    /** Opens the main screen, switches to the 功能 tab, taps [tile] and creates the screen it starts. */
    protected fun <T : Activity> openTile(tile: Int): T {
        val main = openMainScreen().get()
        // Child 1 of the tab layout is the 功能 tab.
        main.binding.tabLayout.getChildAt(1).performClick()
        idle()
        // requireViewById throws if the tile isn't in the function fragment's view.
        return launch(startedBy(main.functionFragment.requireView().requireViewById<View>(tile)))
    }

    /** Taps [view] and returns what this starts. */
    protected fun startedBy(view: View): Intent {
        // Clears earlier starts, so a screen opened before this tap isn't taken as its result.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        view.performClick()
        idle()
        return nextStarted() ?: throw AssertionError("nothing was started")
    }

    /** Moves the clock past the 1 s in which a view ignores a second tap and runs what is due on the main thread. */
    protected fun idle() {
        // 1100 ms is past the 1 s debounce window. Tasks due by then run in the idle below.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list's rows, all laid out, top first; none while the list gives way to an empty or error view. */
    protected fun RecyclerView.rows(): List<View> {
        idle()
        // A hidden list counts as zero rows, so an empty or error view shows as no rows.
        if (!isShown) return emptyList()
        // Width falls back to 1080 before the first layout. Height up to 100 000 px lays out every
        // row, not only those one screen holds.
        measure(MeasureSpec.makeMeasureSpec(width.takeIf { it > 0 } ?: 1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100_000, MeasureSpec.AT_MOST))
        layout(left, top, right, top + measuredHeight)
        // Sorted by adapter position, because child order can differ from list order after
        // recycling.
        return (0 until childCount).map { getChildAt(it) }.sortedBy { getChildAdapterPosition(it) }
    }

    /** What each row shows (see [seen]). */
    protected fun RecyclerView.seen(): List<String> = rows().map { it.seen() }

    /** What a view shows: the texts of its visible text views in layout order, joined by '|'. */
    protected fun View.seen(): String = when {
        // Hidden or gone views add nothing, and empty texts are dropped, so a row showing "A", a
        // hidden price and "B" reads "A|B".
        visibility != View.VISIBLE -> ""
        this is TextView -> text.toString()
        this is ViewGroup -> (0 until childCount).map { getChildAt(it).seen() }.filter { it.isNotEmpty() }.joinToString("|")
        else -> ""
    }

    /** Waits until the list shows [count] rows and returns them. */
    protected fun RecyclerView.awaitRows(count: Int): List<View> {
        // Also waits for the screen to settle, so a late page can't add rows after the count
        // matched.
        idleUntil { screenSettled() && rows().size == count }
        return rows()
    }

    /** Pulls up for the next page and waits until the list shows [count] rows. */
    protected fun PageRefreshLayout.loadMore(list: RecyclerView, count: Int) {
        autoLoadMore()
        list.awaitRows(count)
    }

    /** The next page, asked for at [path], is refused (服务繁忙): the rows shown stay, and pulling up again brings it, [count] rows in all. */
    protected fun PageRefreshLayout.loadMoreAfterARefusal(path: String, list: RecyclerView, count: Int) {
        val shown = list.rows().size
        // Only the next request to [path] is refused.
        server.store.refuseNext(path)
        autoLoadMore()
        awaitToast("服务繁忙")
        assertEquals("a refused page keeps the rows", shown, list.rows().size)
        loadMore(list, count)
    }

    protected fun View.text(id: Int): String = requireViewById<TextView>(id).text.toString()

    protected fun View.shows(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    protected fun tap(view: View) {
        view.performClick()
        idle()
    }

    protected fun View.tap(id: Int) = tap(requireViewById<View>(id))

    /** The topmost popup of type [T] shown over this screen. */
    protected inline fun <reified T : View> Activity.popup(): T =
        (window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }.filterIsInstance<T>().last()

    /** Checks that the confirmation shown over [activity] asks [question], and answers 确定. */
    protected fun confirm(activity: Activity, question: String) {
        val popup = activity.popup<CommonConfirmPopup>()
        assertEquals(question, popup.text(R.id.tv_content))
        // tv_right is the 确定 answer.
        popup.tap(R.id.tv_right)
    }

    /** Waits until [actual] gives [expected], and fails showing what it gives if it does not. */
    protected fun <T> awaitEquals(expected: T, actual: () -> T) {
        // The timeout is swallowed so the assertion below shows the expected and actual values
        // instead of "timed out".
        runCatching { idleUntil { screenSettled() && actual() == expected } }
        assertEquals(expected, actual())
    }

    /** Waits for the message [text]. */
    protected fun awaitToast(text: String) = awaitEquals(text) { ShadowToast.getTextOfLatestToast() }
}
