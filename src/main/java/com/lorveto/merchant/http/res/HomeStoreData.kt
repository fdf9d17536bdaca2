package com.lorveto.merchant.http.res

/**
 * 首页营收数据
 */
data class HomeStoreData constructor(
        /**
         * 今日到店人数
         */
        val visit_num: Int,
        val visit_percent: Float,
        val visit_num_unit: String?,

        /**
         * 今日评价数
         */
        val comment_num: Int,
        val comment_percent: Float,
        val comment_num_unit: String?,

        /**
         * 今日新增订单数
         */
        val order_num: Int,
        val order_percent: Float,
        val order_num_unit: String?,

        /**
         * 今日销售额
         */
        val order_amount: Float,
        val order_amount_percent: Float,
        val order_amount_unit: String?,

        /**
         * 今日核销数量
         */
        val verification_num: Int,
        val verification_num_percent: Float,
        val verification_num_unit: String?,

        /**
         * 今日核销金额
         */
        val verification_amount: Float,
        val verification_amount_percent: Float,
        val verification_amount_unit: String?
)
