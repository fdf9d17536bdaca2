package com.lorveto.merchant.http.res

/**
 * One settled order; pending_amount is a String, unlike the Float amounts, and list may be null.
 */
data class SettlementDetailOrder(
    val order_code: String,//订单编号
    val product_name: String,//服务名称
    val pending_amount: String,//提成
    val list: List<SettlementMoney>?//详情
)
