/*
 * Wraps a single income amount from a response.
 */
package com.lorveto.merchant.http.res

data class DayIncomeMoney(
    val amount:Float
)
