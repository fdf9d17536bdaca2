package com.lorveto.merchant.http.res

/**
 * Verification record model; every field is declared non-null.
 */
data class OrderDetailVerifyRecord(
    val verification_code: String, //核销码
    val seller_name: String, //核销店家
    val product_name: String, //核销商品名称
    val phone: String, //手机号
    val use_time: String, //核销时间
    val product_num: Int, //核销数量
    val settle_subtotal: Float, //核销金额
    val qr_code: String, //二维码
    val order_code: String //订单编号,
)
