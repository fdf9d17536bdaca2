/*
 * Keeps login state for possibly several users in MMKV: the default store holds the set of known
 * user ids and the last logged-in id, and a store named after each user id holds that user's token
 * and JSON user info. The singleton's userId lives only in memory, so isLogin, getToken and
 * getUserInfo return nothing until login sets it, while the companion reads the stored data
 * directly.
 */
package com.lorveto.merchant.app

import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import com.lorveto.merchant.http.res.UserInfo


/**
 * 用户管理类，管理登录/登出/当前用户信息等
 */
class UserManager private constructor() {

    companion object {

        /** 当前最后登录用户的id*/
        private const val LAST_LOGIN_USER_ID = "_last_login_user_id"

        /** 记录用户信息的set*/
        private const val USER_SET = "_user_set"

        private const val TOKEN = "token"

        private const val USER_INFO = "user_info"

        val instance: UserManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UserManager()
        }

        private val lastLoginUser: String?
            get() = MMKV.defaultMMKV().getString(LAST_LOGIN_USER_ID, null)

        val lastLoginUserToken: String?
            get() {
                // Returns null when no user is recorded as last logged in, as after logout, which
                // removes that id.
                if (lastLoginUser.isNullOrEmpty())
                    return null
                return MMKV
                    .mmkvWithID(lastLoginUser!!)
                    .getString(TOKEN, null)
            }

        fun getUserLoginToken(userId: String): String? {
            return MMKV
                .mmkvWithID(userId)
                .getString(TOKEN, null)
        }

        /** 获取本地存储的所有用户信息*/
        val allUserInfo: List<UserInfo>
            get() {
                val result = mutableListOf<UserInfo>()
                val userSet =
                    MMKV.defaultMMKV().getStringSet(USER_SET, mutableSetOf<String>())
                if (!userSet.isNullOrEmpty())
                    userSet.forEach {
                        val userJson = MMKV.mmkvWithID(it)
                            .getString(USER_INFO, null)
                        // Every id in the set must have stored user info, or the non-null
                        // assertion throws.
                        result.add(GsonUtils.fromJson(userJson, UserInfo::class.java)!!)
                    }
                return result
            }

        /**
         * Drops the id from the known set and wipes its whole store, token and info included; this
         * differs from logout, which keeps both.
         */
        fun removeUser(userId: String) {
            val userSet =
                MMKV.defaultMMKV().getStringSet(USER_SET, mutableSetOf<String>())
            userSet?.remove(userId)
            MMKV.defaultMMKV().putStringSet(USER_SET, userSet)
            MMKV.mmkvWithID(userId)
                .clearAll()
        }
    }

    /**
     * 判断当前是否是登录状态,也就是存不存在登录用户
     */
    val isLogin: Boolean get() = !userId.isNullOrEmpty()

    /** 当前用户*/
    var userId: String? = null

    /** 登录*/
    fun login(userId: String, token: String, userInfo: UserInfo) {
        //记录最后登录用户的信息
        this.userId = userId
        val userSet =
            MMKV.defaultMMKV().getStringSet(USER_SET, mutableSetOf<String>())
        // Adding an id already in the set leaves the set unchanged, so logging the same user in
        // twice keeps one entry.
        userSet?.add(userId)
        MMKV.defaultMMKV().putStringSet(USER_SET, userSet)

        MMKV.defaultMMKV().putString(LAST_LOGIN_USER_ID, userId)
        val mmkv = MMKV.mmkvWithID(userId)
        // Writing the token and info into the user's own store overwrites any values from an
        // earlier login of the same id.
        mmkv.putString(TOKEN, token)
        mmkv.putString(USER_INFO, GsonUtils.toJson(userInfo))
    }

    /** 登出*/
    fun logout() {
        this.userId = null
        MMKV.defaultMMKV().remove(LAST_LOGIN_USER_ID)
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(userInfo: UserInfo) {
        MMKV.mmkvWithID(userId)
            .putString(USER_INFO, GsonUtils.toJson(userInfo))

    }

    /** 获取用户信息*/
    fun getUserInfo(): UserInfo? {
        //登录状态下，才能获取登录信息
        return if (this.isLogin)
            GsonUtils.fromJson<UserInfo>(
                MMKV.mmkvWithID(userId)
                    .getString(USER_INFO, null),
                UserInfo::class.java
            )
        else
            null
    }

    /** 获取当前登录用户的token*/
    fun getToken(): String? {
        return if (userId == null)
            null
        else
            MMKV.mmkvWithID(userId)
                .getString(TOKEN, null)
    }
}
