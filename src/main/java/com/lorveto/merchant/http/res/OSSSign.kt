/*
 * Ten immutable String fields, including access key id, policy, signature and callback.
 */
package com.lorveto.merchant.http.res

data class OSSSign(
    val ossAccessKeyId: String,
    val url: String,
    val host: String,
    val policy: String,
    val signature: String,
    val key: String,
    val fileId: String,
    val callback: String,
    val zyycustid: String,
    val zyyfilename: String,
)
