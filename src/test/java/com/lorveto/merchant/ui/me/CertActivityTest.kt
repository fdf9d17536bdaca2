package com.lorveto.merchant.ui.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorveto.merchant.R
import org.junit.Assert.assertEquals
import org.junit.Test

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
    fun noLicencesShowTheEmptyState() {
        server.store.certs.clear()
        val cert = openRow<CertActivity>(R.id.cl_cert)
        idleUntil { cert.findViewById<View>(R.id.tv_empty_tips)?.isShown == true }
    }
}
