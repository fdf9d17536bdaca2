/*
 * Checks UserManager's bookkeeping on its shared singleton. Two users log in and one logs in
 * again, then a logout follows, each step checked through the token, user info and stored user
 * list that UserManager exposes.
 */
package com.lorveto.merchant.app

import com.lorveto.merchant.http.res.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The users a device keeps and the last login that the splash resumes. */
@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    private fun user(id: String) = UserInfo(id, "13800000000", "", "", id, true)

    @Test
    fun everyLoginIsKeptAndTheLastOneIsResumedUntilLogout() {
        val users = UserManager.instance
        users.login("u1", "t1", user("u1"))
        users.login("u2", "t2", user("u2"))
        assertEquals("t2", UserManager.lastLoginUserToken)
        assertEquals(user("u2"), users.getUserInfo())
        // A second login of u1 with a new token becomes the resumed login. It must replace u1's
        // entry rather than add one, so the sorted id list holds exactly two users.
        users.login("u1", "t3", user("u1"))
        assertEquals("t3", UserManager.lastLoginUserToken)
        assertEquals("t3", users.getToken())
        assertEquals("a user logging in again is kept once", listOf("u1", "u2"), UserManager.allUserInfo.map { it.user_id }.sorted())

        users.logout()
        assertFalse(users.isLogin)
        assertNull(users.getToken())
        assertNull(users.getUserInfo())
        assertNull("a later launch goes to login", UserManager.lastLoginUserToken)
        assertEquals("the users stay known", 2, UserManager.allUserInfo.size)
    }
}
