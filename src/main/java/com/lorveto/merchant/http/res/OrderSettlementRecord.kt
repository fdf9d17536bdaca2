/*
 * Holds one order's settlement amounts as Float values, with optional nested SettlementMoney
 * entries.
 */
package com.lorveto.merchant.http.res

/**
 * The expand flag sits in the class body, so equals, hashCode, copy and toString ignore it, and it
 * always starts false.
 */
data class OrderSettlementRecord(
    val order_code: String,
    val product_name: String,
    val pending_amount: Float,
    val order_settle_amount: Float,
    val verification_settle_amount: Float,
    val service_fee: Float,
    val service_fee_subsidy: Float,
    val service_fee_settle_amount: Float,
    val promoter_settle_amount: Float,
    val refund_amount: Float,
    val phone: String,
    val list: List<SettlementMoney>?
) {
    //是否展开
    var expand: Boolean =false
}
