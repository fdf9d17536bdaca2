/*
 * Holds one order's summary: product, price and quantity, total and settled amounts, buyer
 * nickname and phone, status and creation time.
 */
package com.lorveto.merchant.http.res

data class SimpleOrder(
    val id: String,
    val status: Int,
    val product_name: String,
    val product_code: String,
    val product_price: Float,
    val product_num: Int,
    val total_amount: Float,
    val settle_amount: Float,
    val nick_name: String,
    val phone: String,
    val create_time: String,
    val is_public: Int
)
