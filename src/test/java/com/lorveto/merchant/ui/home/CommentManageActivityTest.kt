/*
 * Checks the review management screen against the stub server's comments. It covers the tab counts
 * and the rows each tab lists, paging with a refused page asked for again, photo viewing and text
 * folding, writing and deleting seller replies, and what the appeal label opens. shown() flattens
 * a row into one pipe-joined string, so a single assertion covers name, stars, product, text,
 * replies and label. keyboard() hands IME insets straight to the panel layout, and the reply bar's
 * visibility and the draft follow those insets in the assertions.
 */
package com.lorveto.merchant.ui.home

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.lorveto.merchant.R
import com.lorveto.merchant.databinding.ActivityCommentManageBinding
import com.lorveto.merchant.ui.common.CommonConfirmPopup
import com.lorveto.merchant.ui.common.WebViewActivity
import com.lxj.xpopup.impl.ImageViewerPopupView
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.obj
import stubserver.objs
import java.time.LocalDate

/** 评价管理: the reviews by type, replying, deleting a reply and the appeal label. */
class CommentManageActivityTest : ReviewTest() {

    /**
     * Set by openScreen; tabs() and keyboard() must only run after it, or the lateinit access
     * throws.
     */
    private lateinit var screen: ActivityCommentManageBinding

    private fun openScreen(): CommentManageActivity = openReviews().also { screen = it.binding }

    /**
     * Fails on an id missing from the store.
     */
    private fun review(id: String) = server.store.byId(server.store.comments, id)!!

    /**
     * Tab labels in screen order, each carrying its count in brackets.
     */
    private fun tabs() = listOf(screen.tvAll, screen.tvWaitReplyBad, screen.tvGood, screen.tvNormal, screen.tvBad).map { it.text.toString() }

    private fun View.replies() = findViewById<RecyclerView>(R.id.rv_reply_content)

    /** A row as "nick|stars|product|content|seller replies (or -)|appeal label". */
    private fun View.shown(): String = listOf(text(R.id.tv_nick_name), findViewById<ScaleRatingBar>(R.id.rating_bar).rating.toString(),
        text(R.id.tv_product_name), text(R.id.tv_content),
        if (replies().visibility == View.VISIBLE) replies().rows().joinToString("/") { it.text(R.id.tv_reply) } else "-",
        text(R.id.tv_appeal)).joinToString("|")

    /** The system shows or hides the keyboard: IME insets reach the screen's panel layout. */
    private fun keyboard(shown: Boolean) {
        // Shown gives a 900 px bottom IME inset, marked visible; hidden gives zero, marked not
        // visible.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, if (shown) 900 else 0))
            .setVisible(WindowInsetsCompat.Type.ime(), shown).build()
        // Dispatched straight to the panel layout, the view that reacts to the insets in these
        // tests.
        ViewCompat.dispatchApplyWindowInsets(screen.panelSwitchLayout, insets)
        idle()
    }

