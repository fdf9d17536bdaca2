/*
 * Drives the review appeal form under Robolectric against the stub server. A review row's appeal
 * label leads through a confirm popup to the form, where a type is chosen from a bottom list and a
 * reason is typed. Photos are picked in the media picker activity, whose result is handed back by
 * hand, and the form then uploads them. The helpers need a fixed order: photos go on the device
 * before a picker opens, openPicker keeps the picker's start intent, and confirmPicks returns the
 * picker's result against that same intent. Checks read the stub store for what was signed,
 * uploaded and saved on review cm2.
 */
package com.lorveto.merchant.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.drake.brv.utils.models
import com.lorveto.merchant.R
import com.lorveto.merchant.ui.common.CommonConfirmPopup
import com.lorveto.merchant.ui.common.DeviceMediaStore
import com.lorveto.merchant.ui.common.MediaPartialAccessActivity
import com.lxj.xpopup.impl.BottomListPopupView
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.i
import stubserver.s
import stubserver.strs
import java.io.File
import java.time.Duration

/** 评价申诉: choosing the type, the reason, photos picked from the device and uploaded, and submitting. */
class CommentAppealActivityTest : ReviewTest() {

    /**
     * At 37 characters this reason clears the form's lower bound. Its first 29 and 30 characters
     * probe that bound, and twenty repeats (740 characters) run past the 500 cap.
     */
    private val reason = "顾客当天并未到店消费，门店无任何核销记录，评价内容与事实不符，请平台核实。"

    /** Puts [count] photos of 2 KB on the device, "photo 1" the oldest. */
    private fun photos(count: Int): List<File> {
        DeviceMediaStore.install()
        // Each photo's bytes start with its own label line, padded to 2048, and its timestamp
        // rises by 60 per index, so photo N is newer than photo N-1. shownPhotos reads that first
        // line back from the uploaded bytes.
        return (1..count).map { DeviceMediaStore.addPhoto("IMG_$it.jpg", "photo $it\n".padEnd(2048).toByteArray(), 1_700_000_000L + it * 60) }
    }

    /**
     * Opens the form through the router with commentId cm2, the review whose stored appeal fields
     * the tests read afterwards.
     */
    private fun openAppeal(): CommentAppealActivity =
        open<CommentAppealActivity>(TheRouter.build("merchant/comment_appeal").withString("commentId", "cm2")).get()

    private fun chooseType(appeal: CommentAppealActivity, type: String) {
        // The type row opens a bottom list popup; idle lets it show before an option is tapped by
        // its label.
        appeal.binding.clType.performClick()
        idle()
        appeal.popup<BottomListPopupView>().tapText(type)
    }

    /** Taps the add tile; returns the picker it starts for a result, and its intent. */
    private fun openPicker(appeal: CommentAppealActivity): Pair<Intent, MediaPartialAccessActivity> {
        // The add tile is always the grid's last row. Tapping it starts the picker for a result,
        // and launching that intent gives the test the picker instance itself.
        appeal.binding.rvImages.rows().last().tap(R.id.iv_add_image)
        val request = shadowOf(appeal).nextStartedActivityForResult.intent
        return request to launch(request)
    }

    /** Confirms the picker's choice (确定 in its title bar) and hands its result back to [appeal]. */
    private fun confirmPicks(appeal: CommentAppealActivity, request: Intent, picker: MediaPartialAccessActivity) {
        // Must follow openPicker with the same request and picker.
        picker.binding.titleBar.tapText("确定")
        // The picker's result is final only once it is finishing, so this is checked before the
        // result is read.
        assertTrue(picker.isFinishing)
        // The form receives the result against the original request intent.
        shadowOf(appeal).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** The uploaded photos the form shows, by the content the upload host received. */
    private fun shownPhotos(appeal: CommentAppealActivity) = appeal.binding.rvImages.models!!.filterIsInstance<String>()
        .map { server.store.files[it.substringAfter("/oss/")]!!.second.decodeToString().lines().first() }

    /**
     * Full path: the second review row (cm2) opens the form, seven photos meet a limit of six,
     * five are submitted, and both the store and the list reflect the appeal.
     */
    @Test
    fun anAppealWithPhotosIsSubmittedAndTheReviewShowsItInProgress() {
        photos(7)
        val reviews = openReviews()
        val row = reviews.binding.rvComment.awaitRows(6)[1]
        row.tap(R.id.tv_appeal)
        reviews.popup<CommonConfirmPopup>().tap(R.id.tv_right)
        val appeal = launch<CommentAppealActivity>(nextStarted()!!)
        val form = appeal.binding

        chooseType(appeal, "客人未到店")
        assertEquals("客人未到店", form.tvAppealType.text.toString())
        form.etContent.setText(reason)
        assertEquals("已输入${reason.length}/500", form.tvContentLength.text.toString())

        // The picker asks for photo access first; once granted it lists the device's photos, newest first.
        val (request, picker) = openPicker(appeal)
        // With nothing uploaded yet the picker may take six; the last test shows this dropping by
        // the photos already kept.
        assertEquals(6, request.getIntExtra("maxSelect", 0))
        val pick = picker.binding
        assertEquals(View.VISIBLE, pick.clTop.visibility)
        assertEquals("你还未授权访问相册的照片和视频", pick.tvTips.text.toString())
        // No photos are listed before access is granted.
        assertEquals(0, pick.rvMedia.rows().size)
        pick.tvSelect.tapText("授权")
        val asked = shadowOf(picker).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED), asked.requestedPermissions.toList())
        // Robolectric shows no permission dialog. Granting in the shadow application makes later
        // checks pass, and calling the callback delivers the dialog's answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val cells = pick.rvMedia.awaitRows(7)
        assertEquals(View.GONE, pick.clTop.visibility)
        // Cells come newest first, so the seventh tap, on photo 1, is refused with the limit
        // toast.
        cells.forEach { it.tap(R.id.iv_image) }
        assertEquals("最多只能选择6张照片", ShadowToast.getTextOfLatestToast())
        confirmPicks(appeal, request, picker)

