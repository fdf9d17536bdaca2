/*
 * Describes one verification entry of an order, with its quantity and settlement subtotal.
 */
package com.lorveto.merchant.http.res

/**
 * Only is_refund is a var, so it alone can change after construction.
 */
data class OrderVerifyRecord(
    val id: String,//是核销主键id
    val verification_code: String,
    val product_name: String,
    val product_num: Int,
    val settle_subtotal: Float,
    val phone: String,
    val use_time: String,
    val qr_code: String,
    val order_code: String,
//是否开启退款
    var is_refund: Int,
//是否退款
    val is_refunded: Int
)
