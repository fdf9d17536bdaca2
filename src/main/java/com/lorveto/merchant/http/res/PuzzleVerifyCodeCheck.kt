/*
 * Holds a puzzle check reply; result reports whether the check passed.
 */
package com.lorveto.merchant.http.res

data class PuzzleVerifyCodeCheck(
    val captchaType:String,
    val pointJson:String,
    val token:String,
    val result:Boolean, // true 校验成功，false校验失败
)
