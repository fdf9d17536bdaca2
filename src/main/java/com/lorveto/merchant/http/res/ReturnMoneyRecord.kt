package com.lorveto.merchant.http.res

/**
 * expand is declared in the body, so equals, hashCode, copy and toString ignore it. It always
 * starts collapsed, including after parsing.
 */
data class ReturnMoneyRecord(
    // 退款编号
    val refund_code: String,
    // 产品名称
    val product_name: String,
    // 退款数量
    val product_num: Int,
    // 顾客手机号
    val phone: String,
    // 退款金额
    val settle_subtotal: Float,
    // 优惠金额
    val discount_amount: Float,
    // 核销结果
    val voucher_result: String?,
    // 申请退款时间
    val refund_time: String,
    // 完成退款时间
    val complete_time: String?,
    // 退款状态
    val refund_status: Int,
    // 申请理由
    val reason: String,
) {
    // 是否展开
    var expand = false
}
