package com.lorveto.merchant.http.res

/**
 * All fields are non-null. is_main_store is a Boolean, while most other flags in this package are
 * Int codes.
 */
data class UserInfo(val user_id: String, val phone: String, val realname: String, val img_url: String,
                    val user_name: String, val is_main_store: Boolean)
