package com.lorveto.merchant.http.res

//某天的收益、订单总额

data class DayIncome(
    val date:String,
    val is_today:Boolean,
    val order_num:Int,
    val order_amount:Float
)
