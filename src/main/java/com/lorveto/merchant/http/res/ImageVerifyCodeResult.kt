/*
 * Generic response holding a code, success flag, message and typed payload.
 */
package com.lorveto.merchant.http.res

data class ImageVerifyCodeResult<T>(val repCode: String, val success: Boolean, val repMsg: String, val repData: T)
