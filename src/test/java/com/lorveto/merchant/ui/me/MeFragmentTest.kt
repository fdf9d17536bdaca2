/*
 * Tests the 我的 tab's profile. Name, phone and avatar come from the stub store's user, and the
 * fetched profile is kept in UserManager. After the store changes, pausing and resuming the main
 * screen fetches and shows the new values and stores them again.
 */
package com.lorveto.merchant.ui.me

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.lorveto.merchant.R
import com.lorveto.merchant.app.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.s

/** The 我的 tab's profile: fetched, stored and shown on every resume. */
class MeFragmentTest : MeTabTest() {

    @Test
    fun theProfileIsFetchedStoredAndShownOnEveryResume() {
        val user = server.store.user
        val me = openMeTab().requireView()
        idleUntil { me.text(R.id.tv_nick_name) == "王晓明" }
        assertEquals("13800000000", me.text(R.id.tv_mobile))
        val avatar = me.findViewById<SimpleDraweeView>(R.id.iv_head_image).controller as PipelineDraweeController
        // The avatar's controller must request the same image as a controller built from the
        // user's img_url.
        assertTrue(avatar.isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(user.s("img_url")).build()))
        assertEquals("王晓明", UserManager.instance.getUserInfo()!!.realname)

        user.addProperty("realname", "王小明")
        user.addProperty("phone", "13800000001")
        main.pause().resume()
        idleUntil { me.text(R.id.tv_nick_name) == "王小明" }
        assertEquals("13800000001", me.text(R.id.tv_mobile))
        assertEquals("13800000001", UserManager.instance.getUserInfo()!!.phone)
    }
}
