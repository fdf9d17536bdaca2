/*
 * Tests ChatActivity against the stub server's chat store: the history, sending texts and photos,
 * resending after the service drops, customer messages pushed live, and read marks both ways.
 * shown() gives each row's visible text joined by |, newest first: the time, the content and, on
 * the merchant's own messages, 已读, 未读 or 重发. The checks wait for values to match, because the
 * results arrive through the socket and HTTP calls.
 */
package com.lorveto.merchant.ui.message

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.lorveto.merchant.R
import com.lorveto.merchant.ui.common.DeviceMediaStore
import com.lorveto.merchant.ui.common.MediaPartialAccessActivity
import com.lorveto.merchant.ui.common.tapText
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.lxj.xpopup.impl.ImageViewerPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.l
import stubserver.s

/** 聊天: the history, sending texts and photos, resending, and what the customer sends and reads. */
class ChatActivityTest : MessageTest() {

    private fun ChatActivity.shown() = binding.rvMsg.seen()

    private fun ChatActivity.send(text: String) {
        binding.etContent.setText(text)
        tap(binding.tvSend)
    }

    @Test
    fun theHistoryIsReadAndATextIsSentThenSeenRead() {
        val chat = openChat()
        awaitEquals("张先生") { chat.binding.titleBar.seen() }
        // The history shows newest first, and only the merchant's own message carries a read mark.
        awaitEquals(listOf("昨天21:00|好的，明天上午可以吗？", "昨天10:02|您好，需要提前一天预约哦|已读", "昨天10:00|你好，洁牙需要预约吗？")) { chat.shown() }
        // The newest message shown is reported read.
        awaitEquals(server.store.messagesOf("cv1").last().l("msg_id")) { server.store.merchantReadUpTo("cv1") }

        chat.send("")
        awaitToast("请输入发送内容")
        chat.send("明天上午十点可以")
        assertEquals("", chat.binding.etContent.text.toString())
        awaitEquals("刚刚|明天上午十点可以|未读") { chat.shown()[0] }
        // The server stores the sent text as a JSON object with a content field.
        assertEquals("""{"content":"明天上午十点可以"}""", server.store.messagesOf("cv1").last().s("msg_text"))

        // When the customer reads, the sent message's mark turns from 未读 to 已读 while the screen
        // stays open.
        server.store.customerReads("cv1")
        awaitEquals("刚刚|明天上午十点可以|已读") { chat.shown()[0] }
    }

    @Test
    fun aMessageTheCustomerSendsArrivesLiveAndIsRead() {
        val chat = openChat()
        chat.binding.rvMsg.awaitRows(3)
        // customerSends returns the new message's id. The open chat must report itself read up to
        // that id and ack the push.
        val id = server.store.customerSends("cv1", "好的，谢谢")
        awaitEquals(listOf("刚刚|好的，谢谢", "昨天21:00|好的，明天上午可以吗？")) { chat.shown().take(2) }
        awaitEquals(id) { server.store.merchantReadUpTo("cv1") }
        assertEquals("the push was acked", emptySet<String>(), synchronized(server.store) { server.store.pendingAcks.toSet() })
    }

    @Test
    fun aTextSentWhileTheServiceIsDownFailsAndIsResentOnceItIsBack() {
        val chat = openChat()
        chat.binding.rvMsg.awaitRows(3)
        // With the service down, the status bar shows, and a text sent then stays unsent with a
        // resend button.
        server.store.chatDown(true)
        idleUntil { chat.binding.clSocketStatus.visibility == View.VISIBLE }
        chat.send("到店请报手机号")
        awaitEquals("刚刚|到店请报手机号|重发") { chat.shown()[0] }
        // The reconnection the drop schedules fails; the next one, once the service is back, connects.
        reconnectDelay()
        awaitToast("消息服务维护中")
        server.store.chatDown(false)
        reconnectDelay()
        idleUntil { chat.binding.clSocketStatus.visibility == View.GONE }

        // What the customer sends now shows above the unsent text.
        server.store.customerSends("cv1", "好的")
        awaitEquals(listOf("刚刚|好的", "刚刚|到店请报手机号|重发")) { chat.shown().take(2) }
        // Row 1 is the unsent text, below the customer's newer message. Resending moves it to the
        // top marked 未读.
        chat.binding.rvMsg.rows()[1].tap(R.id.tv_resend)
        awaitEquals(listOf("刚刚|到店请报手机号|未读", "刚刚|好的")) { chat.shown().take(2) }
        // The text is stored exactly once, counting the failed send and the resend.
        assertEquals(1, server.store.messagesOf("cv1").count { it.s("msg_text")!!.contains("到店请报手机号") })
    }

