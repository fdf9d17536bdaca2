/*
 * Order verification result with two Float prices; qrcode_list may be null, not just empty.
 */
package com.lorveto.merchant.http.res

data class VerifyOrderResult(
    val order_id: String,
    val product_name: String,
    val img_url: String,
    val product_price: Float,
    val price: Float,
    val product_num: Int,
    val current_store: String,
    val qrcode_list: List<String>?
)
