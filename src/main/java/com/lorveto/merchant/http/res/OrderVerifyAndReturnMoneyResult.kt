/*
 * Groups an order's verification records and refund records into one result.
 */
package com.lorveto.merchant.http.res

data class OrderVerifyAndReturnMoneyResult(
    val redemptionList: List<OrderDetailVerifyRecord>,
    val redfundList: List<OrderDetailReturnMoneyRecord>
)
