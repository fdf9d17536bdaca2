/*
 * Immutable holder for token, user name, mobile and seller id.
 */
package com.lorveto.merchant.http.res

data class LoginResult(
    val token_id: String,
    val user_name: String,
    val mobile: String,
    val seller_id: String,
)
