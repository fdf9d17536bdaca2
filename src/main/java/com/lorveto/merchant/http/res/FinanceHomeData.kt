package com.lorveto.merchant.http.res

/**
 * 首页营收数据
 */
data class FinanceHomeData constructor(
        /**
         * 今日收益金额
         */
        val today_profit_amount: Float,

        /**
         * 待核销金额
         */
        val pending_amount: Float,
        /**
         * 待处理结算金额
         */
        val pending_settle_amount: Float,

        /**
         * 已结算金额
         */
        val settled_amount: Float
)