    @Test
    fun reviewsAreListedByTypeWithTheirCountsAPageAtATime() {
        // Seven older good reviews make a second page; the oldest is long enough to fold.
        for (n in 1..7) {
            // Seven reviews 21 to 27 days old sort after the six seeded ones, making 13 in all and
            // a second page of three. The oldest, old7, has 300 characters of text.
            server.store.comments += obj("id" to "old$n", "product_id" to "p2", "product_score" to 5, "nick_name" to "老顾客$n",
                "content" to if (n == 7) "服务周到，环境整洁。".repeat(30) else "第${n}次来，满意。", "img_list" to emptyList<String>(),
                "create_time" to "${LocalDate.now().minusDays(20L + n)} 10:00:00", "replies" to emptyList<Any>(), "avatar_img" to "")
        }
        val reviews = openScreen()
        // The first page holds ten rows.
        val rows = screen.rvComment.awaitRows(10)
        assertEquals(listOf("全部(13)", "待回复差评(2)", "好评(9)", "中评(1)", "差评(3)"), tabs())
        // The six seeded reviews come newest first, then 老顾客1, the newest added one. Stars show as
        // floats, and the label follows each review's appeal state.
        assertEquals(listOf(
            "小鱼|5.0|成人超声波洁牙|医生很耐心，洗完很干净，下次还来。|商家回复：感谢您的认可，期待您再次光临！祝您生活愉快。|评价申诉",
            "豆豆妈|4.0|儿童窝沟封闭（4颗）|孩子不害怕，环境不错。|-|评价申诉",
            "路人甲|3.0|成人超声波洁牙|一般，排队有点久。|-|评价申诉",
            "阿强|2.0|成人超声波洁牙|预约了还要等。|-|申诉中",
            "匿名用户|1.0|儿童窝沟封闭（4颗）|没去过，随便评。|商家回复：您好，系统显示您尚未到店，如有疑问请联系门店。|申诉通过",
            "小李|1.0|成人超声波洁牙|价格比说的贵。|-|申诉驳回",
            "老顾客1|5.0|儿童窝沟封闭（4颗）|第1次来，满意。|-|评价申诉"), rows.take(7).map { it.shown() })
        assertEquals("发布于 ${LocalDate.now().minusDays(1)} 20:00:00", rows[0].text(R.id.tv_date_time))

        // A review's photos open in the viewer at the one tapped.
        val photos = rows[0].findViewById<RecyclerView>(R.id.rv_images).rows()
        // Only the first row has photos; a row without any hides its grid.
        assertEquals(2, photos.size)
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.rv_images).visibility)
        photos[1].tap(R.id.iv_image)
        val viewer = reviews.popup<ImageViewerPopupView>().popupImplView as ViewPager2
        assertEquals(2, viewer.adapter!!.itemCount)
        // The viewer opens at the tapped photo, index 1 of 2.
        assertEquals(1, viewer.currentItem)
        // Back closes the viewer before paging.
        reviews.onBackPressedDispatcher.onBackPressed()

        // A page that fails to come leaves the rows shown and is asked for again.
        server.store.refuseNext("api/auth/app/diary/list")
        screen.refreshLayout.autoLoadMore()
        awaitToast("服务繁忙")
        idleUntil { screenSettled() }
        assertTrue(screen.rvComment.isShown)
        idle()

        // Pulling up brings the last three; a long text shows folded and unfolds on a tap.
        assertTrue(screen.refreshLayout.autoLoadMore())
        // Row 12 is old7, folded to three lines until tapped.
        val content = screen.rvComment.awaitRows(13)[12].findViewById<ExpandableTextView>(R.id.tv_content)
        assertEquals(3, content.maxLines)
        content.performClick()
        assertEquals(Int.MAX_VALUE, content.maxLines)

        // Each tab refetches, and the test waits for exactly that tab's rows.
        screen.tvWaitReplyBad.performClick()
        idleUntil { screen.rvComment.rows().map { it.text(R.id.tv_nick_name) } == listOf("阿强", "小李") }
        screen.tvNormal.performClick()
        idleUntil { screen.rvComment.rows().map { it.text(R.id.tv_nick_name) } == listOf("路人甲") }
    }

    @Test
    fun aReplyOfFifteenCharactersShowsAtOnceAndCanBeDeletedAgain() {
        val reviews = openScreen()
        // Row 2 is cm3, which has no reply yet.
        screen.rvComment.awaitRows(6)[2].tap(R.id.tv_reply)
        val keyboardShown = { shadowOf(reviews.getSystemService(InputMethodManager::class.java)).isSoftInputVisible }
        // Tapping reply focuses the input and raises the keyboard.
        assertTrue(screen.etReplyContent.isFocused && keyboardShown())
        keyboard(true)
        assertEquals(View.VISIBLE, screen.llBottom.visibility)

        val text = "感谢您的反馈，我们会增加人手。"
        screen.etReplyContent.setText(text)
        screen.tvReply.performClick()
        awaitToast("回复成功")
        // The stored reply matches the text, and the row shows it without reloading the list.
        assertEquals(listOf(text), review("cm3").objs("replies").map { it.get("content").asString })
        assertEquals("路人甲|3.0|成人超声波洁牙|一般，排队有点久。|商家回复：$text|评价申诉", screen.rvComment.rows()[2].shown())
        assertFalse("the screen puts the keyboard away", keyboardShown())
        keyboard(false)
        assertEquals(View.GONE, screen.llBottom.visibility)

        // The reply just added is deleted like a loaded one (it knows its review's place in the list).
        screen.rvComment.rows()[2].replies().rows()[0].findViewById<View>(R.id.tv_reply).performLongClick()
        idle()
        confirm(reviews, "确定要删除该条回复吗？")
        awaitToast("删除成功")
        assertTrue(review("cm3").objs("replies").isEmpty())
        assertEquals("-", screen.rvComment.rows()[2].shown().split('|')[4])
    }

    @Test
    fun aLongPressedReplyIsDeletedAfterConfirmation() {
        val reviews = openScreen()
        // Row 4 is cm5 with one reply; cm1 keeps its own.
        screen.rvComment.awaitRows(6)[4].replies().rows()[0].findViewById<View>(R.id.tv_reply).performLongClick()
        idle()
        confirm(reviews, "确定要删除该条回复吗？")
        awaitToast("删除成功")
        assertTrue(review("cm5").objs("replies").isEmpty())
        assertEquals("匿名用户|1.0|儿童窝沟封闭（4颗）|没去过，随便评。|-|申诉通过", screen.rvComment.rows()[4].shown())
        assertEquals("the others keep theirs", 1, review("cm1").objs("replies").size)
    }

    @Test
    fun theAppealLabelShowsTheRulesOrTheAppealsResult() {
        val reviews = openScreen()
        val rows = screen.rvComment.awaitRows(6)

        // Row 1 (cm2) has no appeal yet, so its label opens the rules popup.
        rows[1].tap(R.id.tv_appeal)
        val rules = reviews.popup<CommonConfirmPopup>()
        assertEquals("评价申诉须知", rules.text(R.id.tv_title))
        val content = rules.findViewById<TextView>(R.id.tv_content)
        // The rules text holds exactly one clickable span, the guide link.
        val link = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        assertEquals("《评价投诉指引》", (content.text as Spanned).let { it.subSequence(it.getSpanStart(link), it.getSpanEnd(link)).toString() })
        link.onClick(content)
        val guide = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, guide.component!!.className)
        assertEquals("https://h5.example/pages/h5/guidance.html", guide.getStringExtra("url"))
        assertEquals("下一步", rules.text(R.id.tv_right))
        rules.tap(R.id.tv_right)
        // Confirming the rules opens the form for that row's review.
        val form = nextStarted()!!
        assertEquals(CommentAppealActivity::class.java.name, form.component!!.className)
        assertEquals("cm2", form.getStringExtra("commentId"))

        // An appeal already made shows its result: status, and the verdict once decided.
        fun result(row: Int): String {
            rows[row].tap(R.id.tv_appeal)
            val popup = reviews.popup<CommentAppealResultPopup>()
            // The verdict block shows only once the appeal is decided.
            val verdict = if (popup.findViewById<View>(R.id.ll_container).visibility == View.VISIBLE) {
                listOf(R.id.tv_spurious, R.id.tv_spurious_reason, R.id.tv_seller_error, R.id.tv_seller_error_reason).joinToString("|") { popup.text(it) }
            } else "-"
            reviews.onBackPressedDispatcher.onBackPressed()
            return popup.text(R.id.tv_result_status) + "|" + verdict
        }
        // Rows 3, 4 and 5 hold appeals in progress, upheld and rejected.
        assertEquals("客服处理中|-", result(3))
        assertEquals("申诉成功！恭喜老板~|虚假评价：属于|顾客未到店|非商家原因：属于|非商家原因", result(4))
        assertEquals("申诉驳回|虚假评价：不属于|评价基于真实消费|非商家原因：不属于|无法认定", result(5))
    }

    @Test
    fun sendWaitsForFifteenCharactersAndClosingTheKeyboardDropsTheDraft() {
        openScreen()
        val rows = screen.rvComment.awaitRows(6)
        rows[2].tap(R.id.tv_reply)
        keyboard(true)
        screen.etReplyContent.setText("排队久是我们的问题，抱歉")
        screen.etReplyContent.append("了。")
        // 12 characters plus 2 appended.
        assertEquals(14, screen.etReplyContent.length())
        assertFalse(screen.tvReply.isEnabled)
        screen.etReplyContent.append("！")
        assertTrue(screen.tvReply.isEnabled)
        keyboard(false)
        assertEquals("", screen.etReplyContent.text.toString())
        assertFalse(screen.tvReply.isEnabled)

        // Fifteen blanks pass the button, not the server: its message shows and nothing is added.
        rows[1].tap(R.id.tv_reply)
        keyboard(true)
        // The button counts blanks, but the server's message comes back and no reply is stored.
        screen.etReplyContent.setText(" ".repeat(15))
        assertTrue(screen.tvReply.isEnabled)
        screen.tvReply.performClick()
        awaitToast("回复内容不能少于15个字")
        assertTrue(review("cm2").objs("replies").isEmpty())
        assertEquals("-", screen.rvComment.rows()[1].shown().split('|')[4])
    }
}