    @Test
    fun olderMessagesLoadOnPullingDown() {
        synchronized(server.store) {
            val c = server.store.byId(server.store.conversations, "cv2")!!
            // Adds 25 messages to cv2 on top of its two earlier ones, with the sender alternating
            // by parity.
            repeat(25) { server.store.addMessage(c, it % 2 == 0, "text", server.store.text("第${it + 1}条"), "u$it") }
        }
        val chat = openChat(row = 0)
        awaitEquals("陈女士") { chat.binding.titleBar.seen() }
        assertEquals(20, chat.binding.rvMsg.awaitRows(20).size)
        chat.binding.refreshLayout.autoRefresh()
        // The first page showed the newest 20. Pulling down loads the other 5 new ones and the 2
        // older ones, 27 rows in all, and the oldest three end the list.
        chat.binding.rvMsg.awaitRows(27)
        assertEquals(listOf("第1条", "一般6到12岁，恒牙萌出后就可以做", "窝沟封闭适合几岁的孩子？"), chat.shown().takeLast(3).map { it.split('|')[1] })
        // A further pull does not start, since no older page is left.
        assertFalse("no older page", chat.binding.refreshLayout.autoRefresh())
    }

    @Test
    fun aPhotoFromTheAlbumIsUploadedSentAndOpensInTheViewer() {
        DeviceMediaStore.install()
        // The photo is padded to 2048 bytes; its first line is what the uploaded file must start
        // with.
        DeviceMediaStore.addPhoto("IMG_1.jpg", "photo 1\n".padEnd(2048).toByteArray(), 1_700_000_000L)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val chat = openChat()
        chat.binding.rvMsg.awaitRows(3)

        tap(chat.binding.ivAdd)
        chat.binding.panelFunctionBoard.tapText("相册")
        idle()
        val request = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(1, request.getIntExtra("maxSelect", 0))
        val picker = launch<MediaPartialAccessActivity>(request)
        picker.binding.rvMedia.awaitRows(1)[0].tap(R.id.iv_image)
        picker.binding.titleBar.tapText("确定")
        // Passes the picker's own result code and intent back to the chat as the answer to its
        // request.
        shadowOf(chat).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        awaitEquals("刚刚|未读") { chat.shown()[0] }
        val sent = server.store.messagesOf("cv1").last()
        assertEquals("image", sent.s("msg_format"))
        val url = JsonParser.parseString(sent.s("msg_text")).asJsonObject.s("file_url")!!
        // The image message's file_url points under /oss/ at the uploaded file, whose first line
        // must be the photo's.
        assertEquals("photo 1", server.store.files[url.substringAfter("/oss/")]!!.second.decodeToString().lines().first())

        // A refused upload signature is told, and the loading goes.
        server.store.refuseNext("api/auth/erp/file/gen/signature")
        chat.binding.panelFunctionBoard.tapText("相册")
        idle()
        // Replays the same picker result for a second send whose upload signature the store
        // refuses.
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        awaitToast("服务繁忙")
        assertEquals(0, (chat.window.decorView as ViewGroup).children.count { it is LoadingPopupView })
        // No loading popup is left, and no new message was stored.
        assertEquals(sent, server.store.messagesOf("cv1").last())

        chat.binding.rvMsg.rows()[0].tap(R.id.iv_image_right)
        // Tapping the sent image opens a viewer that pages only that one image.
        assertEquals(1, (chat.popup<ImageViewerPopupView>().popupImplView as ViewPager2).adapter!!.itemCount)
    }

    @Test
    fun takingAPhotoAsksForTheCameraThenOpensIt() {
        val chat = openChat()
        chat.binding.rvMsg.awaitRows(3)
        tap(chat.binding.ivAdd)
        chat.binding.panelFunctionBoard.tapText("拍照")
        idle()
        val request = shadowOf(chat).lastRequestedPermission
        // Only the camera permission is requested. Once it is granted, the selector's transparent
        // activity starts to take the photo.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        chat.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(PictureSelectorTransparentActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
