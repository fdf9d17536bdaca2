/*
 * Holds a total amount and a nullable list of DayIncome entries.
 */
package com.lorveto.merchant.http.res

data class IncomeResult constructor(
        /**
         * 总金额
         */
        val totalAmount: Float,
        val list: List<DayIncome>?
)
