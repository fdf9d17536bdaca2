package com.lorveto.merchant.ui.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.merchant.R
import com.lorveto.merchant.ServerTest
import com.lorveto.merchant.ui.common.CommonConfirmPopup
import com.lorveto.merchant.ui.common.openMainScreen
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Base of the review tests: the jobs start on the main screen, whose 首页 tab links to 评价管理, as the
 * app is used. The screen is tall enough to lay out every row of a page.
 */
@Config(qualifiers = "w400dp-h4000dp")
abstract class ReviewTest : ServerTest() {

    /** Opens the main screen, taps 评价 on its 首页 tab and creates the review screen it starts. */
    protected fun openReviews(): CommentManageActivity {
        // The main activity itself; its home fragment is built by the time this returns.
        val main = openMainScreen().get()
        // Lets the home tab lay out and the debounce window pass, so the click below is not
        // dropped.
        idle()
        main.homeFragment.requireView().findViewById<View>(R.id.ll_comment).performClick()
        // A null here means the tap started no screen, which is reported as a failure rather than
        // passed on.
        return launch(nextStarted() ?: throw AssertionError("评价 opened nothing"))
    }

    /** Runs what is due on the main thread and lets the click debounce window (1 s) pass. */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    /** The list's rows as laid out, top first. */
    protected fun RecyclerView.rows(): List<View> {
        idle()
        // Child order need not follow adapter order once views are recycled, so rows are sorted by
        // adapter position.
        return (0 until childCount).map { getChildAt(it) }.sortedBy { getChildAdapterPosition(it) }
    }

    /** Waits until the list shows [count] rows and returns them. */
    protected fun RecyclerView.awaitRows(count: Int): List<View> {
        // A row count alone can match a list still filling, so the screen must also have settled.
        idleUntil { screenSettled() && rows().size == count }
        return rows()
    }

    protected fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    protected fun View.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Taps the text view showing [text] inside this view. */
    protected fun View.tapText(text: String) {
        // Depth-first, first match wins; buttons and edit texts are text views and can match too.
        fun find(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(this) ?: throw AssertionError("no \"$text\" shown")).performClick()
        idle()
    }

    /** The topmost popup of type [T] shown over this screen. */
    protected inline fun <reified T : View> Activity.popup(): T =
        (window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }.filterIsInstance<T>().last()

    /** Checks that the confirmation shown over [activity] asks [question], and answers with its right button. */
    protected fun confirm(activity: Activity, question: String) {
        // The last matching child of the decor view is the one added most recently, so it is the
        // topmost; this throws if none is shown.
        val popup = activity.popup<CommonConfirmPopup>()
        assertEquals(question, popup.text(R.id.tv_content))
        popup.tap(R.id.tv_right)
    }

    protected fun awaitToast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }
}
