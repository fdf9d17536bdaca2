package com.lorveto.merchant.http.res

/**
 * Settlement response; property names keep the server's snake_case keys, and complete_time and
 * fail_reason may be null.
 */
data class SettlementDetail(
    val settlement_code: String,//结算单号
    val settle_amount: Float,//结算总金额
    val bank_card: String,//结算卡号
    val seller_name: String,//商户号
    val settlement_status: Int,//结算状态
    val create_time: String,//结算发起时间
    val complete_time: String?,//结算完成时间
    val fail_reason: String?,//失败原因
    val settledBillOrderInfo: List<SettlementDetailOrder>//核销订单信息
)
