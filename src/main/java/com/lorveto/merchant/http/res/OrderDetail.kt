/*
 * Order record with its product list; status alone is var, so it may change in place.
 */
package com.lorveto.merchant.http.res

/**
 * Only payment-success and cancel times may be null.
 */
data class OrderDetail(
    val id: String,
    var status: Int,
    val is_public: Int,
    val order_code: String,
    val phone: String,
    val nick_name: String,
    val order_amount: Float,
    val discount_amount: Float,
    val settle_amount: Float,
    val create_time: String,
    val pay_success_time: String?,
    val cancel_time: String?,
    val payment_info: Int,
    val productList: List<OrderProduct>,
)
