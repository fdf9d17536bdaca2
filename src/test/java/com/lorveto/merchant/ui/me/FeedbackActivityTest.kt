/*
 * Tests 意见反馈 opened from the 我的 tab: a category, a description, screenshots and a phone number,
 * then submit. attach writes new files to the cache directory and returns them to the screen as
 * the picker's result, so the bytes the server received can be compared with them. Submitting
 * checks the fields in a fixed order, and the grid holds at most nine pictures.
 */
package com.lorveto.merchant.ui.me

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.lorveto.merchant.R
import com.lorveto.merchant.ui.common.MediaPartialAccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.i
import stubserver.s
import stubserver.strs
import java.io.File

/** 意见反馈: a category, a description, uploaded screenshots and a phone number, kept by the server. */
class FeedbackActivityTest : MeTabTest() {
    /**
     * Counts pictures across attach calls, so every file name and content in a test is unique.
     */
    private var pictures = 0

    private fun FeedbackActivity.grid() = findViewById<RecyclerView>(R.id.rv_images)

    /**
     * Every row except the add tile, whose root carries iv_add_image, is a screenshot.
     */
    private fun FeedbackActivity.screenshots() = grid().rows().count { it.id != R.id.iv_add_image }

    private fun FeedbackActivity.pickCategory(name: String) {
        window.decorView.tap(R.id.cl_type)
        window.decorView.find { it is TextView && it.text.toString() == name }!!.performClick()
        idle()
    }

    /** Taps the add tile, sees the picker asked for [free] pictures and picks [count], as the picker hands them back. */
    private fun FeedbackActivity.attach(free: Int, count: Int): List<ByteArray> {
        val before = screenshots()
        grid().rows().last().tap(R.id.iv_add_image)
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(MediaPartialAccessActivity::class.java.name, request.intent.component!!.className)
        // maxSelect must equal the free slots: nine minus the screenshots already attached.
        assertEquals(free, request.intent.getIntExtra("maxSelect", 0))
        val files = (1..count).map { File(cacheDir, "Screenshot_${++pictures}.png").apply { writeText("screenshot $pictures") } }
        val picked = files.mapTo(ArrayList()) {
            LocalMedia().apply { path = Uri.fromFile(it).toString(); fileName = it.name; mimeType = "image/png" }
        }
        // Returns the picked media under the "result" extra, as the answer to the request the
        // screen started.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("result", picked))
        idleUntil { screenshots() == before + count }
        return files.map { it.readBytes() }
    }

    @Test
    fun feedbackWithScreenshotsIsKeptByTheServer() {
        val feedback = openRow<FeedbackActivity>(R.id.cl_feedback)
        val screen = feedback.window.decorView
        feedback.pickCategory("财务管理")
        assertEquals("财务管理", screen.text(R.id.tv_suggest_type))
        screen.findViewById<EditText>(R.id.et_content).setText("结算明细看不到")
        assertEquals("已输入7/500", screen.text(R.id.tv_content_length))
        val shots = feedback.attach(9, 2)
        screen.findViewById<EditText>(R.id.et_mobile).setText("13912345678")
        screen.tap(R.id.tv_yes)
        awaitToast("提交成功")

        val kept = server.store.feedback.single()
        // The server keeps the category as a number, and the description and phone exactly as
        // typed.
        assertEquals(3223, kept.i("category"))
        assertEquals("结算明细看不到", kept.s("description"))
        assertEquals("13912345678", kept.s("phone"))
        // Each img_list entry is looked up in fileIds to get a key into files, whose second value
        // holds the uploaded bytes; these must equal the attached screenshots in order.
        val uploaded = kept.strs("img_list").map { server.store.files[server.store.fileIds[it]]!!.second.toList() }
        assertEquals("the screenshots, in order", shots.map { it.toList() }, uploaded)
        idle()
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun submittingChecksEachFieldInOrder() {
        val feedback = openRow<FeedbackActivity>(R.id.cl_feedback)
        val screen = feedback.window.decorView
        fun submitSays(message: String) {
            ShadowToast.reset()
            screen.tap(R.id.tv_yes)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        submitSays("请选择意见分类")
        feedback.pickCategory("其他问题")
        submitSays("请输入意见描述")
        screen.findViewById<EditText>(R.id.et_content).setText("页面卡顿")
        submitSays("请上传页面截图")
        feedback.attach(9, 1)
        submitSays("请填写联系方式")
        screen.findViewById<EditText>(R.id.et_mobile).setText("1391234567")
        // Ten digits fail the phone format check, and no feedback reaches the server while any
        // check fails.
        submitSays("手机号码格式不正确")
        assertTrue(server.store.feedback.isEmpty())
    }

    @Test
    fun atMostNineScreenshotsAndRemovingOneFreesASlot() {
        val feedback = openRow<FeedbackActivity>(R.id.cl_feedback)
        feedback.attach(9, 4)
        // With four attached the picker asks for five, and five more fill all nine slots.
        feedback.attach(5, 5)
        val rows = feedback.grid().rows()
        assertTrue("no add tile when full", rows.size == 9 && rows.none { it.id == R.id.iv_add_image })

        rows[0].tap(R.id.iv_remove)
        assertEquals(8, feedback.screenshots())
        // Removing one screenshot frees exactly one slot, so the picker then asks for one.
        feedback.attach(1, 1)
    }
}
