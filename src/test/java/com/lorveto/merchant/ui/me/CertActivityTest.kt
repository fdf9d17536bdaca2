/*
 * Tests 店铺证件, where the store's licence images come from the stub store's certs list and show in
 * rv_images. Tapping one opens a ViewPager2 viewer that holds all of them, open at the tapped
 * position. A long press there offers 保存图片, which saves to the installed media store or reports a
 * failure. An empty certs list shows the empty tips.
 */
package com.lorveto.merchant.ui.me

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorveto.merchant.R
import com.lorveto.merchant.ui.common.DeviceMediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 店铺证件: the store's licences from the server, viewed in the pager viewer. */
class CertActivityTest : MeTabTest() {

    @Test
    fun theLicencesShowAndATapOpensThemInTheViewer() {
        val cert = openRow<CertActivity>(R.id.cl_cert)
        val list = cert.findViewById<RecyclerView>(R.id.rv_images)
        idleUntil { list.rows().size == 2 }

        list.rows()[1].tap(R.id.iv_image)
        val viewer = cert.window.decorView.find { it is ViewPager2 } as ViewPager2
        assertEquals("all licences can be paged", 2, viewer.adapter!!.itemCount)
        assertEquals("the tapped one shows", 1, viewer.currentItem)
    }

    @Test
    fun aLongPressedLicenceIsSavedToTheAlbumOrSaidNotToBe() {
        // The second licence points at a file the stub server does not hold, so saving it fails
        // while saving the first succeeds.
        server.store.certs[1] = server.baseUrl + "oss/missing.png"
        DeviceMediaStore.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val cert = openRow<CertActivity>(R.id.cl_cert)
        val list = cert.findViewById<RecyclerView>(R.id.rv_images)
        idleUntil { list.rows().size == 2 }
        for ((position, result) in listOf(0 to "保存成功", 1 to "保存失败")) {
            list.rows()[position].tap(R.id.iv_image)
            // The viewer's pager is backed by a RecyclerView, and its holder at the same position
            // is the page to long-press.
            val pages = cert.window.decorView.find { it is ViewPager2 }!!.find { it is RecyclerView } as RecyclerView
            pages.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
            idle()
            cert.window.decorView.find { it is TextView && it.text == "保存图片" }!!.performClick()
            awaitToast(result)
            // Back closes the viewer so that the next pass can open it from the list again.
            cert.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    @Test
    fun noLicencesShowTheEmptyState() {
        server.store.certs.clear()
        val cert = openRow<CertActivity>(R.id.cl_cert)
        idleUntil { cert.findViewById<View>(R.id.tv_empty_tips)?.isShown == true }
    }
}