        // Each photo is signed and uploaded in turn; with six the add tile goes, removing one brings it back.
        idleUntil { form.rvImages.models!!.size == 6 }
        // Uploads keep the picker's order, photo 7 down to photo 2.
        assertEquals((7 downTo 2).map { "photo $it" }, shownPhotos(appeal))
        // At six photos the grid has no add tile.
        assertTrue(form.rvImages.rows().none { it.findViewById<View>(R.id.iv_add_image) != null })
        // Removes the second photo, photo 6.
        form.rvImages.rows()[1].tap(R.id.iv_remove)
        assertEquals(listOf("photo 7", "photo 5", "photo 4", "photo 3", "photo 2"), shownPhotos(appeal))
        assertTrue(form.rvImages.rows().last().findViewById<View>(R.id.iv_add_image) != null)

        assertTrue(form.tvYes.isEnabled)
        form.tvYes.performClick()
        awaitToast("提交成功")
        val review = server.store.byId(server.store.comments, "cm2")!!
        // The store maps file id to object key; this inverts it so each shown URL's key can be
        // turned back into its id.
        val fileIds = server.store.fileIds.entries.associate { (id, key) -> key to id }
        assertEquals(listOf(3272, 3264), listOf(review.i("appeal_status"), review.i("appeal_type")))
        assertEquals(reason, review.s("appeal_cause"))
        // appeal_images holds file ids in the grid's order, not URLs.
        assertEquals(form.rvImages.models!!.filterIsInstance<String>().map { fileIds[it.substringAfter("/oss/")] }, review.strs("appeal_images"))
        assertEquals("申诉中", reviews.binding.rvComment.rows()[1].text(R.id.tv_appeal))
        // Advancing the main looper 500 ms lets the form's delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(appeal.isFinishing)
    }

    /**
     * Only IMG_2 is marked user-selected. Full access is denied and selected access is granted, so
     * one photo lists and the tips switch to the partial text with 管理.
     */
    @Test
    fun aPartialGrantListsThePhotosChosen() {
        photos(3)
        DeviceMediaStore.userSelected += "IMG_2.jpg"
        val (_, picker) = openPicker(openAppeal())
        picker.binding.tvSelect.tapText("授权")
        val asked = shadowOf(picker).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        idleUntil { picker.binding.rvMedia.models?.size == 1 }
        assertEquals("你已授权访问部分相册的照片和视频", picker.binding.tvTips.text.toString())
        assertEquals("管理", picker.binding.tvSelect.text.toString())
    }

    /**
     * The counter caps at 500. Submit turns on at the 30th character and stays on for capped text.
     */
    @Test
    fun theReasonIsCountedAndSubmitWaitsForThirtyToFiveHundredCharacters() {
        val form = openAppeal().binding
        assertEquals("已输入0/500", form.tvContentLength.text.toString())
        form.etContent.setText(reason.take(29))
        assertEquals("已输入29/500", form.tvContentLength.text.toString())
        assertFalse(form.tvYes.isEnabled)
        form.etContent.append(reason.substring(29, 30))
        assertTrue(form.tvYes.isEnabled)
        // 740 characters are cut to 500.
        form.etContent.setText(reason.repeat(20))
        assertEquals("已输入500/500", form.tvContentLength.text.toString())
        assertTrue(form.tvYes.isEnabled)
    }

    @Test
    fun submitAsksForTheTypeThenForPhotos() {
        val appeal = openAppeal()
        appeal.binding.etContent.setText(reason)
        appeal.binding.tvYes.performClick()
        assertEquals("请选择申诉类型", ShadowToast.getTextOfLatestToast())
        // Idling between taps lets the first toast pass, so the next check reads the second one.
        idle()
        chooseType(appeal, "恶意差评")
        appeal.binding.tvYes.performClick()
        assertEquals("请上传申诉资料", ShadowToast.getTextOfLatestToast())
        idle()
        // Neither refusal wrote an appeal status.
        assertNull(server.store.byId(server.store.comments, "cm2")!!.s("appeal_status"))
    }

    @Test
    fun uploadsStopAtTheFirstFailureAndKeepThoseDone() {
        val files = photos(3)
        // Full access is granted up front, so the picker lists at once without the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val appeal = openAppeal()
        val (request, picker) = openPicker(appeal)
        // Taps in list order, newest first: photo 3, 2, 1.
        picker.binding.rvMedia.awaitRows(3).forEach { it.tap(R.id.iv_image) }
        // The second photo to go (photo 2) is deleted from the device after it was picked.
        assertTrue(files[1].delete())
        confirmPicks(appeal, request, picker)
        // Two models means one uploaded URL plus the add tile.
        idleUntil { appeal.binding.rvImages.models!!.size == 2 }
        assertTrue(ShadowToast.getTextOfLatestToast().contains(files[1].name))
        assertEquals(listOf("photo 3"), shownPhotos(appeal))
        assertEquals("one upload", 1, server.store.fileIds.size)
        assertEquals("photo 2 signed but not sent, photo 1 never signed", 1, server.store.signs.size)
        // Six minus the one photo kept.
        assertEquals(5, openPicker(appeal).first.getIntExtra("maxSelect", 0))
    }
}
