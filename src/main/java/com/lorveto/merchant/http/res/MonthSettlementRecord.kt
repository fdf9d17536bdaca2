/*
 * Immutable pair: settlement date as text, amount as a Float.
 */
package com.lorveto.merchant.http.res

data class MonthSettlementRecord(
    val settle_date: String,
    val settle_amount: Float,
)
