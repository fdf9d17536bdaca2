package com.lorveto.merchant.http.res

/**
 * 某日所有订单各个状态数量
 */

data class DayOrderStatusCount(
    val all_num:Int,
    val no_used_num:Int,
    val used_num:Int,
    val refund_num:Int
)
