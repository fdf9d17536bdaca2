package com.lorveto.merchant.http.res

/**
 * 日统计 结算记录
 */
data class DaySettlementRecord constructor(
        /**
         * 唯一id
         */
        val id: String,
        /**
         * 结算编号
         */
        val settlement_code: String,
        /**
         * 账期
         */
        val bill_cycle: String,
        /**
         * 结算金额
         */
        val settle_amount: Float
)
